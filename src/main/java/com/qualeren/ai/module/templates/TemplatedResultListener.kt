/*
 * Handles a fragment result by processing the HD picture when the templatedResult flag is true. A
 * missing flag reads as false.
 */
package com.qualeren.ai.module.templates

import android.os.Bundle

internal class TemplatedResultListener(
    private val fragment: TemplateEditorFragment
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("templatedResult")) {
            fragment.handleHdPicture()
        }
    }
}
