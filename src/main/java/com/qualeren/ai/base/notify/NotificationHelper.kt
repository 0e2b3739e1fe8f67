/*
 * Registers the push notification channel and posts push notifications, with an optional large
 * image fetched by Glide. On API 26 and above, createChannels must run before any post, because
 * every builder here targets NotifyConstants.CHANNEL_ID_FCM and the system does not show posts to
 * a channel that doesn't exist. showPushNotification wraps the intent in a PendingIntent and then
 * either posts at once or waits for the image load to finish. postNotification does the final
 * build and notify call, whether the image loaded or failed.
 */
package com.qualeren.ai.base.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object NotificationHelper {

    /**
     * Once a channel exists, the system keeps its importance, lights and vibration settings.
     * Changes here only reach fresh installs or a new channel ID.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildChannels(context: Context): List<NotificationChannel> {
        return listOf(
            NotificationChannel(
                NotifyConstants.CHANNEL_ID_FCM,
                context.getString(com.qualeren.ai.base.R.string.notify_channel_name_fcm),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setShowBadge(true)
                enableLights(true)
                enableVibration(true)
                lightColor = Color.RED
            }
        )
    }

    /**
     * Returns no groups, so the group call in createChannels registers nothing.
     */
    private fun buildChannelGroups(): List<NotificationChannelGroup> = emptyList()

    fun createChannels(context: Context) {
        // Channels exist only from API 26. Below that, nothing is created, and the builder's
        // priority and defaults govern the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
            // Re-creating a channel that already exists only updates its name, so this can run on
            // every start.
            notificationManager.createNotificationChannels(buildChannels(context))
            notificationManager.createNotificationChannelGroups(buildChannelGroups())
        }
    }

    /**
     * Takes a builder prepared by the caller, which may already carry a large icon, and posts it
     * under notificationId.
     */
    fun postNotification(
        context: Context,
        pendingIntent: PendingIntent,
        notificationManager: NotificationManager,
        builder: NotificationCompat.Builder,
        notificationId: Int,
        title: String?,
        content: String?
    ) {
        // Priority MAX and DEFAULT_ALL only matter below API 26, where no channel supplies them.
        // BigTextStyle shows the full content when the notification is expanded.
        val notification = builder
            .setSmallIcon(com.qualeren.ai.base.R.drawable.ic_notification_small_icon)
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setColor(
                ContextCompat.getColor(
                    context,
                    com.qualeren.ai.base.R.color.colorPrimary
                )
            )
            .setAutoCancel(true)
            .setPriority(Notification.PRIORITY_MAX)
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentIntent(pendingIntent)
            .build()

        // Assigning rather than OR-ing leaves FLAG_AUTO_CANCEL as the only flag, replacing any
        // others the builder set.
        notification.flags = Notification.FLAG_AUTO_CANCEL
        // Posting again with an ID that is still showing replaces that notification.
        notificationManager.notify(notificationId, notification)
    }

    /**
     * 创建推送通知（支持网络图片加载）
     *
     * @param context        上下文
     * @param intent         点击通知跳转的意图
     * @param imageUrl       通知大图 URL，可为 null
     * @param notificationId 通知 ID
     * @param title          通知标题
     * @param content        通知内容
     */
    fun showPushNotification(
        context: Context,
        intent: Intent?,
        imageUrl: String?,
        notificationId: Int,
        title: String?,
        content: String?
    ) {
        try {
            // From API 31 a PendingIntent must declare its mutability. On every version,
            // FLAG_UPDATE_CURRENT refreshes the extras of an intent that has the same request
            // code.
            val pendingFlags =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            // notificationId doubles as the request code, so each ID gets its own PendingIntent. A
            // repeated ID reuses that PendingIntent, with its extras refreshed.
            val pendingIntent = PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                pendingFlags
            )

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // One builder serves both paths. The image path adds a large icon to it before
            // posting.
            val builder = NotificationCompat.Builder(context, NotifyConstants.CHANNEL_ID_FCM)

            // 加载图片并显示通知
            val loaded = imageUrl?.let {
                // Glide loads asynchronously and into returns the target at once. So loaded is
                // non-null whenever imageUrl is non-null, even if the load later fails.
                Glide.with(context).asBitmap().load(it)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The large icon is set only on success, so the same builder posts
                            // without it when the load fails.
                            builder.setLargeIcon(resource)
                            postNotification(context, pendingIntent, notificationManager, builder, notificationId, title, content)
                        }

                        // No view holds the bitmap, so clearing needs no action.
                        override fun onLoadCleared(drawable: Drawable?) {}

                        // On failure the notification is still posted, as text only.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            postNotification(context, pendingIntent, notificationManager, builder, notificationId, title, content)
                        }
                    })
            }
            // loaded is null only when imageUrl was null. With a URL, posting happens later in a
            // Glide callback.
            if (loaded == null) {
                // 无图片时直接显示文字通知
                postNotification(context, pendingIntent, notificationManager, builder, notificationId, title, content)
            }
        } catch (e: Throwable) {
            // Any exception is only printed, so this push is dropped without being shown.
            e.printStackTrace()
        }
    }
}
