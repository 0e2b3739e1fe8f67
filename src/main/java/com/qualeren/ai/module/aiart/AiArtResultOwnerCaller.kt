/*
 * Wraps an owner producer so the owner is resolved only when this function is invoked, each call
 * asking the producer again.
 */
package com.qualeren.ai.module.aiart

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Resolves the ViewModel owner from its producer. */
internal class AiArtResultOwnerCaller(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
