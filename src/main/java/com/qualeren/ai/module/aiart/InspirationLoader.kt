/*
 * Collects inspiration lists from the view model and replaces the inspiration adapter's contents
 * with each one.
 */
package com.qualeren.ai.module.aiart

class InspirationLoader(private val fragment: AiArtResultFragment) {
    suspend fun load() {
        fragment.generateViewModel.inspirations.collect { list ->
            fragment.moreInspirationAdapter.replaceInspirations(list)
        }
    }
}
