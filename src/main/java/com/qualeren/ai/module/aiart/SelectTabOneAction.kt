package com.qualeren.ai.module.aiart

/** Listener to select tab one. */
class SelectTabOneAction(private val fragment: AiArtResultFragment) : () -> Unit {
    /**
     * Always selects tab index 1.
     */
    override fun invoke() = fragment.navigateToGenerate(1)
}
