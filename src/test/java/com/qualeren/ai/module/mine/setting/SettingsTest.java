/*
 * Drives the app with AppDriver from launch into Settings and checks what each settings row leads
 * to, using the screens, intent extras, HomeCache flags and WebView state it leaves. The a_ tests
 * first close the purchase page that appears at launch. Name-ascending order runs both a_ tests
 * before b_vipRemoveWatermarkSwitches. The @After hook resets PlayStoreStandIn between tests. The
 * mail test registers a mailto handler with Robolectric's package manager before launch, so the
 * browser's client has an app to hand the link to.
 */
package com.qualeren.ai.module.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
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
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/**
 * Settings, opened from the Mine tab: "remove watermark" for an unpaid user and for a VIP, and the
 * privacy page, whose mail links go to a mail app. The VIP case runs last: VIP lasts for the
 * process, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SettingsTest {

    /**
     * Runs after every test, pass or fail, so the next test starts from PlayStoreStandIn's reset
     * state and not from the previous test's.
     */
    @After
    public void emptyTheStore() {
        PlayStoreStandIn.reset();
    }

    @Test
    public void a_unpaidUserRemoveWatermarkOpensPurchaseAndPrivacyOpensItsPage() {
        AppDriver app = AppDriver.launch();
        // The launch page is kept as start so that assertNotSame can tell it apart from the page
        // the settings row opens.
        PurchaseActivity start = app.await(PurchaseActivity.class);
        SettingsActivity settings = app.openSettings(app.closePurchasePage());

        app.tap(AppDriver.settingsRow(settings, R.string.settings_remove_watermark));
        app.run(500);
        PurchaseActivity page = app.screen(PurchaseActivity.class);
        assertNotNull("an unpaid user gets the purchase page", page);
        assertNotSame(start, page);
        // The extra names the entry point that opened the purchase page; this row must pass
        // setting_remove_watermark.
        assertEquals("setting_remove_watermark", page.getIntent().getStringExtra(PurchaseActivity.OPEN_SOURCE_KEY));
        // For an unpaid user, the tap only routes to purchase and leaves the auto-remove flag off.
        assertFalse(HomeCache.INSTANCE.isAutoRemoveWatermark());
        // Closing the page returns to Settings, which the privacy tap below needs; runUntil waits
        // for the page to finish instead of a fixed time.
        app.tap(page.getWindow().getDecorView(), R.id.iv_close);
        assertTrue(app.runUntil(2_000, page::isFinishing));

        app.tap(AppDriver.settingsRow(settings, R.string.settings_privacy));
        BrowserToolbarActivity browser = app.await(BrowserToolbarActivity.class);
        assertNotNull(browser);
        app.run(300);
        WebView web = browser.findViewById(R.id.webView);
        // The WebView shadow records the last URL it was asked to load, so this checks the address
        // the browser was opened with.
        assertEquals("https://policies.example/static/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
        // The title is found by the privacy row's own label, read from resources, so the check
        // follows the string resource.
        assertNotNull("the page is titled", AppDriver.withText(browser.getWindow().getDecorView(),
                settings.getString(R.string.settings_privacy)));
    }

    @Test
    public void a_privacyPageHandsAMailLinkToTheMailApp() {
        // An exported activity is added with a VIEW and DEFAULT filter on the mailto scheme, so a
        // view intent for a mailto URI resolves to it.
        ActivityInfo mail = new ActivityInfo();
        mail.packageName = "mail.app";
        mail.name = "mail.app.Compose";
        mail.exported = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(mail);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_VIEW);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new ComponentName("mail.app", "mail.app.Compose"), mailto);

        AppDriver app = AppDriver.launch();
        app.await(PurchaseActivity.class);
        SettingsActivity settings = app.openSettings(app.closePurchasePage());
        app.tap(AppDriver.settingsRow(settings, R.string.settings_privacy));
        BrowserToolbarActivity browser = app.await(BrowserToolbarActivity.class);
        WebView web = browser.findViewById(R.id.webView);
        WebResourceRequest link = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("mailto:privacy@policies.example"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };

        // The browser's WebViewClient is called directly; true means it handled the link instead
        // of letting the WebView load it. The intent it started is then read from the activity's
        // shadow.
        assertTrue("the page does not load the link", shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Intent sent = shadowOf(browser).getNextStartedActivity();
        assertNotNull("the link goes to the mail app", sent);
        assertEquals(Uri.parse("mailto:privacy@policies.example"), sent.getData());
    }

    @Test
    public void b_vipRemoveWatermarkSwitches() {
        // The VIP launch is followed on Home, so Settings opens from there with no purchase page
        // to close.
        AppDriver app = AppDriver.launchAndBuyVip();
        SettingsActivity settings = app.openSettings(app.await(HomeActivity.class));

        // The switch sits inside the remove-watermark row. It must start unchecked, so the tap
        // below is what turns it on.
        CompoundButton toggle = AppDriver.settingsRow(settings, R.string.settings_remove_watermark).findViewById(R.id.watermarkSwitch);
        assertFalse(toggle.isChecked());
        app.tap(AppDriver.settingsRow(settings, R.string.settings_remove_watermark));
        app.run(300);
        assertTrue(toggle.isChecked());
        assertTrue(HomeCache.INSTANCE.isAutoRemoveWatermark());
        // For a VIP, the row that opens purchase for an unpaid user flips the switch and the
        // HomeCache flag instead, with no purchase screen.
        assertNull(app.screen(PurchaseActivity.class));
    }
}
