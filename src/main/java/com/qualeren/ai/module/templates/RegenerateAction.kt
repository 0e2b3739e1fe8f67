/*
 * Zero-argument action that runs the fragment's regenerate step.
 */
package com.qualeren.ai.module.templates

internal class RegenerateAction(
    private val fragment: TemplateEditorFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.regenerate()
    }
}
