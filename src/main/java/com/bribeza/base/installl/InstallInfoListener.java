/*
 * Callbacks that InstallManager fires when attribution starts, is reset, or yields a result.
 */
package com.bribeza.base.installl;

import com.bribeza.base.installl.bean.InstallInfoBean;

public interface InstallInfoListener {
  void onInstallInfo(boolean allowSpecialSource, InstallInfoBean bean);
  void onReset();
  void onStart();
}
