package com.qualeren.ai.module.video_template

import androidx.activity.ComponentActivity
import androidx.lifecycle.foundrous_2

internal class ActivityViewModelFactory(
    private val activity: ComponentActivity,
) : () -> foundrous_2.eltaza_2 {
    /**
     * Resolved on each call, so the activity's current default factory is used.
     */
    override fun invoke(): foundrous_2.eltaza_2 = activity.defaultViewModelProviderFactory
}
