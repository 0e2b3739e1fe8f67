package com.qualeren.ai.data.model

import com.google.gson.annotations.SerializedName

/**
 * A batch of the user's actions for /action.
 */
data class ActionParams(
    @SerializedName("actions")
    var actions: List<ActionInfo> = emptyList()
)
