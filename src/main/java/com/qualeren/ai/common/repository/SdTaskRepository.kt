package com.qualeren.ai.common.repository

import com.qualeren.ai.http.ApiProvider
import com.qualeren.ai.http.RequestContent
import com.qualeren.ai.http.request.SdTaskRequest
import com.qualeren.ai.module.aiart.bean.response.NewSDTaskResult
import com.qualeren.ai.module.aiart.bean.response.SDTaskResult
import com.qualeren.ai.module.templates.bean.SDTaskStatus
import com.qualeren.ai.module.templates.bean.SdTaskType
import com.qualeren.ai.util.dataOrThrow

/**
 * Generation tasks on the server: create one, poll it, upscale a finished one, cancel it and
 * rate it. Server errors are thrown (ResponseErrorException).
 */
class SdTaskRepository {

    suspend fun createTask(request: SdTaskRequest): NewSDTaskResult {
        return ApiProvider.api().sdTaskNew(RequestContent.create(request)).dataOrThrow()
    }

    suspend fun getTask(taskId: String): SDTaskResult {
        return ApiProvider.api().sdTaskCheckV3(RequestContent.create(mapOf("task_id" to taskId))).dataOrThrow()
    }

    /**
     * The task's state for a poller: status 1 finished (urls: its pictures), 2 cancelled or
     * failed, -1 a status the app does not know, 0 still queued or processing. type and extra
     * name the kind of task and its parent task (HD), which the server's answer already covers.
     */
    suspend fun obtainTaskStatus(taskId: String, type: SdTaskType, extra: String): TaskStatus {
        val result = getTask(taskId)
        // Any status not listed below, an unknown code included, gives -1.
        return when (SDTaskStatus.fromCode(result.status)) {
            // A null urls list counts as finished with no pictures.
            SDTaskStatus.FINISH -> TaskStatus(1, result.urls.orEmpty())
            // FINISH_BUT_CANCEL counts as cancelled, so its pictures are not handed out.
            SDTaskStatus.CANCELED, SDTaskStatus.FAILURE, SDTaskStatus.FINISH_BUT_CANCEL -> TaskStatus(2, emptyList())
            SDTaskStatus.IN_QUEUE, SDTaskStatus.PROCESSING -> TaskStatus(0, emptyList())
            else -> TaskStatus(-1, emptyList())
        }
    }

    /**
     * Starts an HD task that upscales the picture at imgUrl num (2 or 3) times; taskId names the
     * task that made it, where the caller knows it.
     */
    suspend fun hdTask(imgUrl: String, num: Int, taskId: String = ""): SDTaskResult {
        // task_id is sent only when it is not blank. Example: (url, 2) sends just img_url and num.
        val body = mapOf("img_url" to imgUrl, "num" to num) + (if (taskId.isBlank()) emptyMap() else mapOf("task_id" to taskId))
        return ApiProvider.api().sdTaskHd(RequestContent.create(body)).dataOrThrow()
    }

    suspend fun cancelTask(taskId: String): Any {
        return ApiProvider.api().sdTaskCancelV2(RequestContent.create(mapOf("task_id" to taskId))).dataOrThrow()
    }

    suspend fun likeTask(taskId: String, likeStatus: Int): Any {
        return ApiProvider.api()
            .sdTaskLikeStatus(RequestContent.create(mapOf("task_id" to taskId, "like_status" to likeStatus)))
            .dataOrThrow()
    }

    /**
     * Status values are 1 finished, 2 cancelled or failed, 0 pending and -1 unknown.
     */
    data class TaskStatus(val status: Int, val urls: List<String>)
}
