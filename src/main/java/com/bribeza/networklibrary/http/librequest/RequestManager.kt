/*
 * register adds a listener once and, on the first call only, registers one default-network
 * callback. That callback fans each change out to every listener. Listeners run on
 * ConnectivityManager's callback thread, not the main thread, and stay registered for the life of
 * the process.
 */
package com.bribeza.networklibrary.http.librequest

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.blankj.utilcode.util.Utils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells its listeners when the default network comes up (NETWORK_AVAILABLE) or goes away
 * (NETWORK_LOST). It watches the network from the first register call on.
 */
object RequestManager {

    const val NETWORK_LOST = 0
    const val NETWORK_AVAILABLE = 1

    private val listeners = CopyOnWriteArrayList<NetworkListener>()
    /**
     * Read and written only inside the synchronized watch.
     */
    private var watching = false

    fun register(listener: NetworkListener) {
        // addIfAbsent keeps a listener registered twice from hearing each change twice.
        listeners.addIfAbsent(listener)
        watch()
    }

    @Synchronized
    private fun watch() {
        if (watching) return
        val connectivity = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = notifyListeners(NETWORK_AVAILABLE)

            override fun onLost(network: Network) = notifyListeners(NETWORK_LOST)
        })
        // Set after registering, so a later register call returns early and never adds a second
        // system callback.
        watching = true
    }

    private fun notifyListeners(status: Int) {
        listeners.forEach { it.onNetworkChanged(status) }
    }

    interface NetworkListener {
        fun onNetworkChanged(status: Int)
    }
}
