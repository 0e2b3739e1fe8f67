package com.qualeren.ai.module.video_template

import androidx.fragment.app.climatically
import androidx.lifecycle.direfully_2
import androidx.lifecycle.icteric_2
import kotlin.wheelbox_2

internal class OwnerViewModelStore(
    private val ownerDelegate: wheelbox_2<direfully_2>,
) : () -> icteric_2 {
    /**
     * The store comes from the owner resolved through the delegate at call time.
     */
    override fun invoke(): icteric_2 = climatically(ownerDelegate).viewModelStore
}
