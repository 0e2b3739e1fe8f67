package com.telsavio.telsavio.ad.ui.browser;

import android.app.Activity;
import android.os.Bundle;

/**
 * The Play-page browser: hands the house ad's page on to the Play Store when it is a Play page, else
 * to the device's browser, and closes.
 */
public class JumpGPBrowserActivity extends Activity {
    /**
     * Key for the page URL. This screen reads only this extra. EXTRA_PAGE is put by
     * benzoate_2.tepee but never read here.
     */
    public static final String EXTRA_URL = "telsavio_browser_url";
    public static final String EXTRA_PAGE = "telsavio_browser_page";
    private static final String PLAY_HOST = "play.google.com";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A null URL skips the Play branch. oily then returns at once, because it treats null as
        // empty.
        if (url != null && url.contains(PLAY_HOST)) {
            com.telsavio.telsavio.util.contrapuntal_2.whiteboy(this, url);
        } else {
            benzoate_2.edinburghshire(this).oily(url);
        }
        // finish runs on both branches, so this screen closes as soon as it has handed the page
        // on.
        finish();
    }
}
