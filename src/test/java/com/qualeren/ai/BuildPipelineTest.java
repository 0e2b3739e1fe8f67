package com.qualeren.ai;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.widget.TextView;

import com.qualeren.ai.agsalo14.Goajpc2Activity;
import com.qualeren.art.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build and the resource pipeline: a filler Activity inflates its layout from the resource apk. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildPipelineTest {

    @Test
    public void fillerActivityShowsItsLayout() {
        // The plain Application from @Config runs instead of the app's own, so only layout
        // inflation from resources is checked here.
        Goajpc2Activity activity = Robolectric.setupActivity(Goajpc2Activity.class);
        TextView text = activity.findViewById(R.id.tv_text);
        assertNotNull(text);
    }
}
