package com.qualeren.ai.module.aiart

private suspend fun collectSensitiveCheck(fragment: AiArtGeneratingFragment) {
    // Suspends for as long as the flow keeps emitting, handling each result in turn.
    fragment.viewModel().sensitiveCheckFlow.collect(SensitiveCheckCollector(fragment))
}
