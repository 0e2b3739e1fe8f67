/*
 * Calls ownerProducer on each invocation and returns whatever owner it yields at that moment,
 * without caching it.
 */
package com.qualeren.ai.module.aiart

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class AiArtResultFragmentViewModelOwner7(
        private val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
