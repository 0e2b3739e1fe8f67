/*
 * Suspends while collecting tab indexes, highlighting the matching tab each time.
 */
package com.qualeren.ai.module.aiart

internal suspend fun observeSelectedTab(fragment: AiArtResultFragment) {
    fragment.generateViewModel.hdMultipleLiveData.collect(TabSelectionCollector(fragment))
}
