package com.qualeren.ai.common

import com.bribeza.base.auth.AuthStateListener
import com.bribeza.base.auth.BaseAuthManager

/**
 * The app's user: makes sure there is one (a visitor login when nobody has signed in) and tells
 * when it is ready.
 */
object UserManager {

    private val auth: BaseAuthManager by lazy {
        BaseAuthManager().also { BaseAuthManager.setAuthManager(it) }
    }

    /** Signs in a visitor if nobody is signed in; the callback hears true once a user is there. */
    fun refresh(callback: (Boolean) -> Unit = {}) {
        val manager = auth
        if (BaseAuthManager.currentUserOrCached()?.uid?.isNotBlank() == true) {
            callback(true)
            return
        }
        manager.addAuthStateListener(object : AuthStateListener {
            override fun onAuthStateChanged() {
                manager.removeAuthStateListener(this)
                callback(true)
            }
        })
        manager.requestVisitorLogin()
    }
}
