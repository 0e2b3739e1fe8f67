package com.qualeren.ai.module.aiart.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.foundrous_2

class ActivityFactoryProducer(
    private val fragment: Fragment,
) : () -> foundrous_2.eltaza_2 {
    /**
     * Uses the activity's default factory, matching the activity-scoped store.
     */
    override fun invoke(): foundrous_2.eltaza_2 =
        fragment.requireActivity().defaultViewModelProviderFactory
}
