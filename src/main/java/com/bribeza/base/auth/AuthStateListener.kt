package com.bribeza.base.auth

/** Hears that the signed-in user changed. */
interface AuthStateListener {
    /**
     * The callback carries no user, so the new state has to be read elsewhere.
     */
    fun onAuthStateChanged()
}
