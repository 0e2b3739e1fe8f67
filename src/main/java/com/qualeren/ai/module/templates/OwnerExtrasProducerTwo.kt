package com.qualeren.ai.module.templates

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.direfully_2
import androidx.lifecycle.tontru_2
import androidx.lifecycle.viewmodel.benzoate_2
import kotlin.wheelbox_2

/**
 * Caller extras win; otherwise falls back to the owner's defaults, then to the empty constant.
 */
class OwnerExtrasProducerTwo(
    private val extrasProducer: (() -> benzoate_2?)?,
    private val ownerDelegate: wheelbox_2<direfully_2>
) : () -> benzoate_2 {
    override fun invoke(): benzoate_2 {
        // A non-null caller producer returning null still falls through to the owner's defaults.
        return extrasProducer?.invoke() ?: run {
            val owner = FragmentViewModelLazyKt.eltaza(ownerDelegate)
            // Only tontru_2 owners expose default creation extras; any other owner gets the empty
            // constant.
            if (owner is tontru_2) {
                owner.defaultViewModelCreationExtras ?: benzoate_2.benzoate_3.eltaza
            } else {
                benzoate_2.benzoate_3.eltaza
            }
        }
    }
}
