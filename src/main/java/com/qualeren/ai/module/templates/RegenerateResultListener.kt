/*
 * Handles a fragment result. Code 1 regenerates directly, and 2 simulates a tap on the regenerate
 * button. Any other value is ignored, including a missing key, which reads as 0.
 */
package com.qualeren.ai.module.templates

import android.os.Bundle

internal class RegenerateResultListener(
    private val fragment: TemplateEditorFragment
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (bundle.getInt("regenerateResult")) {
            1 -> fragment.regenerate()
            2 -> fragment.binding.regenerate.performClick()
        }
    }
}
