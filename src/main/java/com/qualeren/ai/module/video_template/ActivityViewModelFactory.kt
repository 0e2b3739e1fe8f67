/*
 * Function object returning the activity's default ViewModelProvider.Factory, read anew on each
 * call rather than kept at construction.
 */
package com.qualeren.ai.module.video_template

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactory(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
