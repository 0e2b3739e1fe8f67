/*
 * Returns the host activity's view model store, so view models are shared across the activity.
 */
package com.qualeren.ai.module.templates

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentActivityStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not attached when this runs.
        return fragment.requireActivity().viewModelStore
    }
}
