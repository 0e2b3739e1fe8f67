/*
 * Returns the ViewModelStore of the lazily resolved owner. The owner is resolved on the first
 * call, and its store is read on every call.
 */
package com.qualeren.ai.module.aiart.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>): ()-> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
