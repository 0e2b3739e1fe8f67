package com.qualeren.ai.module.login.bean.response

/**
 * One row of the account screen: a sign-in platform, its linked mail, whether it is bound and
 * whether it is the current sign-in.
 */
data class AccountLoginInfo(
    var type: String = "",
    var email: String = "",
    var isBind: Boolean = false,
    var login: Boolean = false
)
