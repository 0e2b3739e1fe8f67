/*
 * Runs the wrapped producer and casts its result to ViewModelStoreOwner; a null or non-owner value
 * throws.
 */
package com.qualeren.ai.module.templates

import androidx.lifecycle.ViewModelStoreOwner

class OwnerCastProducerTwo(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
