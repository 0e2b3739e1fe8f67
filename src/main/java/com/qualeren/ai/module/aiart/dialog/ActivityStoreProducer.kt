package com.qualeren.ai.module.aiart.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.icteric_2

class ActivityStoreProducer(
    private val fragment: Fragment,
) : () -> icteric_2 {
    /**
     * Returns the activity's store, so the view model is shared with the activity and outlives
     * this fragment.
     */
    override fun invoke(): icteric_2 = fragment.requireActivity().viewModelStore
}
