/*
 * Holds the server's is_deleted flag; isDeleted returns it unchanged as an Int.
 */
package com.qualeren.ai.module.login.bean.response

import com.google.gson.annotations.SerializedName

/** isDeleted 1: the account is gone. */
data class AccountDeleteResponse(
    @SerializedName("is_deleted")
    var deleted: Int = 0
) {
    fun isDeleted(): Int = deleted
}
