/*
 * Supplies CreationExtras for a view-model request, trying the caller's producer first, then the
 * owner's default extras, then an empty set.
 */
package com.qualeren.ai.module.aiart

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class AiArtResultFragmentViewModelExtras9(
        private val extrasProducer: (() -> CreationExtras)?,
        private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Forcing ownerDelegate.value happens only when extrasProducer is null, since a non-null
        // producer always returns extras and short-circuits the chain.
        return extrasProducer?.invoke()
                ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}
