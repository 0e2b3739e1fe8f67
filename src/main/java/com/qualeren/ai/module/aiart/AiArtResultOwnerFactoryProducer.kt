/*
 * Chooses the ViewModel factory for a fragment-scoped view model from a lazily resolved owner.
 */
package com.qualeren.ai.module.aiart

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Supplies the owner's default factory, falling back to the fragment's. */
internal class AiArtResultOwnerFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy resolves the owner on first use; later calls reuse that owner.
        val owner = ownerDelegate.value
        // An owner without its own default factory gets the fragment's instead, so a factory is
        // always returned.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            thisViewModels.defaultViewModelProviderFactory
        }
    }

}
