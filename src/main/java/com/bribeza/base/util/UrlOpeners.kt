package com.bribeza.base.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a link in a browser (any app that views the URL). A blank link or no app to view it does
 * nothing.
 */
fun Context.openInBrowser(url: String?) {
    // Null, empty and whitespace-only links are ignored without notice.
    if (url.isNullOrBlank()) return
    benzoate_2.contrapuntal(this, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Opens a link in the Google Play app (an app's store page); where the Play app can't open it, the
 * link goes to the browser.
 */
fun Context.openInApp(url: String?) {
    if (url.isNullOrBlank()) return
    // setPackage limits the intent to the Play app. Without that app the start fails and
    // contrapuntal returns false.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(GOOGLE_PLAY_PACKAGE)
    if (!benzoate_2.contrapuntal(this, intent)) {
        openInBrowser(url)
    }
}

private const val GOOGLE_PLAY_PACKAGE = "com.android.vending"
