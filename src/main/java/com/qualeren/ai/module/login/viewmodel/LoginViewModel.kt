/*
 * Runs account operations through LoginRepository on viewModelScope and reports each one as a
 * Resource on its own SharedFlow: loading first, then either success with the response or error
 * with the exception message. These flows have no replay, so a screen sees results only while it
 * is collecting. bindAccount is different: it suspends and returns its Result to the caller.
 * onBindFailed turns a bind failure into a sign-in error. saveSignIn stores the signed-in user in
 * BaseAuthManager and HomeCache, and sets the UserManager logged-in flag.
 */
package com.qualeren.ai.module.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualeren.ai.common.UserManager
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.common.Resource
import com.qualeren.ai.module.login.bean.response.AccountBindResponse
import com.qualeren.ai.module.login.bean.response.AccountDeleteResponse
import com.qualeren.ai.module.login.bean.response.AccountUnbindResponse
import com.qualeren.ai.module.login.bean.response.LogoutResponse
import com.qualeren.ai.module.login.bean.response.SignInResponse
import com.qualeren.ai.module.login.bean.response.UserProfile
import com.qualeren.ai.module.login.repository.LoginRepository
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.base.auth.bean.User
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {
    
    private val repository = LoginRepository()
    
    /**
     * Each pair keeps the mutable flow private so only this class emits; callers collect the
     * read-only view.
     */
    private val _signIn = MutableSharedFlow<Resource<SignInResponse>>()
    val signInResult: SharedFlow<Resource<SignInResponse>> = _signIn.asSharedFlow()
    private val _logout = MutableSharedFlow<Resource<LogoutResponse>>()
    val logoutResult: SharedFlow<Resource<LogoutResponse>> = _logout.asSharedFlow()
    private val _unbind = MutableSharedFlow<Resource<AccountUnbindResponse>>()
    val unbindResult: SharedFlow<Resource<AccountUnbindResponse>> = _unbind.asSharedFlow()
    private val _delete = MutableSharedFlow<Resource<AccountDeleteResponse>>()
    val deleteResult: SharedFlow<Resource<AccountDeleteResponse>> = _delete.asSharedFlow()

    fun googleSignIn(idToken: String) {
        viewModelScope.launch {
            _signIn.emit(Resource.loading())
            runCatching { repository.googleSignIn(idToken) }.onSuccess { response ->
                _signIn.emit(Resource.success(response))
            }.onFailure {
                // A throwable with no message yields an error with an empty string. The stack
                // trace is printed after the emit.
                _signIn.emit(Resource.error(it.message ?: "", null))
                it.printStackTrace()
            }
        }
    }
    
    /**
     * No flow is touched here. A failure comes back as a failed Result, not as an error Resource.
     */
    suspend fun bindAccount(
        uid: String,
        token: String,
    ): Result<AccountBindResponse?> {
       return runCatching { repository.bindAccount(uid, token) }
    }

    fun logout() {
        viewModelScope.launch {
            _logout.emit(Resource.loading())
            runCatching { repository.logout() }.onSuccess { data ->
                clearUser()
                _logout.emit(Resource.success(data))
            }.onFailure {
                _logout.emit(Resource.error(it.message ?: "", null))
                it.printStackTrace()
            }
        }
    }

    // Save user from API sign-in response, including profile
    fun saveSignIn(resp: SignInResponse) {
        val u = User().apply {
            loginWith = "user"
            uid = resp.uid
            token = resp.token
            // Map profile into user_profile accordingly (google first, then facebook)
            val p: UserProfile? = resp.google ?: resp.facebook
            p?.let { apiProfile ->
                val bp = com.bribeza.base.auth.bean.UserProfile()
                
                bp.email = apiProfile.mail
                bp.avatar = apiProfile.avatar
                bp.catName = apiProfile.catName
                bp.channel = apiProfile.cnl
                bp.phone = apiProfile.phone
                bp.nickname = apiProfile.nickname
                // Base profile keeps plat as a list
                bp.plat = arrayListOf(apiProfile.plat)
                userProfile = bp
            }
        }
        // Persist the signed-in user
        BaseAuthManager.requireManager().saveUser(u)

        // Also cache the API SignInResponse
        HomeCache.setLoginUserInfo(resp)

        UserManager.setLoggedIn(true)
    }

    fun checkLoginStatus() {
        viewModelScope.launch {
            // The status result is discarded; only a failure has an effect, a printed stack trace.
            runCatching { repository.signInStatus() }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun unbindAccount() {
        viewModelScope.launch {
            // With no current or cached user, the coroutine ends before loading is emitted, so
            // collectors of unbindResult get nothing.
            val user = BaseAuthManager.currentUserOrCached() ?: return@launch
            _unbind.emit(Resource.loading())
            runCatching { repository.unbindAccount(user.uid, user.token) }.onSuccess { data ->
                _unbind.emit(Resource.success(data))
            }.onFailure {
                _unbind.emit(Resource.error(it.message ?: "", null))
                it.printStackTrace()
            }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            _delete.emit(Resource.loading())
            runCatching { repository.deleteAccount() }.onSuccess { data ->
                _delete.emit(Resource.success(data))
                // Success is emitted before the user is cleared, the reverse of logout's order.
                clearUser()
            }.onFailure {
                _delete.emit(Resource.error(it.message ?: "", null))
                it.printStackTrace()
            }
        }
    }

    /**
     * The platform account could not be bound after a sign-in: the sign-in is reported as failed.
     */
    fun onBindFailed() {
        viewModelScope.launch {
            // Reuses the sign-in flow, so a collector of signInResult can see this error after an
            // earlier success.
            _signIn.emit(Resource.error("bind failed", null))
        }
    }

    fun clearUser() {
        UserManager.clearUser()
    }

}
