/*
 * Returns the view-model store of the lazily resolved owner; the first call forces the owner
 * delegate, and later calls reuse that owner.
 */
package com.qualeren.ai.module.aiart

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class AiArtResultFragmentViewModelStore8(
        private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
