/*
 * Returns the activity's own view model store on each call, so view models are scoped to that
 * activity.
 */
package com.qualeren.ai.module.templates

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
