/*
 * Maps the active connection to a small int code and reports whether the device counts as offline.
 */
package com.qualeren.ai.util

import android.content.Context
import android.net.ConnectivityManager
import com.bribeza.base.app.BaseApplication

object NetworkUtils {
    private const val NONE = 0
    private const val MOBILE = 1
    private const val WIFI = 2
    private const val VPN = 3
    /**
     * Returns 0 for none, 1 for mobile, 2 for wifi or 3 for VPN. The constants are private, so
     * callers outside this object compare the raw numbers.
     */
    fun networkType(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        // Any other connection type stays NONE, as does having no active network, so isOffline
        // returns true for it.
        var state = NONE
        if (info != null) {
            if (info.type == ConnectivityManager.TYPE_WIFI) {
                state = WIFI
            } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                state = MOBILE
            } else if (info.type == ConnectivityManager.TYPE_VPN) {
                state = VPN
            }
        }
        return state
    }

    fun isOffline(): Boolean {
        return networkType(BaseApplication.instance) == NetworkUtils.NONE
    }
}
