/*
 * Uses up an unpaid user's free AI art generations, then checks the limit dialog that the next
 * generate opens. The loop runs twice, so the third tap must raise LimitUseDialog instead of
 * making a task. With no rewarded ad to show, watch ad only shows a toast and leaves the dialog
 * and its text as they were, and no generate screen opens. Go pro opens PurchaseActivity tagged
 * with the limit dialog as its source.
 */
package com.qualeren.ai.module.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.qualeren.ai.AppDriver;
import com.qualeren.ai.module.aiart.dialog.AiArtGenerateDialog;
import com.qualeren.ai.module.purchase.PurchaseActivity;
import com.qualeren.ai.view.dialog.LimitUseDialog;
import com.qualeren.art.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The limit dialog an unpaid user gets on AI art once the day's free generations (the cloud
 * config's txt2img limit) are used: with no ad to show, and its way to the purchase page.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void withNoAdWatchAdKeepsTheLimitDialogAndGoProOpensThePurchasePage() {
        AppDriver app = AppDriver.launch();
        AiArtGenerateDialog panel = AiArtSteps.openCreatePanel(app);
        AiArtSteps.typePrompt(app, panel, "a red fox in the snow");
        // Each pass opens the generate screen, waits for its result fragment and backs out.
        for (int free = 0; free < 2; free++) {
            app.tap(panel.requireView(), R.id.generate);
            AiArtGenerateActivity generate = app.await(AiArtGenerateActivity.class);
            assertNotNull("a free generation", app.await(generate, AiArtResultFragment.class));
            generate.onBackPressed();
            // Waits for the generate screen to finish, then runs 500 ms more so the panel is
            // settled before the next tap.
            assertTrue(app.runUntil(5_000, generate::isFinishing));
            app.run(500);
        }

        app.tap(panel.requireView(), R.id.generate);
        // The dialog is looked up on the panel's Activity.
        LimitUseDialog limit = app.await(panel.requireActivity(), LimitUseDialog.class);
        assertNotNull("the third generation asks first", limit);
        View root = limit.requireView();
        TextView watchAd = root.findViewById(R.id.watchAd);
        TextView tips = root.findViewById(R.id.tips);
        assertEquals(limit.getString(R.string.watch_ad), watchAd.getText().toString());
        assertEquals(limit.getString(R.string.ai_art_ads_content), tips.getText().toString());

        app.tap(root, R.id.watchAd);
        // Runs a second so the ad attempt can end before the latest toast is read.
        app.run(1000);
        assertNotNull("no ad to show, and the user is told", AppDriver.withText(ShadowToast.getLatestToast().getView(),
                limit.getString(R.string.no_reward_ad)));
        assertTrue("the dialog stays up", limit.isResumed() && limit.getDialog().isShowing());
        // The tips text is unchanged after the failed ad.
        assertEquals(limit.getString(R.string.ai_art_ads_content), tips.getText().toString());
        assertNull("nothing is generated", app.screen(AiArtGenerateActivity.class));

        app.tap(root, R.id.goPro);
        PurchaseActivity page = app.await(PurchaseActivity.class);
        assertNotNull("go pro opens the purchase page", page);
        // The purchase page gets the limit dialog's source tag.
        assertEquals("text2img_limit_dialog", page.getIntent().getStringExtra(PurchaseActivity.OPEN_SOURCE_KEY));
    }
}
