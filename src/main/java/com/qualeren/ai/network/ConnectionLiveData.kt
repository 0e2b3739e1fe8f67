/*
 * Publishes whether the device is online as a LiveData<Boolean> while it has active observers.
 * onActive first sets the current state at once, then registers a system listener chosen by API
 * level: the default-network callback from API 24, a cellular-or-Wi-Fi network request from 21 to
 * 23, and a CONNECTIVITY_ACTION broadcast receiver below 21. Network callbacks post their results
 * from system threads, while the receiver and the first read set the value directly. onInactive
 * removes whichever listener onActive registered, so each activation is paired with one removal.
 */
package com.qualeren.ai.network

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData
import com.qualeren.ai.util.NetworkUtils

class ConnectionLiveData(val context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Kept as a field so both register helpers build their request from it. The init block limits
     * matching to networks whose transport is cellular or Wi-Fi.
     */
    private val networkRequestBuilder = NetworkRequest.Builder()

    init {
        networkRequestBuilder
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun registerNetworkCallbackApi23() {
        connectivityManager.registerNetworkCallback(
            networkRequestBuilder.build(),
            createNetworkCallbackApi23()
        )
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun registerNetworkCallbackApi21() {
        connectivityManager.registerNetworkCallback(
            networkRequestBuilder.build(),
            createNetworkCallbackApi21()
        )
    }

    /**
     * Holds the callback last created by either factory. onInactive unregisters this instance, so
     * on API 21 and up it must be set by onActive before onInactive runs.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    private fun createNetworkCallbackApi21(): ConnectivityManager.NetworkCallback {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) throw IllegalAccessError("Accessing wrong API version")
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // On API 21 and 22 the value follows only availability events and does not consult
                // NetworkUtils.
                postValue(true)
            }

            override fun onLost(network: Network) {
                postValue(false)
            }
        }
        return networkCallback
    }

    private fun createNetworkCallbackApi23(): ConnectivityManager.NetworkCallback {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) throw IllegalAccessError("Accessing wrong API version")
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // Recomputes the value through NetworkUtil in the same way as updateState, and
                // ignores the capabilities passed in. Callbacks come on a system thread, so the
                // value is posted to the main thread.
                postValue(!NetworkUtils.isOffline())
            }

            override fun onLost(network: Network) {
                postValue(false)
            }
        }
        return networkCallback
    }

    override fun onActive() {
        super.onActive()
        // Sets the value right away so observers don't wait for the first callback. setValue is
        // allowed here because LiveData calls onActive on the main thread.
        updateState()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                // From API 24 the callback tracks only the default network instead of the
                // cellular/Wi-Fi request, and it reuses the API 23 callback body.
                connectivityManager.registerDefaultNetworkCallback(createNetworkCallbackApi23())
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                registerNetworkCallbackApi23()
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                registerNetworkCallbackApi21()
            }
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP -> {
                // Below API 21 the broadcast only signals that something changed. The receiver
                // then re-reads the state through updateState.
                context.registerReceiver(
                    networkReceiver,
                    IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                )
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                // Removes the instance stored in networkCallback, which is the one the latest
                // onActive created, on every path from API 21 upward.
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP -> {
                context.unregisterReceiver(networkReceiver)
            }
        }
    }

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateState()
        }
    }

    private fun updateState() {
        // setValue needs the main thread. Both callers, onActive and the receiver's onReceive, run
        // there by default.
        setValue(!NetworkUtils.isOffline())
    }

}
