package com.qualeren.ai.module.aiart

import com.qualeren.ai.module.aiart.adapter.MoreInspirationAdapter
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Creates the adapter for the result page's more-inspiration list. */
internal object AiArtResultMoreInspirationAdapterProducer : Lambda(0), Function0<MoreInspirationAdapter> {
    /**
     * A new adapter is made on each call; caching is left to the caller.
     */
    override fun invoke(): MoreInspirationAdapter {
        return MoreInspirationAdapter()
    }
}
