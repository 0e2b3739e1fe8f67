/*
 * Checks, under Robolectric with the manifest's own application, what ArtApplication leaves behind
 * once it has started and how the app answers a return to the foreground. The first test reads the
 * state that start-up wrote: the FCM notification channel, an open count of 1, the
 * first-cold-start flag, a user who is not VIP, and ads allowed. The second test drives one
 * Activity into the background and back, then reads the next Intent that was started.
 */
package com.qualeren.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import com.bribeza.base.installl.InstallUtil;
import com.bribeza.cache.storage.YoloCache;
import com.qualeren.ai.agsalo14.Goajpc2Activity;
import com.qualeren.ai.util.purchase.VipInfoManager;
import com.telsavio.telsavio.TelsavioSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The application's start: what ArtApplication sets up, and the hot start on a return. */
@RunWith(RobolectricTestRunner.class)
public class ArtApplicationTest {

    @Test
    public void startSetsUpTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ArtApplication);

        // A successful write shows that the cache can be used once the application has started.
        assertTrue(YoloCache.put("sp_key_test_started", true));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("channel_id_fcm"));
        // Exactly one open is counted here, and that open is this launch.
        assertEquals(1, YoloCache.getInt("sp_key_home_open_app_count", 0));
        assertTrue(InstallUtil.isFirstColdStart());
        assertFalse(VipInfoManager.Companion.getInstance().isVip());
        assertTrue(TelsavioSdk.isAdsAllowed());
    }

    @Test
    public void returnToForegroundOpensHotStart() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<Goajpc2Activity> screen = Robolectric.buildActivity(Goajpc2Activity.class).setup();
        // Pause and stop send the only open Activity to the background. Restart through resume
        // brings it back, and this return is what the app answers with a hot start.
        screen.pause().stop();
        screen.restart().start().resume();

        // Reads the Intent that the return started. Null here would mean that no screen was
        // opened.
        Intent hot = shadowOf(app).getNextStartedActivity();
        assertNotNull(hot);
        assertEquals(HotAppActivity.class.getName(), hot.getComponent().getClassName());
    }
}
