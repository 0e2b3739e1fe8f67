/*
 * Feeds every sensitive-check result from the fragment's view model into a
 * SensitiveCheckCollector.
 */
package com.qualeren.ai.module.aiart

internal suspend fun collectSensitiveCheck(fragment: AiArtGeneratingFragment) {
    fragment.aiArtViewModel.requestSensitive.collect(SensitiveCheckCollector(fragment))
}
