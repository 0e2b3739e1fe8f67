package com.qualeren.ai.module.aiart

import com.qualeren.ai.module.aiart.adapter.InspirationListAdapter
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Creates the adapter for the result page's more-inspiration list. */
internal object AiArtResultMoreInspirationAdapterProducer : Lambda<InspirationListAdapter>(0), Function0<InspirationListAdapter> {
    /**
     * A new adapter is made on each call; caching is left to the caller.
     */
    override fun invoke(): InspirationListAdapter {
        return InspirationListAdapter()
    }
}
