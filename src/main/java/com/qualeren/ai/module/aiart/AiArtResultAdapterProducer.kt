package com.qualeren.ai.module.aiart

import com.qualeren.ai.module.aiart.adapter.ResultAdapter
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Creates the adapter for the result page's result list. */
internal object AiArtResultAdapterProducer : Lambda(0), Function0<ResultAdapter> {
    override fun invoke(): ResultAdapter {
        // The constructor argument 10 is passed as is; its meaning belongs to ResultAdapter.
        return ResultAdapter(10)
    }
}
