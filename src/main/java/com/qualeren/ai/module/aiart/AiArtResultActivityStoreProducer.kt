/*
 * Returns the host activity's ViewModelStore, so a view model kept there lives as long as the
 * activity's store rather than the fragment's.
 */
package com.qualeren.ai.module.aiart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Supplies the host activity's ViewModelStore for activity-scoped view models. */
internal class AiArtResultActivityStoreProducer(
    private val thisActivityViewModels: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // requireActivity throws when the fragment is detached.
        return thisActivityViewModels.requireActivity().viewModelStore
    }

}
