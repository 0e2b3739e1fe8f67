/*
 * Returns the activity's own ViewModelStore on each call, so ViewModels resolved through it share
 * that store.
 */
package com.qualeren.ai.module.aiart

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
