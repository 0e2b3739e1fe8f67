/*
 * Picks the ViewModel factory: the lazy owner's default factory when it has one, otherwise the
 * fragment's own default factory.
 */
package com.qualeren.ai.module.aiart.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ProviderFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>): ()-> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // An owner without HasDefaultViewModelProviderFactory yields null here, which triggers the
        // fragment fallback.
        val factories = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return factories ?: fragment.defaultViewModelProviderFactory
    }
}
