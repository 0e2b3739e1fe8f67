package com.bribeza.base.auth

/** Hears that the signed-in user's profile changed. */
interface ProfileStateListener {
    /**
     * The callback carries no profile, so the new profile has to be read elsewhere.
     */
    fun onProfileStateChanged()
}
