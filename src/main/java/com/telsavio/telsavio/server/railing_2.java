/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): its own house ads, of which no server hands any out here. Only the members
 * this app calls.
 */
package com.telsavio.telsavio.server;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

import java.util.List;

/** The house ads kept on the device from the last answer of the house-ad server. */
public class railing_2 {
    public List<TelsaVioPushBean> benzoate;
}
