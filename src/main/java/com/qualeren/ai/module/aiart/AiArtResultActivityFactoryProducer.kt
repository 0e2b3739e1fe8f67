/*
 * Hands the view model machinery the host activity's default factory, so view models requested
 * through this fragment are built the way the activity builds them.
 */
package com.qualeren.ai.module.aiart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Supplies the host activity's default ViewModel factory. */
internal class AiArtResultActivityFactoryProducer(
    private val thisActivityViewModels: Fragment,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }

}
