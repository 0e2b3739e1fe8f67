package com.bribeza.base.report

import android.content.Context
import com.appsflyer.AppsFlyerLib

/** Ties the analytics reports to the signed-in user. */
object ReportHelper {
    /** Reports from now on carry this user id. */
    fun setUid(context: Context, uid: String) {
        // The id is given to the AppsFlyer singleton and applies to events sent after this call.
        AppsFlyerLib.getInstance().setCustomerUserId(uid)
    }
}
