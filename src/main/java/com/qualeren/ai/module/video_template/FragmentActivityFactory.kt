package com.qualeren.ai.module.video_template

import androidx.fragment.app.Fragment
import androidx.lifecycle.foundrous_2

internal class FragmentActivityFactory(
    private val fragment: Fragment,
) : () -> foundrous_2.eltaza_2 {
    /**
     * Throws when the fragment has no activity yet.
     */
    override fun invoke(): foundrous_2.eltaza_2 = fragment.requireActivity().defaultViewModelProviderFactory
}
