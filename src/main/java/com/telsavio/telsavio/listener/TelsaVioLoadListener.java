/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): its own house ads, of which no server hands any out here. Only the members
 * this app calls.
 */
package com.telsavio.telsavio.listener;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

/** Hears how a house-ad load ends. */
public interface TelsaVioLoadListener {
    void onLoad(TelsaVioPushBean pushBean);

    void onLoadFailed();
}
