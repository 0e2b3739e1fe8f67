package com.telsavio.telsavio.listener;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

/** Hears how a house-ad load ends. */
public interface TelsaVioLoadListener {
    /**
     * Called with the house ad that loaded.
     */
    void onLoad(TelsaVioPushBean pushBean);

    /**
     * Called on failure, with no reason given.
     */
    void onLoadFailed();
}
