package com.qualeren.ai.util.purchase

/** Hears the user's VIP state: at once when added, then on every change. */
fun interface VipStateListener {
    /**
     * Also called once on registration, so a listener needs no separate first read.
     */
    fun onVipStateChanged(isVip: Boolean)
}
