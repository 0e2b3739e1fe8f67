package com.qualeren.ai.module.aiart

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Supplies the fragment itself as the ViewModel owner. */
internal class AiArtResultOwnerProducer(
    private val thisViewModels: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {

    /**
     * Returns the same fragment on every call, scoping view models to it.
     */
    override fun invoke(): Fragment {
        return thisViewModels
    }

}
