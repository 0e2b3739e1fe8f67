/*
 * Refreshes an HD_PICTURE task, passing both ids, until the enclosing scope is no longer active.
 */
package com.qualeren.ai.common.viewmodel

import com.qualeren.ai.module.templates.bean.SdTaskType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 *  修补画质，轮询快点
 */

internal suspend fun CoroutineScope.pollHdTask(viewModel: SDTaskViewModel, taskId: String, sdTaskId: String) {
    while (isActive) {
        viewModel.updateSdTask(taskId = taskId, type = SdTaskType.HD_PICTURE, sdTaskId = sdTaskId)
        // This loop polls twice as often as the create-task loop.
        delay(1500)
    }
}
