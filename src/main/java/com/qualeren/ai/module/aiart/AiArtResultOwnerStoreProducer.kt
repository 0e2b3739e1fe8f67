/*
 * Gives the ViewModelStore of a lazily resolved owner, so view models live in whichever owner the
 * delegate yields.
 */
package com.qualeren.ai.module.aiart

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Supplies the ViewModelStore of the lazily resolved owner. */
internal class AiArtResultOwnerStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // The first call resolves the owner.
        return ownerDelegate.value.viewModelStore
    }

}
