package com.qualeren.ai.module.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.CompoundButton;


import com.android.billingclient.api.PlayStoreStandIn;
import com.qualeren.ai.AppDriver;
import com.qualeren.ai.base.base.BrowserToolbarActivity;
import com.qualeren.ai.cache.HomeCache;
import com.qualeren.ai.module.home.HomeActivity;
import com.qualeren.ai.module.purchase.PurchaseActivity;
import com.qualeren.art.ai.R;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings, opened from the Mine tab: "remove watermark" for an unpaid user and for a VIP, and the
 * privacy page. The VIP case runs last: VIP lasts for the process, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SettingsTest {

    @After
    public void emptyTheStore() {
        // Clears the billing store so that a purchase does not carry into the next case.
        PlayStoreStandIn.reset();
    }

    @Test
    public void a_unpaidUserRemoveWatermarkOpensPurchaseAndPrivacyOpensItsPage() {
        AppDriver app = AppDriver.launch();
        // An unpaid user's launch opens a purchase page. It is kept to show that the row opens a
        // new one.
        PurchaseActivity start = app.await(PurchaseActivity.class);
        SettingsActivity settings = app.openSettings(app.closePurchasePage());

        app.tap(AppDriver.settingsRow(settings, R.string.settings_remove_watermark));
        app.run(500);
        PurchaseActivity page = app.screen(PurchaseActivity.class);
        assertNotNull("an unpaid user gets the purchase page", page);
        assertNotSame(start, page);
        // The source key records which setting opened the purchase page.
        assertEquals("setting_remove_watermark", page.getIntent().getStringExtra(PurchaseActivity.OPEN_SOURCE_KEY));
        assertFalse(HomeCache.INSTANCE.isAutoRemoveWatermark());
        app.tap(page.getWindow().getDecorView(), R.id.iv_close);
        // Closing returns to Settings for the privacy row.
        assertTrue(app.runUntil(2_000, page::isFinishing));

        app.tap(AppDriver.settingsRow(settings, R.string.settings_privacy));
        BrowserToolbarActivity browser = app.await(BrowserToolbarActivity.class);
        assertNotNull(browser);
        app.run(300);
        WebView web = browser.findViewById(R.id.webView);
        // The privacy row loads this url in the web view.
        assertEquals("https://policies.example/static/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull("the page is titled", AppDriver.withText(browser.getWindow().getDecorView(),
                settings.getString(R.string.settings_privacy)));
    }

    @Test
    public void b_vipRemoveWatermarkSwitches() {
        // Buys VIP at launch. This test runs last because VIP stays for the rest of the process.
        AppDriver app = AppDriver.launchAndBuyVip();
        SettingsActivity settings = app.openSettings(app.await(HomeActivity.class));

        CompoundButton toggle = AppDriver.settingsRow(settings, R.string.settings_remove_watermark).findViewById(R.id.watermarkSwitch);
        // The switch starts off for a new VIP.
        assertFalse(toggle.isChecked());
        app.tap(AppDriver.settingsRow(settings, R.string.settings_remove_watermark));
        app.run(300);
        assertTrue(toggle.isChecked());
        assertTrue(HomeCache.INSTANCE.isAutoRemoveWatermark());
        // For a VIP the row toggles the switch and opens no purchase page.
        assertNull(app.screen(PurchaseActivity.class));
    }
}
