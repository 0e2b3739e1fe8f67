/*
 * Selects the style whose id arrives in a fragment result bundle.
 */
package com.qualeren.ai.module.aiart

import android.os.Bundle

internal class StyleIdResultListener(
    private val fragment: AiArtFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing key yields an empty string, which the blank check skips.
        val styleId = bundle.getString("styleId", "")
        if (styleId.isNotBlank()) {
            fragment.selectStyle(styleId)
        }
    }

}
