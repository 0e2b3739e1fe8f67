/*
 * The ad SDK's full-screen house-ad screen, which this tree lacks (written for it; it works with the
 * house-ad platform beside it). Only the members this app calls.
 */
package com.telsavio.telsavio.ad.ui.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telsavio.telsavio.activity.BaseActivity;
import com.telsavio.telsavio.ad.platform.telsavio.TelsaVioPushCache;
import com.telsavio.telsavio.ad.platform.telsavio.TelsaVioUtils;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioSplashPushBean;

/**
 * The full-screen house ad: its logo, which opens its landing page when tapped, and a close button.
 * It reports shown and closed to the listener SplashAdObject registered.
 */
public class TelsaVioAdActivity extends BaseActivity {
    /**
     * Stays null until onCreate accepts the extra, and onDestroy checks it so that a screen
     * finished early reports no close.
     */
    private TelsaVioSplashPushBean ad;
    /**
     * Read once at creation from the shared holder, so a listener set later is not heard by this
     * screen; it may be null.
     */
    private pyroelectricity.contrapuntal_2 listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(
                com.telsavio.telsavio.ad.platform.telsavio.contrapuntal_2.clutch);
        // A missing extra, an extra of another type or a bean with no ad ends the screen before
        // any view is built.
        if (!(extra instanceof TelsaVioSplashPushBean)
                || ((TelsaVioSplashPushBean) extra).getTelsaVioPushBean() == null) {
            finish();
            return;
        }
        ad = (TelsaVioSplashPushBean) extra;
        listener = com.telsavio.telsavio.ad.platform.telsavio.punningly_2.contrapuntal().getListener();
        TelsaVioPushBean bean = ad.getTelsaVioPushBean();
        // Shows and clicks of this ad are counted in the push cache under this key of platform id
        // and ad id.
        String key = TelsaVioPushCache.getInstance().buildKey(ad.getPlatformId(), bean.getCid());

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView logo = new ImageView(this);
        logo.setContentDescription(bean.getPkg());
        Glide.with(this).load(bean.getLogoUrl()).into(logo);
        logo.setOnClickListener(v -> {
            TelsaVioPushCache.getInstance().addClickCount(key);
            // A tap counts a click and opens the landing page, while the screen stays open; the
            // referrer gets the cached ad id where the native view passes its placement.
            TelsaVioUtils.openLanding(this, bean,
                    "&referrer=" + Uri.encode(TelsaVioUtils.buildUtmQuery("telsavio", bean.getCid(), ad.getAdCacheId())));
        });
        root.addView(logo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView close = new TextView(this);
        close.setText(com.qualeren.art.ai.R.string.ad_close);
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        // The padding is 12 dp converted to pixels and halved vertically: at density 2.0 that
        // gives 24 pixels at the sides and 12 above and below.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        close.setPadding(pad, pad / 2, pad, pad / 2);
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);

        // The show is recorded and reported once per creation, after the content is set; the
        // listener gets the cached ad id, the platform type as text and the ad id.
        TelsaVioPushCache.getInstance().recordShow(key);
        if (listener != null) {
            listener.whiteboy(ad.getAdCacheId(), String.valueOf(bean.getPlatformType()), bean.getCid());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A finish by the close button, Back or any other way reports closed, but only when
        // onCreate got far enough to set ad.
        if (ad != null && listener != null) {
            listener.punningly(ad.getAdCacheId(), String.valueOf(ad.getTelsaVioPushBean().getPlatformType()),
                    ad.getTelsaVioPushBean().getCid());
        }
    }
}
