/*
 * Publishes a progress value for the task held in the flow by copying its identifying fields into
 * a new record and emitting it as loading.
 */
package com.qualeren.ai.common.viewmodel

import com.qualeren.ai.common.Resource
import com.qualeren.ai.module.templates.bean.SDTaskRecord
import com.qualeren.ai.module.templates.bean.SDTaskStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun CoroutineScope.emitProgress(flow: MutableStateFlow<Resource<SDTaskRecord>>, progress: Int) {
    // Nothing is emitted when the flow holds no task.
    val oldTask = flow.value.data ?: return
    // Only processing tasks get progress; tasks in any other status are left unchanged.
    if (oldTask.status == SDTaskStatus.PROCESSING) {
        // 新建任务数据，未列出的字段取默认值
        val newTask = SDTaskRecord(
            taskId = oldTask.taskId,
            status = oldTask.status,
            pos = oldTask.pos,
            startTimestamp = oldTask.startTimestamp,
            urls = oldTask.urls,
            process = progress
        )
        flow.emit(Resource.loading(newTask))
    }
}
