package com.qualeren.ai.module.templates

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.benzoate_2

class ActivityExtrasProvider(
    private val extrasProducer: (() -> benzoate_2?)?,
    private val activity: ComponentActivity,
) : Function0<benzoate_2> {
    /**
     * A producer returning null, or no producer at all, falls back to the activity's default
     * creation extras.
     */
    override fun invoke(): benzoate_2 {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
