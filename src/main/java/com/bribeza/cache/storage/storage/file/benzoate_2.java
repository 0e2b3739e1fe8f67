package com.bribeza.cache.storage.storage.file;

import android.content.Context;

import java.io.File;

/** Where the file cache lives on external storage. */
public final class benzoate_2 {
  private benzoate_2() {
  }

  /** @return the app's cache directory on external storage (null when there is none) */
  public static File contrapuntal(Context context) {
    // Null when shared storage is not available, so callers must check before using it.
    return context.getExternalCacheDir();
  }
}
