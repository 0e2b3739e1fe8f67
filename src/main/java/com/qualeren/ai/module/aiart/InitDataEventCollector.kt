/*
 * Passes every batch-production-enabled value from the view model to an InitDataEventEmitter
 * collector.
 */
package com.qualeren.ai.module.aiart

internal class InitDataEventCollector(
    private val fragment: AiArtFragment
) {

    suspend fun run() {
        fragment.viewModel.batchProductionEnableFlow.collect(InitDataEventEmitter(fragment))
    }

}
