/*
 * Drives the app through AppDriver and AiArtSteps to check two paths from an inspiration to the
 * create panel: the category page opened by a Home row's "all", and the AI art tab's own first row
 * through its preview dialog. Each test launches its own app and polls with runUntil until the
 * views it needs exist, then compares the panel's prompt, style label and view model with the
 * chosen inspiration. The private helpers find the resumed category page by its name and read the
 * items the page's paged adapter has loaded.
 */
package com.qualeren.ai.module.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.AppDriver;
import com.qualeren.ai.module.aiart.adapter.AiArtInspirationAdapter;
import com.qualeren.ai.module.aiart.adapter.InspirationAdapter;
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration;
import com.qualeren.ai.module.aiart.bean.response.InspirationsCategory;
import com.qualeren.ai.module.aiart.dialog.AiArtGenerateDialog;
import com.qualeren.ai.module.aiart.dialog.AiArtListInspirationPreviewDialog;
import com.qualeren.art.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Inspirations: a category opened from Home lists its inspirations, and "try" fills the create panel;
 * "try" on the AI art tab opens its panel with that inspiration.
 */
@RunWith(RobolectricTestRunner.class)
public class InspirationsTest {

    @Test
    public void categoryListsItsInspirationsAndTryFillsTheCreatePanel() {
        AppDriver app = AppDriver.launch();
        View row = AiArtSteps.firstSummary(app, AiArtSteps.openAiArtTab(app));
        // The row's category name is kept so that the category page can later be picked out by
        // name, since pageOf searches every fragment of the inspirations page.
        String category = ((TextView) row.findViewById(R.id.tabName)).getText().toString();
        app.tap(row, R.id.all);

        InspirationsActivity page = app.await(InspirationsActivity.class);
        assertNotNull(page);
        // Both a resumed page for the category and at least one bound child are needed, and pageOf
        // is called afresh on each poll because the page's fragments may be created after the
        // activity shows.
        app.runUntil(10_000, () -> pageOf(page, category) != null && list(pageOf(page, category)).getChildCount() > 0);
        Fragment shown = pageOf(page, category);
        assertNotNull("the category's page shows", shown);
        // The page's own category comes from its arguments under "inspirationsCategory", the same
        // key pageOf reads; its tag id is the one every listed item must share.
        InspirationsCategory tag = shown.requireArguments().getParcelable("inspirationsCategory");
        // Only the items the paged adapter has loaded so far are checked, not the whole category.
        List<AiArtInspiration> items = inspirations(list(shown));
        assertFalse(items.isEmpty());
        for (AiArtInspiration item : items) {
            assertEquals("only the category's inspirations", tag.getTagId(), item.getTagId());
        }

        AiArtInspiration first = items.get(0);
        // Try is tapped on adapter position 0, which matches items.get(0) because the inspirations
        // adapter is the first one inside the ConcatAdapter.
        app.tap(list(shown).findViewHolderForAdapterPosition(0).itemView, R.id.btn_try);
        AiArtGenerateDialog panel = app.await(page, AiArtGenerateDialog.class);
        assertNotNull("try opens the create panel", panel);
        // The panel fills its selected style later than it opens, so the prompt and style checks
        // wait for that value to be non-null.
        app.runUntil(5_000, () -> panel.getViewModel$main().getTxt2ImgStyleSelectedFlow().getValue() != null);
        assertEquals(first.getPrompt(), ((TextView) panel.requireView().findViewById(R.id.etPrompt)).getText().toString());
        assertEquals(first.getStyleId(), panel.getViewModel$main().getTxt2ImgStyleSelectedFlow().getValue().getStyleId());
        // The style must agree twice: by id with the inspiration, and by name with the panel's
        // style label.
        assertEquals(panel.getViewModel$main().getTxt2ImgStyleSelectedFlow().getValue().getName(),
                ((TextView) panel.requireView().findViewById(R.id.styleName)).getText().toString());
    }

    @Test
    public void tryOnTheAiArtTabOpensThePanelWithThatInspiration() {
        AppDriver app = AppDriver.launch();
        AiArtFragment tab = AiArtSteps.openAiArtTab(app);
        RecyclerView row = AiArtSteps.firstSummary(app, tab).findViewById(R.id.recyclerView);
        // Position 1 is awaited so at least two items are bound, since the first may be the reward
        // tile and be skipped.
        app.runUntil(5_000, () -> row.findViewHolderForAdapterPosition(1) != null);
        AiArtInspirationAdapter items = (AiArtInspirationAdapter) row.getAdapter();
        // A reward item opens the reward dialog rather than a preview, so it is passed over: with
        // the reward tile first, first is 1, otherwise 0.
        int first = items.getItem(0).isReward() ? 1 : 0;
        String prompt = items.getItem(first).getPrompt();
        assertFalse(prompt.isEmpty());
        app.tap(app.holder(row, first).itemView);
        AiArtListInspirationPreviewDialog preview = app.await(tab.requireActivity(), AiArtListInspirationPreviewDialog.class);
        // Edit in the preview hands the prompt to the tab, and the tab's generate button then
        // opens a panel that must already hold it.
        app.tap(preview.requireView(), R.id.edit);
        app.tap(tab.requireView(), R.id.generate);

        AiArtGenerateDialog panel = app.await(tab.requireActivity(), AiArtGenerateDialog.class);
        app.runUntil(5_000, () -> panel.getViewModel$main().getTxt2ImgStyleSelectedFlow().getValue() != null);
        assertEquals(prompt, ((TextView) panel.requireView().findViewById(R.id.etPrompt)).getText().toString());
    }

    /** @return the inspirations page of the category with that name, if it is the one shown */
    private static Fragment pageOf(InspirationsActivity page, String name) {
        // Returns null while no resumed InspirationsFragment carries that tag name, which lets the
        // caller's runUntil keep polling.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            InspirationsCategory category = fragment.requireArguments().getParcelable("inspirationsCategory");
            if (fragment instanceof InspirationsFragment && fragment.isResumed() && category.getTagName().equals(name)) {
                return fragment;
            }
        }
        return null;
    }

    private static RecyclerView list(Fragment page) {
        return page.requireView().findViewById(R.id.recyclerView);
    }

    private static List<AiArtInspiration> inspirations(RecyclerView list) {
        // The snapshot holds only the pages loaded so far, taken from the first adapter inside the
        // ConcatAdapter.
        return ((InspirationAdapter) ((ConcatAdapter) list.getAdapter()).getAdapters().get(0)).snapshot().getItems();
    }
}
