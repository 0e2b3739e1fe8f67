/*
 * Keeps asking the view model to refresh one task until the enclosing coroutine scope stops being
 * active.
 */
package com.qualeren.ai.common.viewmodel

import com.qualeren.ai.module.templates.bean.SdTaskType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 *  用个不停：定时器
 */

internal suspend fun CoroutineScope.pollCreateSdTask(viewModel: SDTaskViewModel, taskId: String, type: SdTaskType) {
    while (isActive) {
        viewModel.updateSdTask(taskId = taskId, type = type)
        // A three-second pause, and the point where cancellation ends the loop.
        delay(3000)
    }
}
