package com.qualeren.ai.util

import android.content.Context
import android.content.pm.PackageManager

object PackageChecker {
  /**
     * Checks if a specific package is installed on the device.
     *
     * @param context  The application context.
     * @param targetPackage The package name of the app to check.
     * @return True if the package is installed, false otherwise.
     */
  fun isPackageInstalled(context: Context, targetPackage: String): Boolean {
    // Any name that is not installed, or not visible to this app, returns false. Other exceptions
    // propagate.
    val pm = context.packageManager
    try {
      pm.getPackageInfo(targetPackage,
        PackageManager.GET_META_DATA)
      return true
    } catch (e: PackageManager.NameNotFoundException) {
      return false
    }

  }
}
