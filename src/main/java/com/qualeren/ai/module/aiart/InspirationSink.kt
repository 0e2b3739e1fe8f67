package com.qualeren.ai.module.aiart

import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that drops every value, used where only the act of collecting the flow matters.
 */
internal object InspirationSink : FlowCollector<AiArtInspiration?> {
    override suspend fun emit(value: AiArtInspiration?) {
        // Keeps the flow collected; emitted values are ignored.
    }

}
