/*
 * Loads the originPath of each non-null emitted LocalMedia into the binding's promptBackground
 * view with Glide.
 */
package com.qualeren.ai.module.aiart.dialog

import com.bumptech.glide.Glide
import com.qualeren.ai.data.model.media.LocalMedia
import kotlinx.coroutines.flow.FlowCollector

internal class MediaCollector(
    private val dialog: AiArtGenerateDialog,
) : FlowCollector<LocalMedia?> {
    override suspend fun emit(value: LocalMedia?) {
        // Null emissions are ignored, so the previous image stays in place.
        value?.let {
            dialog.binding.let { wps ->
                Glide.with(dialog).load(it.originPath).into(wps.promptBackground)
            }
        }
    }
}
