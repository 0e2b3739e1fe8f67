/*
 * Drives Home's create panel through AiArtSteps, then reads the tasks StubServer recorded to check
 * what the app sent. The first test picks style 8 and checks the task's type, style id and prompt.
 * The prompt is the style's text joined to the typed words. The test also checks that the result
 * page shows the task's first URL, with a 512x512px size. The other two tests record the task
 * count before tapping generate and check that it is unchanged afterwards.
 */
package com.qualeren.ai.module.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.qualeren.ai.AppDriver;
import com.qualeren.ai.module.aiart.dialog.AiArtGenerateDialog;
import com.qualeren.ai.module.aiart.dialog.SensitiveWordsDialog;
import com.qualeren.art.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * AI art from a prompt: a prompt and a chosen style in Home's create panel reach a finished result
 * page; a sensitive word or an empty prompt creates no task.
 */
@RunWith(RobolectricTestRunner.class)
public class AiArtGenerateTest {

    @Test
    public void promptAndStyleReachAFinishedResult() {
        AppDriver app = AppDriver.launch();
        AiArtGenerateDialog panel = AiArtSteps.openCreatePanel(app);
        // The style at index 8 is Pop art, which the server receives as s08.
        AiArtSteps.pickStyle(app, panel, 8);
        assertEquals("Pop art", text(panel, R.id.styleName));
        AiArtSteps.typePrompt(app, panel, "a red fox in the snow");
        AiArtResultFragment result = AiArtSteps.generate(app, panel);

        JsonObject task = last(StubServer.tasks());
        assertEquals("txt2img", task.get("task_type").getAsString());
        assertEquals("s08", task.get("style_id").getAsString());
        // The prompt is the style's text, then a comma with no space, then the typed words: "pop
        // art, bold colors, halftone" + "," + "a red fox in the snow".
        assertEquals("pop art, bold colors, halftone,a red fox in the snow", task.get("prompt").getAsString());
        assertEquals("the task's picture shows", task.get("urls").getAsJsonArray().get(0).getAsString(),
                AiArtSteps.shown(result).getOriginUrl());
        assertNotNull(((ImageView) result.requireView().findViewById(R.id.cover)).getDrawable());
        assertEquals("512x512px", text(result, R.id.size));
    }

    @Test
    public void sensitiveWordOpensTheSensitiveWordsDialogAndCreatesNoTask() {
        AppDriver app = AppDriver.launch();
        AiArtGenerateDialog panel = AiArtSteps.openCreatePanel(app);
        AiArtSteps.typePrompt(app, panel, "a nude statue");
        // The count is taken before the tap, so any task the tap made would raise it.
        int tasks = StubServer.tasks().size();
        app.tap(panel.requireView(), R.id.generate);
        // Waits for the generate screen to hand back its result before the words dialog is looked
        // up on the panel's Activity.
        app.awaitResult(AiArtGenerateActivity.class);

        SensitiveWordsDialog words = app.await(panel.requireActivity(), SensitiveWordsDialog.class);
        assertNotNull("the panel shows the sensitive words", words);
        assertNotNull(AppDriver.withText(words.requireView(),
                "Your prompt contains words that are not allowed for free users: nude"));
        assertEquals("no task", tasks, StubServer.tasks().size());
    }

    @Test
    public void emptyPromptCreatesNothing() {
        AppDriver app = AppDriver.launch();
        AiArtGenerateDialog panel = AiArtSteps.openCreatePanel(app);
        assertEquals("", text(panel, R.id.etPrompt));
        int tasks = StubServer.tasks().size();
        app.tap(panel.requireView(), R.id.generate);
        // Runs a second so that any screen or task the tap started would already show before the
        // checks.
        app.run(1000);

        assertNull(app.screen(AiArtGenerateActivity.class));
        assertEquals(tasks, StubServer.tasks().size());
    }

    private static String text(androidx.fragment.app.Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private static JsonObject last(List<JsonObject> tasks) {
        // Returns the newest recorded task. An empty list would throw IndexOutOfBoundsException.
        return tasks.get(tasks.size() - 1);
    }
}
