/*
 * Checks the splash's timed hand-off under Robolectric's main looper, whose clock moves only when
 * the test moves it. Right after setup nothing has started. Once the clock has moved 3500 ms, the
 * splash starts PurchaseActivity, tags it with the first-cold-start source and finishes.
 */
package com.qualeren.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.qualeren.ai.module.purchase.PurchaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The splash waits 3.5 s, then sends a user who is not VIP to the purchase screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void unpaidUserGoesToPurchaseAfterTheWait() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No Activity has started yet, because the hand-off waits for the delay to run out.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Moves the main looper's clock forward by the full delay and runs every task that is now
        // due. The delayed hand-off therefore fires without any real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PurchaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("first_cold_start_app", next.getStringExtra(PurchaseActivity.OPEN_SOURCE_KEY));
        assertTrue(splash.isFinishing());
    }
}
