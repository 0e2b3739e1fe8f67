/*
 * Returns the host activity's default factory, and requireActivity throws unless the fragment is
 * attached when this is invoked.
 */
package com.qualeren.ai.module.video_template

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class FragmentActivityFactory(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
