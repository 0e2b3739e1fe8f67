/*
 * Suspends while collecting flagged-word lists and hands each to a collector that shows them.
 */
package com.qualeren.ai.module.aiart

internal suspend fun observeSensitiveWords(fragment: AiArtResultFragment) {
    val collector = SensitiveWordsCollector(fragment)
    fragment.generateViewModel.sensitiveWordsFlow.collect(collector)
}
