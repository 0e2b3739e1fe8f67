package com.qualeren.ai.module.aiart

import com.qualeren.ai.module.aiart.adapter.AiArtPictureAdapter
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Creates the adapter for the result page's result list. */
internal object AiArtResultAdapterProducer : Lambda<AiArtPictureAdapter>(0), Function0<AiArtPictureAdapter> {
    override fun invoke(): AiArtPictureAdapter {
        // The constructor argument 10 is passed as is; its meaning belongs to ResultAdapter.
        return AiArtPictureAdapter(10)
    }
}
