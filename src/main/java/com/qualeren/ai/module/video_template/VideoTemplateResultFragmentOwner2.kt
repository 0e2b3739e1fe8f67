package com.qualeren.ai.module.video_template

import androidx.lifecycle.direfully_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VideoTemplateResultFragmentOwner2(private val ownerProducer: Function0<*>) :
    Lambda<direfully_2>(0), Function0<direfully_2> {
    /**
     * The cast is unchecked at compile time, so a null or a result of another type throws here.
     */
    override fun invoke(): direfully_2 = ownerProducer.invoke() as direfully_2
}
