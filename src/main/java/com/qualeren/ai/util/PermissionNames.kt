/*
 * Supplies permission name strings and picks the storage permissions that match the running SDK
 * level. The storage check asks PermissionUtils only below Android 10 and reports granted from 10
 * up.
 */
package com.qualeren.ai.util

import android.os.Build
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.PermissionUtils

object PermissionNames {

    /**
     * Android 13 及以上的音频权限
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    val audioPermission = "android.permission.READ_MEDIA_AUDIO"

    /**
     * Android 13 及以上的通知权限
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    val notificationPermission = "android.permission.POST_NOTIFICATIONS"

    /**
     * 根据系统版本获取存储相关权限
     */
    val storagePermissions: Array<String> = when {
        // The storage array is chosen once, when the object is first initialized, from the SDK
        // level at that time.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q        -> arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        else                                                  -> arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
    }

    /**
     * 是否已授予存储权限（Android 10 以下）
     */
    fun hasStoragePermissions(): Boolean = when {
        // From Android 10 up the array is never consulted here, so only the oldest branch's two
        // permissions are ever checked.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> true // 安卓 10 以上无需
        else                                           -> PermissionUtils.isGranted(*storagePermissions) // 安卓 10 以下需要
    }
}
