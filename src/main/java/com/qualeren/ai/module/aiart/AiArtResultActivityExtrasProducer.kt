/*
 * Produces CreationExtras for an activity-scoped view model, using the caller's extras producer
 * when one is given and the host activity's defaults otherwise.
 */
package com.qualeren.ai.module.aiart

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Supplies creation extras, falling back to the host activity's defaults. */
internal class AiArtResultActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val thisActivityViewModels: Fragment,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A null producer falls through to the activity defaults; requireActivity throws if the
        // fragment is detached.
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }

}
