/*
 * Shows an incoming push message as a local notification that opens HomeActivity. It passes the
 * message's title, body and image URL to the shared base notification helper. Any failure is sent
 * to Crashlytics and printed rather than thrown, so a bad payload does not escape the messaging
 * service.
 */
package com.qualeren.ai.fcm

import android.content.Context
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage

import com.qualeren.ai.module.home.HomeActivity

object NotificationHelper {

    fun showNotification(remoteMessage: RemoteMessage, context: Context) {
        val intent = Intent(context, HomeActivity::class.java)
        try {
            // A message without a notification part yields an empty title and body and a null
            // image URL.
            val title = remoteMessage.notification?.title ?: ""
            val content = remoteMessage.notification?.body ?: ""
            // normalizeScheme lowercases the URI scheme, for example HTTPS becomes https, before
            // the URL is passed on as a string.
            val imageUrl = remoteMessage.notification?.imageUrl?.normalizeScheme()?.toString()
            com.qualeren.ai.base.notify.NotificationHelper.showPushNotification(context, intent, imageUrl, 1, title, content)
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
            throwable.printStackTrace()
        }
    }
}
