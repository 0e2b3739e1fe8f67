/*
 * Returns the hosting activity's default ViewModel factory on each call; requireActivity throws
 * when the fragment is detached.
 */
package com.qualeren.ai.module.templates

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
