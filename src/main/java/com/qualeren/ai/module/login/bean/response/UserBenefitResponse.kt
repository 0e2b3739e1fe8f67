package com.qualeren.ai.module.login.bean.response

import com.google.gson.annotations.SerializedName

/** The generations left to the user. */
data class UserBenefitResponse(
    @SerializedName("video_times")
    var videoTimes: Int = 0,
    @SerializedName("image_times")
    var imageTimes: Int = 0
)
