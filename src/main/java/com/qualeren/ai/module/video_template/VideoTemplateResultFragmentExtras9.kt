package com.qualeren.ai.module.video_template

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.tontru_2
import androidx.lifecycle.viewmodel.benzoate_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.wheelbox_2

class VideoTemplateResultFragmentExtras9(private val extrasProducer: Function0<*>?,private val ownerDelegate: wheelbox_2<*>) :
    Lambda<benzoate_2>(0), Function0<benzoate_2> {
    /**
     * Uses the producer's extras when it gives a non-null result; otherwise the owner's default
     * extras if it is a tontru_2, else the fixed benzoate_3 value.
     */
    override fun invoke(): benzoate_2 {
        (extrasProducer?.invoke() as benzoate_2?)?.let { return it }
        // The owner is resolved on each call, not captured when this is built.
        val owner = FragmentViewModelLazyKt.eltaza(ownerDelegate)
        return (owner as? tontru_2)?.defaultViewModelCreationExtras ?: benzoate_2.benzoate_3.eltaza
    }
}
