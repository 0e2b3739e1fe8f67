/*
 * Returns the activity's default view model factory, read anew on every invocation rather than
 * captured at construction.
 */
package com.qualeren.ai.module.templates

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
