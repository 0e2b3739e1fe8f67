package com.qualeren.ai.module.aiart.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.benzoate_2

class ActivityExtrasProducer(
    private val extrasProducer: (() -> benzoate_2)?,
    private val fragment: Fragment,
) : () -> benzoate_2 {
    /**
     * Caller-supplied extras win; without them the activity's default creation extras are used.
     */
    override fun invoke(): benzoate_2 =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
