/*
 * Function object returning the activity's ViewModelStore, so ViewModels obtained through it share
 * the activity's lifetime.
 */
package com.qualeren.ai.module.video_template

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
