/*
 * Picks a random guide inspiration from the view model's current state, selects it, then selects
 * its related style.
 */
package com.qualeren.ai.module.aiart

internal class RandomGuideInspirationProvider(
    private val fragment: AiArtFragment
) : () -> Unit {

    override fun invoke() {
        // Null or empty data makes this a no-op.
        fragment.viewModel.guideInspirationsStateFlow.value.data?.takeIf { it.isNotEmpty() }?.also {
            val inspiration = it.random()
            fragment.viewModel.selectInspiration(inspiration)
            fragment.selectStyle(inspiration.relationStyleId)
        }
    }

}
