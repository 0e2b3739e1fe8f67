package com.qualeren.ai.module.aiart;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.AppDriver;
import com.qualeren.ai.module.aiart.bean.AiArtPicture;
import com.qualeren.ai.module.aiart.dialog.AiArtGenerateDialog;
import com.qualeren.ai.module.aiart.dialog.AiArtStyleDialog;
import com.qualeren.ai.module.aiart.dialog.PromptInputDialog;
import com.qualeren.ai.module.aiart.viewmodel.AiArtGenerateViewModel;
import com.qualeren.ai.module.home.HomeActivity;
import com.qualeren.ai.module.purchase.PurchaseActivity;
import com.qualeren.art.ai.R;

import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

/** The steps the AI art tests share: from the app's start to the create panel, a typed prompt, the result page. */
final class AiArtSteps {

    /**
     * Only static steps; no instances.
     */
    private AiArtSteps() {
    }

    /** From the app's start (closing the purchase page an unpaid user gets) to Home's AI art tab. */
    static AiArtFragment openAiArtTab(AppDriver app) {
        // Either screen may come first: an unpaid user gets the purchase page before Home.
        app.runUntil(20_000, () -> app.screen(PurchaseActivity.class) != null || app.screen(HomeActivity.class) != null);
        PurchaseActivity page = app.screen(PurchaseActivity.class);
        if (page != null) {
            // Lets the purchase page run 300 ms before its close is tapped.
            app.run(300);
            app.tap(page.getWindow().getDecorView(), R.id.iv_close);
        }
        HomeActivity home = app.await(HomeActivity.class);
        assertNotNull("the start goes on to Home", home);
        return app.await(home, AiArtFragment.class);
    }

    /** @return the AI art tab's first inspirations row (a category's name, its inspirations and "all"), once it shows */
    static View firstSummary(AppDriver app, AiArtFragment tab) {
        RecyclerView summaries = tab.requireView().findViewById(R.id.rvInspirations);
        // Rows bind after layout, so this waits up to 10 s for the first one.
        app.runUntil(10_000, () -> summaries.findViewHolderForAdapterPosition(0) != null);
        return summaries.findViewHolderForAdapterPosition(0).itemView;
    }

    /** @return the create panel that Home's generate button opens, once its styles are loaded */
    static AiArtGenerateDialog openCreatePanel(AppDriver app) {
        AiArtFragment tab = openAiArtTab(app);
        app.tap(tab.requireView(), R.id.generate);
        AiArtGenerateDialog panel = app.await(tab.requireActivity(), AiArtGenerateDialog.class);
        assertNotNull("generate opens the create panel", panel);
        // The panel counts as ready only once a style is selected; callers read the style and
        // prompt after this.
        app.runUntil(10_000, () -> panel.getViewModel$main().getTxt2ImgStyleSelectedFlow().getValue() != null);
        return panel;
    }

    /** In the panel's style list: taps the style at the position and confirms it. */
    static void pickStyle(AppDriver app, AiArtGenerateDialog panel, int position) {
        app.tap(panel.requireView(), R.id.styleContainer);
        AiArtStyleDialog styles = app.await(panel.requireActivity(), AiArtStyleDialog.class);
        RecyclerView list = styles.requireView().findViewById(R.id.recyclerView);
        // The position must exist in the list, or this waits the full 5 s and the holder below is
        // missing.
        app.runUntil(5_000, () -> list.findViewHolderForAdapterPosition(position) != null);
        app.tap(app.holder(list, position).itemView);
        app.tap(styles.requireView(), R.id.confirm);
    }

    /** @return the prompt editor that tapping the panel's prompt opens */
    static PromptInputDialog openPromptEditor(AppDriver app, AiArtGenerateDialog panel) {
        app.tap(panel.requireView(), R.id.etPrompt);
        PromptInputDialog editor = app.await(panel.requireActivity(), PromptInputDialog.class);
        assertNotNull("the panel's prompt opens the prompt editor", editor);
        return editor;
    }

    /** Types the prompt in the prompt editor and hands it back to the panel (Done). */
    static void typePrompt(AppDriver app, AiArtGenerateDialog panel, String prompt) {
        PromptInputDialog editor = openPromptEditor(app, panel);
        ((EditText) editor.requireView().findViewById(R.id.etPrompt)).setText(prompt);
        app.tap(editor.requireView(), R.id.done);
    }

    /** Generates from the panel; @return the result page once its picture shows with its size */
    static AiArtResultFragment generate(AppDriver app, AiArtGenerateDialog panel) {
        app.tap(panel.requireView(), R.id.generate);
        Activity generating = app.await(AiArtGenerateActivity.class);
        assertNotNull("generate opens the generating screen", generating);
        // The result page is a fragment inside the generating screen, shown once the task
        // finishes.
        AiArtResultFragment result = app.await(generating, AiArtResultFragment.class);
        assertNotNull("the finished task shows the result page", result);
        // The size label shows once the picture has loaded; callers read the picture and its size
        // after this.
        app.runUntil(10_000, () -> result.requireView().findViewById(R.id.size).getVisibility() == View.VISIBLE);
        return result;
    }

    /** @return the picture the result page shows */
    static AiArtPicture shown(AiArtResultFragment result) {
        // A provider on the same activity gives that activity's view model, the one the result
        // page uses.
        return new ViewModelProvider(result.requireActivity()).get(AiArtGenerateViewModel.class)
                .getCurrentPicture().getValue();
    }

    /** Runs the app until a toast shows the text; @return whether one does */
    static boolean toastShows(AppDriver app, String text) {
        // Only the latest toast is checked, so a later toast hides an earlier one.
        return app.runUntil(10_000, () -> ShadowToast.getLatestToast() != null
                && AppDriver.withText(ShadowToast.getLatestToast().getView(), text) != null);
    }

    /** @return the picture at a URL of the backend stand-in */
    static BufferedImage picture(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // ImageIO.read gives null, not an error, when the bytes are no known image.
            return ImageIO.read(in);
        } catch (IOException e) {
            // A failed fetch fails the test, so callers need not declare IOException.
            throw new AssertionError("no picture at " + url, e);
        }
    }
}
