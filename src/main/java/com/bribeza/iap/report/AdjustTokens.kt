package com.bribeza.iap.report

/**
 * The Adjust event token of a purchase event (PurchaseReporter). The app sends its purchase events
 * to Firebase and AppsFlyer only and AnalyticsReporter leaves the token unused, so no event has an
 * Adjust token: it is empty.
 */
internal fun getAdJustToken(eventName: String): String = ""
