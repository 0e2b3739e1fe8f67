/*
 * Exercises the create panel's prompt editor through AiArtSteps: tags added from the word box of
 * PromptsFragment, undo and redo over them, a refused prompt of 2001 characters, and the prompt
 * history. For the history, one full generation records a prompt, which the panel's history dialog
 * and then the AI art tab's history dialog offer back. The helpers read the editor's tag box in
 * order and the text of any TextView by id.
 */
package com.qualeren.ai.module.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.AppDriver;
import com.qualeren.ai.module.aiart.dialog.AiArtGenerateDialog;
import com.qualeren.ai.module.aiart.dialog.GenerateExitDialog;
import com.qualeren.ai.module.aiart.dialog.PromptHistoryDialog;
import com.qualeren.ai.module.aiart.dialog.PromptInputDialog;
import com.qualeren.art.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The prompt editor of the create panel: tags added from the word tabs, undo and redo, the message
 * for a prompt too long; a prompt picked from the history fills the panel's prompt, and one picked
 * on the AI art tab opens the tab's panel with it.
 */
@RunWith(RobolectricTestRunner.class)
public class PromptInputTest {

    @Test
    public void wordTabsAddTagsThatUndoAndRedoStepThrough() {
        AppDriver app = AppDriver.launch();
        AiArtGenerateDialog panel = AiArtSteps.openCreatePanel(app);
        PromptInputDialog editor = AiArtSteps.openPromptEditor(app, panel);
        // The word tabs live in a PromptsFragment that appears after the editor, so it is awaited
        // before its flex box is read.
        app.runUntil(10_000, () -> AppDriver.find(editor.requireActivity(), PromptsFragment.class) != null);
        ViewGroup words = AppDriver.find(editor.requireActivity(), PromptsFragment.class).requireView().findViewById(R.id.flexBox);
        View editorView = editor.requireView();

        // Tags are found by their visible text, so the test relies on "masterpiece" and "8k" being
        // among the words shown.
        app.tap(AppDriver.withText(words, "masterpiece"));
        app.tap(AppDriver.withText(words, "8k"));
        // A short run lets the editor rebuild its tag box before tags() reads its children.
        app.run(100);
        assertEquals(Arrays.asList("masterpiece", "8k"), tags(editorView));
        // Undo removes the most recently added tag, "8k", and leaves the earlier one.
        app.tap(editorView, R.id.undo);
        assertEquals(Arrays.asList("masterpiece"), tags(editorView));
        app.tap(editorView, R.id.redo);
        assertEquals(Arrays.asList("masterpiece", "8k"), tags(editorView));
        // After the one redo there is nothing left to redo, so the button must be disabled.
        assertFalse("nothing more to redo", editorView.findViewById(R.id.redo).isEnabled());

        app.tap(editorView, R.id.done);
        // Done joins the tags with ", " into the panel's prompt: ["masterpiece", "8k"] becomes
        // "masterpiece, 8k".
        assertEquals("masterpiece, 8k", text(panel.requireView(), R.id.etPrompt));
    }

    @Test
    public void promptTooLongIsRefusedWithAMessage() {
        AppDriver app = AppDriver.launch();
        AiArtGenerateDialog panel = AiArtSteps.openCreatePanel(app);
        PromptInputDialog editor = AiArtSteps.openPromptEditor(app, panel);
        // 2001 copies of 'a' make a prompt long enough to be refused.
        char[] prompt = new char[2001];
        Arrays.fill(prompt, 'a');
        ((EditText) editor.requireView().findViewById(R.id.etPrompt)).setText(new String(prompt));
        app.tap(editor.requireView(), R.id.done);

        assertTrue(AiArtSteps.toastShows(app, "The prompt word is too long"));
        assertTrue("the editor stays", editor.isResumed());
        // The refused prompt must not reach the panel, whose prompt stays empty as it was when the
        // panel opened.
        assertEquals("", text(panel.requireView(), R.id.etPrompt));
    }

    @Test
    public void promptPickedFromHistoryFillsTheInput() {
        AppDriver app = AppDriver.launch();
        AiArtGenerateDialog panel = AiArtSteps.openCreatePanel(app);
        AiArtSteps.typePrompt(app, panel, "a lighthouse at dusk");
        // One full generation is what puts a prompt into the history; closing the result and
        // awaiting the generating activity's result returns to the panel.
        AiArtResultFragment result = AiArtSteps.generate(app, panel);
        app.tap(result.requireView(), R.id.close);
        app.awaitResult(AiArtGenerateActivity.class);
        // A different prompt is typed so that the later check proves the history pick replaced the
        // panel's text.
        AiArtSteps.typePrompt(app, panel, "a red barn");

        app.tap(panel.requireView(), R.id.promptHistory);
        PromptHistoryDialog history = app.await(panel.requireActivity(), PromptHistoryDialog.class);
        assertNotNull(history);
        RecyclerView list = history.requireView().findViewById(R.id.recyclerView);
        app.runUntil(5_000, () -> list.findViewHolderForAdapterPosition(0) != null);
        View entry = list.findViewHolderForAdapterPosition(0).itemView;
        String shown = text(entry, R.id.name);
        // Entry 0 is the generated prompt, shown exactly as typed.
        assertEquals("a new user's prompt (no style) goes out as typed", "a lighthouse at dusk", shown);
        app.tap(entry);
        // A short run lets the panel take the picked prompt before its text is read.
        app.run(100);
        assertEquals(shown, text(panel.requireView(), R.id.etPrompt));

        // The tab is looked up from the panel's activity while the panel is still open.
        AiArtFragment tab = AppDriver.find(panel.requireActivity(), AiArtFragment.class);
        app.tap(panel.requireView(), R.id.close);
        // Closing the panel goes through GenerateExitDialog, whose exit button finishes the close.
        app.tap(app.await(tab.requireActivity(), GenerateExitDialog.class).requireView(), R.id.exit);
        app.tap(tab.requireView(), R.id.promptHistory);
        RecyclerView tabList = app.await(tab.requireActivity(), PromptHistoryDialog.class).requireView().findViewById(R.id.recyclerView);
        app.runUntil(5_000, () -> tabList.findViewHolderForAdapterPosition(0) != null);
        app.tap(tabList.findViewHolderForAdapterPosition(0).itemView);
        app.tap(tab.requireView(), R.id.generate);
        // Waits until the panel found is no longer the closed one, so the await below returns the
        // tab's new panel.
        app.runUntil(5_000, () -> AppDriver.find(tab.requireActivity(), AiArtGenerateDialog.class) != panel);
        AiArtGenerateDialog tabPanel = app.await(tab.requireActivity(), AiArtGenerateDialog.class);
        assertEquals("the AI art tab's history pick reaches its panel", shown, text(tabPanel.requireView(), R.id.etPrompt));
    }

    /** @return the tags the editor shows */
    private static List<String> tags(View editor) {
        // Each child of the flex box is one tag, and its R.id.name view holds the tag's text, read
        // in box order.
        ViewGroup box = editor.findViewById(R.id.flexBox);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < box.getChildCount(); i++) {
            tags.add(text(box.getChildAt(i), R.id.name));
        }
        return tags;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
