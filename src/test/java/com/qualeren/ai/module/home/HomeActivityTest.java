/*
 * Builds HomeActivity directly with Robolectric, lets posted work run for a second, and checks
 * that its fragment manager holds exactly the AI art, templates and mine fragments, in that order.
 */
package com.qualeren.ai.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.qualeren.ai.module.aiart.AiArtFragment;
import com.qualeren.ai.module.mine.MineFragment;
import com.qualeren.ai.module.templates.TemplatesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home (the splash's route for a VIP user) shows its three tabs: AI art, templates, mine. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeShowsItsThreeTabs() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling the main looper for 1000 ms runs delayed tab setup before the fragments are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        List<Class<?>> tabs = new ArrayList<>();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            tabs.add(fragment.getClass());
        }
        // List equality requires this exact order and no further attached fragment.
        assertEquals(Arrays.asList(AiArtFragment.class, TemplatesFragment.class, MineFragment.class), tabs);
    }
}
