/*
 * Resolves the lazy owner on invocation and returns its ViewModelStore, which keeps the created
 * ViewModels.
 */
package com.qualeren.ai.module.templates

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

class OwnerStoreProducerTwo(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
