/*
 * Returns the store of the lazily resolved owner, resolving it on the first call, so ViewModels
 * live in that owner's scope.
 */
package com.qualeren.ai.module.video_template

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

internal class OwnerViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
