package com.qualeren.ai.module.aiart

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows whether batch production is open to the user: the PRO badge beside the count shows while
 * it is not.
 */
internal class InitDataEventEmitter(
    private val fragment: AiArtFragment
) : FlowCollector<Boolean> {

    /**
     * Runs once for each emitted value and touches a view, so collect it on the main thread. When
     * true, the PRO badge is hidden.
     */
    override suspend fun emit(value: Boolean) {
        fragment.binding.batchProductionPro.isVisible = !value
    }
}
