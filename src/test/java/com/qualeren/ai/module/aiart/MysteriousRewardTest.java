/*
 * Checks the mysterious reward from two entry points: a reward card found in a category page's
 * paged list, and the reward tile at the start of the AI art tab's first row. Tapping either opens
 * MysteriousRewardDialog; its generate button leads to AiArtGenerateActivity and then
 * AiArtResultFragment, and resultPictures reads the origin URLs from the activity's
 * AiArtGenerateViewModel. rewardAt scans the adapter's loaded items for the first reward and
 * returns -1 until one is loaded, which is what the polling waits on.
 */
package com.qualeren.ai.module.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.ai.AppDriver;
import com.qualeren.ai.module.aiart.adapter.AiArtInspirationAdapter;
import com.qualeren.ai.module.aiart.adapter.InspirationAdapter;
import com.qualeren.ai.module.aiart.bean.AiArtPicture;
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration;
import com.qualeren.ai.module.aiart.dialog.MysteriousRewardDialog;
import com.qualeren.ai.module.aiart.viewmodel.AiArtGenerateViewModel;
import com.qualeren.art.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The mysterious reward: a reward card in an inspirations list, or the AI art tab's reward tile,
 * opens the reward dialog; its Generate shows the reward's pictures on the result page, Close
 * generates nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MysteriousRewardTest {

    @Test
    public void aRewardCardInAnInspirationsListGeneratesItsPictures() {
        AppDriver app = AppDriver.launch();
        // The first row's "all" opens a category page; here the first InspirationsFragment found
        // is used, with no match on its name.
        app.tap(AiArtSteps.firstSummary(app, AiArtSteps.openAiArtTab(app)), R.id.all);
        InspirationsActivity page = app.await(InspirationsActivity.class);
        InspirationsFragment category = app.await(page, InspirationsFragment.class);
        RecyclerView list = category.requireView().findViewById(R.id.recyclerView);
        InspirationAdapter items = (InspirationAdapter) ((ConcatAdapter) list.getAdapter()).getAdapters().get(0);
        // Paging may load the reward card later, so rewardAt is polled until it finds one or 10
        // seconds pass; the assert below reports a timeout.
        app.runUntil(10_000, () -> rewardAt(items) != -1);
        int position = rewardAt(items);
        assertTrue("the list holds a reward card", position != -1);
        // The reward item is read before the tap so its images can be compared with what the
        // result page shows.
        AiArtInspiration reward = items.snapshot().getItems().get(position);

        app.tap(app.holder(list, position).itemView);
        MysteriousRewardDialog dialog = app.await(page, MysteriousRewardDialog.class);
        assertNotNull("the card opens the reward dialog", dialog);
        app.tap(dialog.requireView(), R.id.generate);
        // Comparing lists requires the same URLs, in the same order and number, as the reward's
        // images.
        assertEquals(reward.getRewardImages(), resultPictures(app));
    }

    @Test
    public void theRewardTileOnTheAiArtTabClosesOrGeneratesADrawnReward() {
        AppDriver app = AppDriver.launch();
        AiArtFragment tab = AiArtSteps.openAiArtTab(app);
        RecyclerView row = AiArtSteps.firstSummary(app, tab).findViewById(R.id.recyclerView);
        app.runUntil(5_000, () -> row.findViewHolderForAdapterPosition(0) != null);
        // Position 0 of the tab's first row must be the reward tile for the rest of this test to
        // tap it.
        assertTrue("a new user's first row begins with the reward tile", ((AiArtInspirationAdapter) row.getAdapter()).getItem(0).isReward());

        app.tap(row.findViewHolderForAdapterPosition(0).itemView);
        app.tap(app.await(tab.requireActivity(), MysteriousRewardDialog.class).requireView(), R.id.close);
        // One second is given for a generating screen to appear; screen returns null when none
        // did.
        app.run(1_000);
        assertNull("Close generates nothing", app.screen(AiArtGenerateActivity.class));

        // The tile is tapped again after Close, so the dialog must open a second time and this
        // time generate.
        app.tap(row.findViewHolderForAdapterPosition(0).itemView);
        app.tap(app.await(tab.requireActivity(), MysteriousRewardDialog.class).requireView(), R.id.generate);
        List<String> pictures = resultPictures(app);
        assertEquals(3, pictures.size());
        // A drawn reward's first picture must match a path such as
        // ".../img/inspiration/p12-1.png", a number followed by -1.
        assertTrue("the pictures are one reward's: " + pictures, pictures.get(0).matches(".*/img/inspiration/p\\d+-1\\.png"));
    }

    @Test
    public void theRewardTileOpensTheRewardDialogOnEveryTap() {
        AppDriver app = AppDriver.launch();
        AiArtFragment tab = AiArtSteps.openAiArtTab(app);
        RecyclerView row = AiArtSteps.firstSummary(app, tab).findViewById(R.id.recyclerView);
        app.runUntil(5_000, () -> row.findViewHolderForAdapterPosition(0) != null);
        // Six rounds check that the tile keeps opening the dialog after each Close, not only on
        // the first tap.
        for (int tap = 1; tap <= 6; tap++) {
            app.tap(row.findViewHolderForAdapterPosition(0).itemView);
            MysteriousRewardDialog dialog = app.await(tab.requireActivity(), MysteriousRewardDialog.class);
            assertNotNull("tap " + tap + " opens the reward dialog", dialog);
            app.tap(dialog.requireView(), R.id.close);
            // Each round waits until the closed dialog is gone, so the next await finds a newly
            // opened dialog rather than the closing one.
            app.runUntil(5_000, () -> AppDriver.find(tab.requireActivity(), MysteriousRewardDialog.class) == null);
        }
    }

    /**
     * Scans only the items loaded into the snapshot and returns the index of the first reward, or
     * -1 when there is none yet.
     */
    private static int rewardAt(InspirationAdapter items) {
        List<AiArtInspiration> shown = items.snapshot().getItems();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).isReward()) {
                return i;
            }
        }
        return -1;
    }

    /** @return the pictures of the result page that the generating screen goes on to */
    private static List<String> resultPictures(AppDriver app) {
        AiArtGenerateActivity generating = app.await(AiArtGenerateActivity.class);
        assertNotNull("Generate opens the generating screen", generating);
        AiArtResultFragment result = app.await(generating, AiArtResultFragment.class);
        assertNotNull("the reward's pictures show on the result page", result);
        // The view model is taken from the generating activity, so it is the instance that
        // activity's result fragment shares.
        AiArtGenerateViewModel pictures = new ViewModelProvider(generating).get(AiArtGenerateViewModel.class);
        // Results arrive after the result page appears, so the list is polled until it is
        // non-empty before the URLs are copied.
        app.runUntil(10_000, () -> !pictures.getResults().getValue().isEmpty());
        List<String> urls = new ArrayList<>();
        for (AiArtPicture picture : pictures.getResults().getValue()) {
            urls.add(picture.getOriginUrl());
        }
        return urls;
    }
}
