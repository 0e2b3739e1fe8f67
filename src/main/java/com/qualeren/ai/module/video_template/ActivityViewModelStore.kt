package com.qualeren.ai.module.video_template

import androidx.activity.ComponentActivity
import androidx.lifecycle.icteric_2

internal class ActivityViewModelStore(
    private val activity: ComponentActivity,
) : () -> icteric_2 {
    /**
     * Uses the activity's own store, so view models live as long as the activity.
     */
    override fun invoke(): icteric_2 = activity.viewModelStore
}
