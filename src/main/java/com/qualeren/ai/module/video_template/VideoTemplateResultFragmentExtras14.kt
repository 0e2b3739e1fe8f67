package com.qualeren.ai.module.video_template

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VideoTemplateResultFragmentExtras14(private val extrasProducer: Function0<*>?,private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * Uses the producer's extras when it gives a non-null result; otherwise the owner's default
     * extras if it is a HasDefaultViewModelProviderFactory, else the fixed benzoate_3 value.
     */
    override fun invoke(): CreationExtras {
        (extrasProducer?.invoke() as CreationExtras?)?.let { return it }
        // The owner is resolved on each call, not captured when this is built.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
