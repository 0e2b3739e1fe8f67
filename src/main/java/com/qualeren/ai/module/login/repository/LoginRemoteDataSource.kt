/*
 * Wraps the account endpoints used by the login flow: deleting the account, checking sign-in
 * status, logging out, binding, unbinding and Google sign-in. Every method fetches the service
 * from ApiProvider.api() at call time and builds the body through RequestContent.create. Each
 * returns whatever dataOrThrow yields, so callers deal with its outcome inside their own
 * coroutine.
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
import com.qualeren.ai.util.dataOrThrow

/**
 * Each call sends a request body from RequestContent.create and returns only the data that
 * dataOrThrow takes out of the wrapped response.
 */
class LoginRemoteDataSource {

    // 删除账号
    suspend fun deleteAccount(): AccountDeleteResponse {
        // Calls without parameters still send a body, built by the no-argument create().
        return ApiProvider.api().deleteAccount(RequestContent.create())
            .dataOrThrow()
    }

    // 获取账号登录态
    suspend fun fetchLoginStatus(): SignInStatusResponse {
        return ApiProvider.api().fetchLoginStatus(RequestContent.create())
            .dataOrThrow()
    }

    // 账号登出
    suspend fun logout(): LogoutResponse {
        return ApiProvider.api().logout(RequestContent.create())
            .dataOrThrow()
    }

    // 绑定账号
    suspend fun bindAccount(params: BindAccountParams): AccountBindResponse {
        return ApiProvider.api().bindAccount(RequestContent.create(params))
            .dataOrThrow()
    }

    // 解绑账号
    suspend fun unbindAccount(params: BindAccountParams): AccountUnbindResponse {
        // Unbinding takes the same BindAccountParams as bindAccount, so both accept the same
        // fields.
        return ApiProvider.api().unbindAccount(RequestContent.create(params))
            .dataOrThrow()
    }

    // 谷歌账号登录
    suspend fun googleSignIn(params: GoogleSignInParams): SignInResponse {
        // Google sign-in returns a SignInResponse rather than an account-specific response type.
        return ApiProvider.api().googleSignIn(RequestContent.create(params))
            .dataOrThrow()
    }

}
