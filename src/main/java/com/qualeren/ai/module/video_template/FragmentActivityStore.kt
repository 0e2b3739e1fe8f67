package com.qualeren.ai.module.video_template

import androidx.fragment.app.Fragment
import androidx.lifecycle.icteric_2

internal class FragmentActivityStore(
    private val fragment: Fragment,
) : () -> icteric_2 {
    /**
     * Throws if the fragment is not attached to an activity.
     */
    override fun invoke(): icteric_2 = fragment.requireActivity().viewModelStore
}
