/*
 * Exposes the login and account endpoints as suspend calls for coroutine callers. Every method
 * except the benefit lookup packs its arguments into a request params object and delegates to a
 * single LoginRemoteDataSource. That data source is created with the repository and kept for its
 * lifetime, and its nullable result is returned unchanged. Only getUserBenefit calls ApiProvider
 * directly and unwraps the result itself.
 */
package com.qualeren.ai.module.login.repository

import com.qualeren.ai.http.ApiProvider
import com.qualeren.ai.http.RequestContent
import com.qualeren.ai.module.login.bean.request.BindAccountParams
import com.qualeren.ai.module.login.bean.request.GoogleSignInParams
import com.qualeren.ai.module.login.bean.response.AccountBindResponse
import com.qualeren.ai.module.login.bean.response.AccountDeleteResponse
import com.qualeren.ai.module.login.bean.response.AccountUnbindResponse
import com.qualeren.ai.module.login.bean.response.LogoutResponse
import com.qualeren.ai.module.login.bean.response.SignInResponse
import com.qualeren.ai.module.login.bean.response.SignInStatusResponse
import com.qualeren.ai.module.login.bean.response.UserBenefitResponse
import com.qualeren.ai.util.dataOrThrow

class LoginRepository {
    /**
     * Each repository builds its own data source here, and nothing lets a caller supply a
     * different one.
     */
    private val remoteDataSource = LoginRemoteDataSource()

    suspend fun bindAccount(accountId: String, accountType : String): AccountBindResponse? {
        return remoteDataSource.bindAccount(BindAccountParams(accountId, accountType))
    }

    suspend fun deleteAccount(): AccountDeleteResponse? {
        return remoteDataSource.deleteAccount()
    }

    suspend fun signInStatus(): SignInStatusResponse? {
        return remoteDataSource.fetchLoginStatus()
    }

    /**
     * The Google ID token is sent exactly as given, and no check on it happens in this class.
     */
    suspend fun googleSignIn(idToken : String): SignInResponse? {
        return remoteDataSource.googleSignIn(GoogleSignInParams(idToken))
    }

    suspend fun logout() : LogoutResponse?{
        return remoteDataSource.logout()
    }

    suspend fun getUserBenefit(): UserBenefitResponse? {
        // Benefits go straight through ApiProvider instead of the remote data source; the raw
        // result is turned into a response, or null on a server error.
        val result = ApiProvider.api().getUserBenefit(RequestContent.create())
        // Only dataOrThrow is wrapped, so anything thrown by the request on the line above still
        // reaches the caller.
        return runCatching { result.dataOrThrow() }.getOrNull()
    }

    /**
     * Unbinding reuses BindAccountParams, so the id and the type go in the same order as for
     * bindAccount.
     */
    suspend fun unbindAccount(accountId: String, accountType: String): AccountUnbindResponse? {
        return remoteDataSource.unbindAccount(BindAccountParams(accountId, accountType))
    }
}
