/*
 * Receives Firebase Cloud Messaging callbacks. It turns each incoming message into a local
 * notification and hands each new token to TokenManager.
 */
package com.qualeren.ai.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class CloudMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        //展示本地通知
        NotificationHelper.showNotification(remoteMessage, this)
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // Saving first clears the registered flag, so registerTokenIfNeeded uploads this token
        // again if the upload below fails.
        TokenManager.saveToken(newToken)
        //向后台服务器上传token
        TokenManager.registerToken(newToken)
    }
}
