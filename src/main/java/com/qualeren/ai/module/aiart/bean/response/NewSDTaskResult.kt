package com.qualeren.ai.module.aiart.bean.response

import com.google.gson.annotations.SerializedName

/**
 * The answer to a new generation task: the task's id and whether the server counts the user as
 * VIP (1) or not (0).
 */
data class NewSDTaskResult(
    @SerializedName("task")
    var task: Task? = null,
    @SerializedName("is_vip")
    var isVip: Int? = null
) {
    /**
     * Both task and taskId can be null, so read the id as task?.taskId.
     */
    data class Task(
        @SerializedName("task_id")
        var taskId: String? = null
    )
}
