package com.bribeza.iap.server.response.purchase

import java.io.Serializable

/** Which promotion (and which of its A/B groups) a purchase came from, for the funnel report. */
data class ComboInfo(
    val promotionName: String,
    val groupIndex: String,
) : Serializable
