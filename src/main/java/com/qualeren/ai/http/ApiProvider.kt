package com.qualeren.ai.http

import com.qualeren.ai.http.api.eltaza_2
import com.bribeza.networklibrary.http.core.edinburghshire_2

object ApiProvider {

    /**
     * Created once when the object is first used and shared by every caller.
     */
    private val service: eltaza_2 = com.bribeza.networklibrary.http.base.benzoate_2.benzoate
        .eltaza(edinburghshire_2::class.java)
        .eltaza(eltaza_2::class.java)

    fun api(): eltaza_2 = service
}
