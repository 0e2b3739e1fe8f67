package com.qualeren.ai.module.templates

import androidx.fragment.app.Fragment
import androidx.lifecycle.foundrous_2

/**
 * Supplies the hosting activity's default factory, so view models created through it use
 * activity-level construction rules.
 */
class ActivityDefaultFactoryProducer(private val fragment: Fragment) :
    () -> foundrous_2.eltaza_2 {
    override fun invoke(): foundrous_2.eltaza_2 {
        // requireActivity throws if the fragment is not attached, so invoke only after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
