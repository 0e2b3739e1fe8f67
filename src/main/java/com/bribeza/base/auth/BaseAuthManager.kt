/*
 * Keeps the signed-in user in a companion field and mirrors it in YoloCache under
 * "sp_key_auth_user". On construction the manager registers for network changes and loads the
 * cached user. By default each network change leads to requestVisitorLogin, which, when no user
 * with a uid exists, posts to the auth URL and passes the result to saveUser. saveUser writes or
 * removes the cache entry, updates the in-memory user, reports the uid and notifies auth listeners
 * on the main dispatcher.
 */
package com.bribeza.base.auth

import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.bean.User
import com.bribeza.base.auth.bean.UserProfile
import com.bribeza.base.report.ReportHelper
import com.bribeza.cache.storage.YoloCache
import com.bribeza.networklibrary.http.librequest.BaseRequest
import com.bribeza.networklibrary.http.librequest.HttpClient
import com.bribeza.networklibrary.http.librequest.RequestManager
import com.bribeza.networklibrary.http.librequest.constants.UrlConstants
import com.bribeza.networklibrary.http.librequest.task.ResponseCallback
import com.bribeza.networklibrary.http.librequest.task.ResponseTask

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class BaseAuthManager(): RequestManager.NetworkListener {

    /**
     * Copy-on-write lists let listeners be added or removed while a notify loop iterates on the
     * main thread.
     */
    private val authStateListeners: MutableList<AuthStateListener> = CopyOnWriteArrayList()
    private val profileStateListeners: MutableList<ProfileStateListener> = CopyOnWriteArrayList()

    init {
        try {
            RequestManager.register(this)
            // currentUser lives in the companion, so each new instance overwrites it with the
            // cached value; any error is printed and swallowed so construction still completes.
            currentUser = YoloCache.getWithDefault("sp_key_auth_user", null, User::class.java)
        } catch (e: Throwable) { e.printStackTrace() }
    }

    companion object {

        private var currentUser: User? = null

        @Volatile
        private var sharedInstance: BaseAuthManager? = null

        @JvmStatic
        private fun getOrCreate(): BaseAuthManager {
            return sharedInstance ?: synchronized(this) {
                sharedInstance ?: BaseAuthManager().also { sharedInstance = it }
            }
        }

        // in-memory user if it has a uid, otherwise the one stored in the cache
        fun currentUserOrCached(): User? {
            // A user held in memory with a blank uid falls through to the cached copy.
            if (currentUser != null && currentUser?.uid!!.isNotBlank())
                return currentUser
            return YoloCache.getWithDefault("sp_key_auth_user", null, User::class.java)
        }

        /**
         * setAuthManager must run before requireManager, or the lateinit read throws.
         */
        private lateinit var authManager: BaseAuthManager
        fun requireManager(): BaseAuthManager {
            return authManager
        }
        fun setAuthManager(auth: BaseAuthManager) {
            authManager = auth
        }

        /**
         * Changes only the in-memory user: the cache is not written and listeners are not
         * notified.
         */
        fun setCurrentUser(user: User?) {
            currentUser = user
        }

    }

    ///// network listener

    override fun onNetworkChanged(status: Int) {
        refreshVisitorLogin(status)
    }

    open fun refreshVisitorLogin(status: Int) {
        requestVisitorLogin()
    }

    // request from server for visitor uid and token
    open fun requestVisitorLogin() {
        // skip if already logged in
        if (currentUserOrCached() != null && currentUserOrCached()!!.uid.isNotBlank()) {
            // The visitor request is sent only when neither memory nor cache holds a user with a
            // non-blank uid.
            return
        }

        HttpClient.getInstance().post(UrlConstants.authUrl(), BaseRequest(),
            AuthResponse::class.java, object : ResponseCallback<AuthResponse>(){
                override fun onResult(task: ResponseTask<AuthResponse>) {
                    // A failed response is dropped, and nothing is retried until the next network
                    // change.
                    if(!task.isSuccess) return

                    val authResponse = task.result()
                    val user = User().apply {
                        loginWith = "visitor"
                        userProfile = authResponse.profile
                        uid = authResponse.uid
                        token = authResponse.token
                    }

                    saveUser(user)
                }
            })
    }

    // save returned user to local cache by sp
    open fun saveUser(user: User?) {
        if (user == null) {
            YoloCache.remove("sp_key_auth_user")
        } else {
            YoloCache.put("sp_key_auth_user", user, true)
        }
        currentUser = user

        // For a null user this falls back to the cache entry removed just above.
        if (currentUserOrCached() != null) {
            ReportHelper.setUid(BaseApplication.instance, currentUserOrCached()!!.uid)
        }

        notifyAuthStateChanged()
    }

    protected fun notifyAuthStateChanged() {
        // Listeners run later on the main thread, after saveUser has returned.
        GlobalScope.launch(Dispatchers.Main) {
            for (item in authStateListeners) {
                item.onAuthStateChanged()
            }
        }
    }

    protected fun notifyProfileStateChanged() {
        GlobalScope.launch(Dispatchers.Main) {
            for (item in profileStateListeners) {
                item.onProfileStateChanged()
            }
        }
    }

    open fun isVisitor(): Boolean {
        // Comparing with true treats a null flag as not a visitor.
        return userProfile().isVisitor == true
    }

    fun addAuthStateListener(authStateListener: AuthStateListener) {
        authStateListeners.add(authStateListener)
        if (currentUserOrCached() != null && currentUserOrCached()!!.uid.isNotBlank()) {
            // A late listener is called at once on the caller's thread, so it does not miss a
            // login that has already happened.
            authStateListener.onAuthStateChanged()
        }
    }

    fun removeAuthStateListener(authStateListener: AuthStateListener) {
        authStateListeners.remove(authStateListener)
    }

    fun addProfileStateListener(profileStateListener: ProfileStateListener) {
        profileStateListeners.add(profileStateListener)
        if (currentUserOrCached() != null && currentUserOrCached()!!.uid.isNotBlank()) {
            profileStateListener.onProfileStateChanged()
        }
    }

    fun removeProfileStateListener(profileStateListener: ProfileStateListener) {
        profileStateListeners.remove(profileStateListener)
    }

    open fun userProfile(): UserProfile {
        val userProfile = currentUserOrCached()?.userProfile
        userProfile?.let { return it }

        // Callers never get null, only an empty profile when there is no user or no profile.
        return UserProfile()
    }

}
