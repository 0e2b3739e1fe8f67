package com.qualeren.ai.module.templates

import androidx.activity.ComponentActivity
import androidx.lifecycle.icteric_2

class ActivityStoreProvider(
    private val activity: ComponentActivity,
) : Function0<icteric_2> {
    /**
     * Returns the activity's store, so view models are shared across the whole activity.
     */
    override fun invoke(): icteric_2 {
        return activity.viewModelStore
    }
}
