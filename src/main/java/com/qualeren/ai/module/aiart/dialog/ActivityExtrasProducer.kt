/*
 * Supplies creation extras for an activity-scoped view model: the caller's producer wins if given,
 * otherwise the host activity's defaults, read only when invoked.
 */
package com.qualeren.ai.module.aiart.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
