/*
 * Picks the ViewModelProvider.Factory for a view-model request, preferring the resolved owner's
 * default factory over the fragment's own.
 */
package com.qualeren.ai.module.aiart

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class AiArtResultFragmentViewModelFactory5(
        private val fragment: Fragment,
        private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value resolves the owner here; if that owner does not implement
        // HasDefaultViewModelProviderFactory, the fragment's default factory is returned instead.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }
}
