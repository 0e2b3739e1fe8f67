package com.qualeren.ai.module.login.repository

import com.qualeren.ai.http.HttpClient
import com.qualeren.ai.http.RequestContent
import com.qualeren.ai.module.login.bean.request.BindAccountParams
import com.qualeren.ai.module.login.bean.request.GoogleSignInParams
import com.qualeren.ai.module.login.bean.response.AccountBindResponse
import com.qualeren.ai.module.login.bean.response.AccountDeleteResponse
import com.qualeren.ai.module.login.bean.response.AccountUnbindResponse
import com.qualeren.ai.module.login.bean.response.LogoutResponse
import com.qualeren.ai.module.login.bean.response.SignInResponse
import com.qualeren.ai.module.login.bean.response.SignInStatusResponse
import com.qualeren.ai.util.HttpResultUtils

/**
 * Each call sends a request body from RequestContent.create and returns only the data that
 * HttpResultUtils.extractData takes out of the wrapped response.
 */
class LoginRemoteDataSource {

    // 删除账号
    suspend fun deleteAccount(): AccountDeleteResponse {
        // The calls that take no parameters still send a body from RequestContent.create() with no
        // argument.
        return HttpResultUtils.extractData(
            HttpClient.accountApi().deleteAccount(RequestContent.create())
        )
    }

    // 获取账号登录态
    suspend fun fetchLoginStatus(): SignInStatusResponse {
        return HttpResultUtils.extractData(
            HttpClient.accountApi().fetchLoginStatus(RequestContent.create())
        )
    }

    // 账号登出
    suspend fun logout(): LogoutResponse {
        return HttpResultUtils.extractData(
            HttpClient.accountApi().logout(RequestContent.create())
        )
    }

    // 绑定账号
    suspend fun bindAccount(params: BindAccountParams): AccountBindResponse {
        return HttpResultUtils.extractData(
            HttpClient.accountApi().bindAccount(RequestContent.create(params))
        )
    }

    // 解绑账号
    suspend fun unbindAccount(params: BindAccountParams): AccountUnbindResponse {
        // Unbind takes the same BindAccountParams type as bind, so both requests are built from
        // the same parameter shape.
        return HttpResultUtils.extractData(
            HttpClient.accountApi().unbindAccount(RequestContent.create(params))
        )
    }

    // 谷歌账号登录
    suspend fun googleSignIn(params: GoogleSignInParams): SignInResponse {
        return HttpResultUtils.extractData(
            HttpClient.accountApi().googleSignIn(RequestContent.create(params))
        )
    }

}
