package com.qualeren.ai.module.templates

import androidx.fragment.app.Fragment
import androidx.lifecycle.icteric_2

class FragmentActivityStoreProvider(
    private val fragment: Fragment,
) : Function0<icteric_2> {
    /**
     * Uses the host activity's store, so fragments share view models; fails if detached.
     */
    override fun invoke(): icteric_2 {
        return fragment.requireActivity().viewModelStore
    }
}
