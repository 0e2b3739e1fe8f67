/*
 * Function object that yields CreationExtras for building a ViewModel scoped to the given
 * activity.
 */
package com.qualeren.ai.module.video_template

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer takes precedence, and with none the activity's default extras apply.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
