/*
 * Each case launches the app, waits for the purchase page the start opens and taps its views, and
 * the store is reset after every case. Name order runs emptyStore… before purchase….
 */
package com.qualeren.ai.module.purchase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.billingclient.api.PlayStoreStandIn;
import com.qualeren.ai.AppDriver;
import com.qualeren.ai.module.home.HomeActivity;
import com.qualeren.ai.util.purchase.VipInfoManager;
import com.qualeren.ai.view.dialog.PurchaseSuccessfulDialog;
import com.qualeren.art.ai.R;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The purchase page the start opens for an unpaid user: Restore with nothing bought, Continue with
 * an empty store, a purchase the store completes (the test's own billing calls). The purchase runs
 * last: VIP lasts for the process, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PurchaseTest {

    @After
    public void emptyTheStore() {
        PlayStoreStandIn.reset();
    }

    private static PurchaseActivity startPurchasePage(AppDriver app) {
        PurchaseActivity page = app.await(PurchaseActivity.class);
        assertNotNull("the start opens the purchase page for an unpaid user", page);
        app.run(500);
        return page;
    }

    @Test
    public void emptyStoreAndRestoreLeaveTheUserUnpaid() {
        AppDriver app = AppDriver.launch();
        PurchaseActivity page = startPurchasePage(app);
        View root = page.getWindow().getDecorView();

        app.tap(root, R.id.tvRestore);
        // Waits up to 5 s for a toast; the latest one must hold the
        // purchase_in_app_restored_failed text.
        app.runUntil(5_000, () -> ShadowToast.shownToastCount() > 0);
        assertNotNull("Restore says nothing was found", AppDriver.withText(ShadowToast.getLatestToast().getView(),
                page.getString(R.string.purchase_in_app_restored_failed)));

        // With no product in the store, Continue leaves no purchase to complete: the page stays
        // open and the user isn't VIP.
        app.tap(root, R.id.continueContainer);
        app.run(2000);
        assertNull("no purchase flow for a product the store lacks", PlayStoreStandIn.completePurchase());
        assertFalse(page.isFinishing());
        assertFalse(VipInfoManager.Companion.getInstance().isVip());
    }

    @Test
    public void purchaseMakesTheUserVipAndTheNextStartOpensHome() {
        // The product is added before launch, so it is already in the store when the page starts.
        PlayStoreStandIn.addProduct(AppDriver.product("vip_weekly", "subs"));
        AppDriver app = AppDriver.launch();
        PurchaseActivity page = startPurchasePage(app);

        app.buy(page, "vip_weekly", "subs");
        // VIP turns on only after the purchase is verified, so this waits up to 20 s.
        assertTrue("the server verifies the purchase", app.runUntil(20_000,
                () -> VipInfoManager.Companion.getInstance().isVip()));
        PurchaseSuccessfulDialog success = app.await(page, PurchaseSuccessfulDialog.class);
        assertNotNull(success);
        // The success dialog's button, found by its text, closes the purchase page.
        app.tap(AppDriver.withText(success.requireView(), page.getString(R.string.purchase_successful_button)));
        assertTrue(app.runUntil(5_000, page::isFinishing));

        // A second launch in the same process finds the user VIP and opens Home without the
        // purchase page.
        AppDriver next = AppDriver.launch();
        assertNotNull("the next start opens Home", next.await(HomeActivity.class));
        assertNull(next.screen(PurchaseActivity.class));
    }
}
