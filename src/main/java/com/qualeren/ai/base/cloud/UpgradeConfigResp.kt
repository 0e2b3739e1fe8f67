package com.qualeren.ai.base.cloud

import java.io.Serializable

/**
 * The newest app version the server offers and how to offer it: popup texts, whether the upgrade
 * is forced, and where its link opens (0 in the browser, otherwise in the app).
 */
data class UpgradeConfigResp(
    val mVersionName: String = "0",
    val mUpdateTitle: String = "",
    val mDesc: String = "",
    val mBtnTitle: String = "",
    val mIsForceVersion: Boolean = false,
    val mJumpType: Int = 0,
    val mUpdateLinkUrl: String = "",
) : Serializable
