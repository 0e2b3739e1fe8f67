package com.qualeren.ai.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bribeza.base.auth.AuthStateListener
import com.bribeza.base.auth.BaseAuthManager
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.module.login.repository.LoginRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The app's user: makes sure there is one (a visitor login when nobody has signed in) and tells
 * when it is ready.
 */
object UserManager {

    private val auth: BaseAuthManager by lazy {
        // The manager is created on first use and installed as the shared BaseAuthManager at that
        // moment.
        BaseAuthManager().also { BaseAuthManager.setAuthManager(it) }
    }

    private val loginLiveData by lazy {
        MutableLiveData(BaseAuthManager.currentUserOrCached()?.loginWith == "user")
    }

    /** True while a signed-in account, not a visitor, is the user. */
    fun loginState(): LiveData<Boolean> = loginLiveData

    fun setLoggedIn(loggedIn: Boolean) {
        // postValue allows a call from any thread. The new value reaches observers on a later
        // main-thread pass.
        loginLiveData.postValue(loggedIn)
    }

    /** Signs the account out on this device: no user and no stored sign-in are left. */
    fun clearUser() {
        auth.saveUser(null)
        HomeCache.setLoginUserInfo(null)
        setLoggedIn(false)
    }

    /** After a sign-in, sign-out or deletion: the state is read again, and a visitor signs in if nobody is. */
    fun onLoginStateChanged(callback: (Boolean) -> Unit) {
        setLoggedIn(BaseAuthManager.currentUserOrCached()?.loginWith == "user")
        refresh(callback)
    }

    /**
     * Signs in a visitor if nobody is signed in, then reads the user's benefits (video times) from
     * the server; the callback hears true once a user is there and the benefits came.
     */
    fun refresh(callback: (Boolean) -> Unit = {}) {
        val manager = auth
        // A cached user with a uid already counts as present, so no visitor login is made.
        if (BaseAuthManager.currentUserOrCached()?.uid?.isNotBlank() == true) {
            fetchBenefit(callback)
            return
        }
        manager.addAuthStateListener(object : AuthStateListener {
            override fun onAuthStateChanged() {
                // The listener is removed on the first change, so later auth changes do not fetch
                // benefits again for this callback.
                manager.removeAuthStateListener(this)
                fetchBenefit(callback)
            }
        })
        manager.requestVisitorLogin()
    }

    private fun fetchBenefit(callback: (Boolean) -> Unit) {
        MainScope().launch {
            // getUserBenefit answers null for a server error but throws when the network fails
            val benefit = runCatching { LoginRepository().getUserBenefit() }.getOrNull()
            benefit?.let { setVideoTimes(it.videoTimes.toLong()) }
            // The callback gets false when the network or the server failed, even if a user
            // exists.
            callback(benefit != null)
        }
    }

    private val videoTimesLiveData = MutableLiveData<Long>()

    /** Video generations the user has left, as the server last reported them; null until then. */
    val videoTimes: LiveData<Long> get() = videoTimesLiveData

    /** Call on the main thread. */
    fun setVideoTimes(times: Long) {
        // This uses setValue, not postValue, so a call off the main thread throws.
        videoTimesLiveData.value = times
    }
}
