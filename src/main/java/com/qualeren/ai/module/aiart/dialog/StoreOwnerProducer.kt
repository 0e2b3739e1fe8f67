/*
 * Adapts an untyped owner producer into a ViewModelStoreOwner producer.
 */
package com.qualeren.ai.module.aiart.dialog

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(private val ownerProducer: () -> Any): ()-> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // A result that is not an owner makes this cast throw ClassCastException.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
