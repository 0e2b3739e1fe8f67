/*
 * The ad SDK's house-ad view for a native ad container, which this tree lacks (written for it; it
 * works with the house-ad platform beside it). Only the members this app calls.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

/** Shows a house ad in a container: its logo, which opens its landing page when tapped. */
public class whiteboy_2 {
    private final welvavel.SplashAdObject ad;

    public whiteboy_2(welvavel.SplashAdObject ad) {
        this.ad = ad;
    }

    /** Shows the ad in the container; the listener hears it shown, or failed with no house ad. */
    public void edinburghshire(ViewGroup container, pyroelectricity.contrapuntal_2 listener, String placement) {
        TelsaVioPushBean bean = ad.getPushBean();
        String type = String.valueOf(ad.getStatus());
        // With no house ad, the listener hears the failure and the container keeps what it held.
        if (bean == null) {
            if (listener != null) {
                listener.uprisen(ad.getAdSource(), type, "no house ad");
            }
            return;
        }
        Context context = container.getContext();
        // The same platform and cid key counts both shows and clicks.
        String key = TelsaVioPushCache.getInstance().buildKey(ad.getPlatformId(), bean.getCid());
        ImageView logo = new ImageView(context);
        // With WRAP_CONTENT height, this makes the height follow the logo's aspect ratio.
        logo.setAdjustViewBounds(true);
        logo.setContentDescription(bean.getPkg());
        Glide.with(context).load(bean.getLogoUrl()).into(logo);
        logo.setOnClickListener(v -> {
            TelsaVioPushCache.getInstance().addClickCount(key);
            TelsaVioUtils.openLanding(context, bean,
                    "&referrer=" + Uri.encode(TelsaVioUtils.buildUtmQuery("telsavio", bean.getCid(), placement)));
        });
        // Replaces anything the container held before.
        container.removeAllViews();
        container.addView(logo, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The show counts once the logo is added, before the picture has finished loading.
        TelsaVioPushCache.getInstance().recordShow(key);
        if (listener != null) {
            listener.whiteboy(ad.getAdSource(), type, placement);
        }
    }
}
