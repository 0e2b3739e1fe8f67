/*
 * Passes a style id from a result Bundle to displaySelectedStyle.
 */
package com.qualeren.ai.module.aiart.dialog

import android.os.Bundle

/**
 * 参数对话框风格选择
 */
internal class StyleSelectedResultCallback(private val dialog: AiArtGenerateDialog) :
    Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing key reads as empty; blank ids are dropped, so the current style stays.
        val styleId = bundle.getString("styleId", "")
        if (styleId.isNotBlank()) {
            dialog.displaySelectedStyle(styleId)
        }
    }
}
