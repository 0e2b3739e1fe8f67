/*
 * Holds event-name constants and flowInfo, an event-to-string map that starts empty and can be
 * reassigned; reporters use "" for missing keys.
 */
package com.bribeza.iap.report

object ReportConfig {
    const val UAC_PAY = "uac_pay"
    const val UD_SUB = "ud_sub"
    const val UD_FUNNEL = "ud_funnel"
    const val UD_IAP = "ud_iap"
    const val UAC_PURCHASE = "uac_purchase"
    const val SHOW_PURCHASE_2 = "uac_show_purchase_2"
    const val LAUNCH_PURCHASE_FLOW = "uac_launch_purchase_flow"
    const val PURCHASE_FLOW = "ud_purchase_flow"
    const val UD_PURCHASE_PAGE = "ud_purchase_page"

    var flowInfo: Map<String, String> = mutableMapOf<String, String>()
}
