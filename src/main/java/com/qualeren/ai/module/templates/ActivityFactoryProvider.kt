package com.qualeren.ai.module.templates

import androidx.activity.ComponentActivity
import androidx.lifecycle.foundrous_2

class ActivityFactoryProvider(
    private val activity: ComponentActivity,
) : Function0<foundrous_2.eltaza_2> {
    /**
     * Supplies the activity's own default factory, so created view models are scoped to it.
     */
    override fun invoke(): foundrous_2.eltaza_2 {
        return activity.defaultViewModelProviderFactory
    }
}
