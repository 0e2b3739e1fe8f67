package com.qualeren.ai.module.aiart.bean.response

import com.google.gson.annotations.SerializedName

/**
 * A generation task as the server reports it: status (SDTaskStatus codes: 0 queued, 1 processing,
 * 2 finished, 3 cancelled, 4 failed, 5 finished but cancelled), queue rank, result URLs and the
 * video generations left.
 */
data class SDTaskResult(
    @SerializedName("task_id")
    var taskId: String? = null,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("pos")
    var pos: Int? = null,
    @SerializedName("urls")
    var urls: List<String>? = null,
    @SerializedName("video_times")
    var videoTimes: Int? = null
)
