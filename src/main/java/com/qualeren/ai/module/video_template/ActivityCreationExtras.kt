package com.qualeren.ai.module.video_template

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.benzoate_2

internal class ActivityCreationExtras(
    private val extrasProducer: (() -> benzoate_2)?,
    private val activity: ComponentActivity,
) : () -> benzoate_2 {
    override fun invoke(): benzoate_2 {
        // A caller-supplied producer wins; the activity's default extras are used only when it is
        // null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
