package com.qualeren.ai.data.model

import java.io.Serializable

/** The VIP template the user wanted when the purchase page opened: page, kind and template id. */
data class UdPayVipTemplateBean(
    val pageSource: String = "",
    val type: String = "",
    val tplId: String = "",
) : Serializable
