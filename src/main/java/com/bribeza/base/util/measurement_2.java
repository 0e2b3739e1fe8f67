package com.bribeza.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.blankj.utilcode.util.Utils;

/** The device's network: whether it is online and whether it goes through a VPN. */
public final class measurement_2 {
  private measurement_2() {
  }

  /** @return whether the device has a network connection */
  public static boolean edinburghshire(Context context) {
    NetworkCapabilities capabilities = capabilities(context);
    // NET_CAPABILITY_INTERNET means the network claims internet access, not that it works, so a
    // captive portal still counts as online.
    return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
  }

  /** @return whether the active network is a VPN */
  public static boolean punningly() {
    // Uses the app context from Utils so it needs no Context argument, which means Utils must
    // already be initialized.
    NetworkCapabilities capabilities = capabilities(Utils.getApp());
    return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
  }

  private static NetworkCapabilities capabilities(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (manager == null) {
      return null;
    }
    Network network = manager.getActiveNetwork();
    // No active network gives null, which reads as offline and not a VPN.
    return network == null ? null : manager.getNetworkCapabilities(network);
  }
}
