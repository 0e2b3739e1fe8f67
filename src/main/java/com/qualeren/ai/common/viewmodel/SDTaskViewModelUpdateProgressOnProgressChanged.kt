package com.qualeren.ai.common.viewmodel

import com.qualeren.ai.common.ApiResult
import com.qualeren.ai.module.templates.bean.SDTaskData
import com.qualeren.ai.module.templates.bean.SDTaskStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun CoroutineScope.emitProgress(flow: MutableStateFlow<ApiResult<SDTaskData>>, progress: Int) {
    // Nothing is emitted while the flow holds no task data.
    val oldTask = flow.value.data ?: return
    // Progress is applied only while processing, so a late update can't overwrite a finished or
    // failed task.
    if (oldTask.status == SDTaskStatus.PROCESSING) {
        // 新建任务数据，未列出的字段取默认值
        val newTask = SDTaskData(
            taskId = oldTask.taskId,
            status = oldTask.status,
            type = oldTask.type,
            prompt = oldTask.prompt,
            imgUrl = oldTask.imgUrl,
            progress = progress
        )
        flow.emit(ApiResult.success(newTask))
    }
}
