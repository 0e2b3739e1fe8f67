/*
 * Supplies creation extras from the optional producer when it returns non-null, otherwise the
 * owner's default extras, otherwise empty ones.
 */
package com.qualeren.ai.module.templates

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProducerThree(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            // The owner delegate is resolved only on this fallback path, after explicit extras
            // turned out null.
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras ?: CreationExtras.Empty
            } else {
                CreationExtras.Empty
            }
        }
    }
}
