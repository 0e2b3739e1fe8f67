package com.qualeren.ai.module.video_template

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.icteric_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.wheelbox_2

class VideoTemplateResultFragmentStore3(private val ownerDelegate: wheelbox_2<*>) :
    Lambda<icteric_2>(0), Function0<icteric_2> {
    /**
     * The owner is resolved through the delegate on every call, so this returns the store of the
     * owner it currently gives.
     */
    override fun invoke(): icteric_2 = FragmentViewModelLazyKt.eltaza(ownerDelegate).viewModelStore
}
