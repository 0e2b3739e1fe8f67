package com.qualeren.ai.module.templates

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.benzoate_2

class FragmentActivityExtrasProvider(
    private val extrasProducer: (() -> benzoate_2?)?,
    private val fragment: Fragment,
) : Function0<benzoate_2> {
    /**
     * A null result, or no producer, falls back to the host activity's default extras; fails if
     * detached.
     */
    override fun invoke(): benzoate_2 {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
