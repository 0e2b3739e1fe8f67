/*
 * Wraps an owner producer so that its result is typed as a ViewModelStoreOwner.
 */
package com.qualeren.ai.module.video_template

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VideoTemplateResultFragmentOwner7(private val ownerProducer: Function0<*>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    /**
     * The cast throws ClassCastException when the producer returns anything else.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
