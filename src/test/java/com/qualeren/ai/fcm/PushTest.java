/*
 * Drives the app's Firebase messaging service directly, after AppDriver.launch() has brought the
 * app up against StubServer. messagingService finds the service class through the package manager
 * instead of naming it, so the tests follow whatever the manifest registers. message builds a
 * Bundle in the shape RemoteMessage reads as a notification message. The tests check three things:
 * the token upload reaches StubServer, the posted notification opens Home when tapped, and a
 * picture URL that fails still lets the notification go out.
 */
package com.qualeren.ai.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bribeza.networklibrary.initializer.config.HttpConfigManager;
import com.qualeren.ai.AppDriver;
import com.qualeren.ai.base.notify.NotifyConstants;
import com.qualeren.ai.module.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/**
 * Push, as Firebase calls the messaging service the app registers: a new token goes to the server
 * for the user; a message posts a notification on the app's channel that opens Home.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** The service the manifest registers for Firebase's messaging events, created as the system would. */
    private static FirebaseMessagingService messagingService() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Asks the package manager for the services in this package that answer the
        // MESSAGING_EVENT action.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // Exactly one service must answer. A second registration would fail the test here.
        assertEquals(1, services.size());
        // asSubclass throws ClassCastException if the registered class does not extend
        // FirebaseMessagingService.
        Class<? extends FirebaseMessagingService> type =
                Class.forName(services.get(0).serviceInfo.name).asSubclass(FirebaseMessagingService.class);
        // create() runs the service's onCreate before any test calls onNewToken or
        // onMessageReceived on it.
        return Robolectric.buildService(type).create().get();
    }

    @Test
    public void newTokenReachesTheServer() throws Exception {
        AppDriver app = AppDriver.launch();
        // The uid is the key under which StubServer keeps what it received for this user.
        String uid = app.user().getUid();

        messagingService().onNewToken("fcm-token-7f3a");
        // Polls for up to 10 s, because the token does not have to reach the server before
        // onNewToken returns.
        assertTrue("the server has the new token", app.runUntil(10_000,
                () -> "fcm-token-7f3a".equals(StubServer.received(uid).get("fcm_token").getAsString())));
    }

    /** A notification message as Firebase hands it over. */
    private static Bundle message(String title, String body) {
        Bundle data = new Bundle();
        // Gives RemoteMessage a message id. The value is only a fixed sample.
        data.putString("google.message_id", "0:1700000000000000%0");
        // Marks the Bundle as carrying a notification. RemoteMessage needs this flag before it
        // reads the gcm.n.title and gcm.n.body keys.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", title);
        data.putString("gcm.n.body", body);
        return data;
    }

    @Test
    public void messageNotifiesOnTheAppsChannelAndOpensHome() throws Exception {
        AppDriver app = AppDriver.launch();
        // The notifications are read right after this call returns. With no picture in the
        // message, the notification has to be posted by then.
        messagingService().onMessageReceived(new RemoteMessage(message("New styles", "Try this week's styles")));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(NotifyConstants.CHANNEL_ID_FCM, notification.getChannelId());
        // The channel must also exist in the manager, because a notification on a channel the app
        // never created is not shown on Android 8 and later.
        assertNotNull("the app made its channel", manager.getNotificationChannel(notification.getChannelId()));
        assertEquals("New styles", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Try this week's styles", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Home is not open before the tap, so the later await shows that the tap is what opened
        // it.
        assertNull(app.screen(HomeActivity.class));
        // Sending the content PendingIntent acts as the user's tap.
        notification.contentIntent.send();
        assertNotNull("tapped, it opens Home", app.await(HomeActivity.class));
    }

    @Test
    public void messageWhosePictureIsGoneStillNotifies() throws Exception {
        AppDriver app = AppDriver.launch();
        Bundle data = message("New styles", "Try this week's styles");
        // Points the image at a path on the business host that the server does not serve.
        data.putString("gcm.n.image", HttpConfigManager.INSTANCE.businessHostUrl() + "/img/gone.png");

        messagingService().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls for up to 10 s, since the notification may be posted only after the picture fetch
        // gives up. Exactly one notification must then be present.
        assertTrue("it goes out without the picture", app.runUntil(10_000,
                () -> shadowOf(manager).getAllNotifications().size() == 1));
    }
}
