/*
 * Drives the app's start outside a normal test run, creating each started activity in turn and
 * saving a PNG of its screen. The loop alternates between setting up a pending activity and idling
 * the main looper in 100 ms steps. After each step it polls the shadow application for the next
 * started activity. Only idle steps spend the time budget, so the loop ends once no activity is
 * pending and the budget is used up.
 */
package com.qualeren.ai;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The start command (see README), not a test of the default run: the manifest's launcher
 * activity starts after Application.onCreate, the main looper runs for start.seconds (6 by
 * default), each Activity that comes to the front is printed and its screen saved under
 * target/screens/. The backend stand-in (stubs/server) starts first, on the port of the config
 * asset.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    @BeforeClass
    public static void startServer() {
        StubServer.startFromConfig();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        File screens = new File(System.getProperty("build.dir", "target"), "screens");
        screens.mkdirs();
        // With no start.seconds property this is 6 * 1000 = 6000 ms, or 60 idle steps.
        long left = Long.getLong("start.seconds", 6) * 1000;
        int shown = 0;
        while (intent != null || left > 0) {
            if (intent != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // setup takes the activity through create, start and resume before its screen is
                // drawn.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // its fragments, a frame
                System.out.println("front: " + type.getName());
                // shown counts activities from 1, so the first is saved as 1-<its simple name>.png
                // and file names sort in start order.
                save(activity, new File(screens, (++shown) + "-" + type.getSimpleName() + ".png"));
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                left -= 100;
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which an unmeasured decor view would have,
        // so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
