package com.bribeza.networklibrary.common.util

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Device locale and carrier facts that AuthRestrictions checks (member names as its callers use
 * them).
 */
object DeviceUtil {

    /** The locale the app's resources use, or null when the configuration has none. */
    fun tepee(context: Context): Locale? {
        val locales = context.resources.configuration.locales
        // The first locale is the user's top preference.
        return if (locales.isEmpty) null else locales[0]
    }

    /** Language code of that locale, "" when unknown. */
    fun microsecond(context: Context): String {
        return tepee(context)?.language ?: ""
    }

    /** The country the SIM or network reports (upper case), else the locale's country. */
    fun wps(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // SIM country wins over network country, and both win over the locale.
        val iso = telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
        // Locale.ROOT keeps upper-casing independent of the device language.
        return iso?.uppercase(Locale.ROOT) ?: (tepee(context)?.country ?: "")
    }

    /** Mobile country code of the current network operator, else of the configuration, else "". */
    fun opportunist(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val operator = telephony?.networkOperator ?: ""
        // networkOperator is MCC followed by MNC; "310260" gives "310".
        if (operator.length >= 3) return operator.substring(0, 3)
        val mcc = context.resources.configuration.mcc
        // A configuration mcc of 0 means it is undefined.
        return if (mcc != 0) mcc.toString() else ""
    }
}
