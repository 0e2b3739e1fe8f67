/*
 * Builds one ApiService when the object loads, from what ApiManager.getApi returns for
 * edinburghshire_2, and api() hands out that same instance.
 */
package com.qualeren.ai.http

import com.qualeren.ai.http.api.ApiService
import com.bribeza.networklibrary.http.base.ApiManager
import com.bribeza.networklibrary.http.core.edinburghshire_2

object ApiProvider {

    private val service: ApiService = ApiManager
        .getApi(edinburghshire_2::class.java)
        .create(ApiService::class.java)

    fun api(): ApiService = service
}
