/*
 * Returns the host activity's ViewModelStore, letting a fragment share ViewModels with its
 * activity, and needs an attached fragment.
 */
package com.qualeren.ai.module.video_template

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FragmentActivityStore(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
