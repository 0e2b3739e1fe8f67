package com.qualeren.ai.module.templates

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.direfully_2
import androidx.lifecycle.icteric_2
import kotlin.wheelbox_2

/**
 * Resolves the owner lazily, so the store is looked up only when first requested.
 */
class OwnerStoreProducer(private val ownerDelegate: wheelbox_2<direfully_2>) : () -> icteric_2 {
    override fun invoke(): icteric_2 {
        // Forces the delegate; the owner is computed once and reused by sibling producers sharing
        // it.
        val owner = FragmentViewModelLazyKt.eltaza(ownerDelegate)
        return owner.viewModelStore
    }
}
