/*
 * Resizes the cover view for each selected ratio by rewriting its ConstraintLayout dimension
 * ratio.
 */
package com.qualeren.ai.module.templates

import androidx.constraintlayout.widget.ConstraintLayout
import com.qualeren.ai.base.cloud.RadioItem
import kotlinx.coroutines.flow.FlowCollector

internal class RatioCollector(private val fragment: TemplateEditorFragment) :
    FlowCollector<RadioItem> {
    override suspend fun emit(value: RadioItem) {
        // For example, w 16 and h 9 give "16:9". The cast needs cover's layout params to be
        // ConstraintLayout ones.
        fragment.apply {
            (binding.cover.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                "${value.w}:${value.h}"
        }
    }
}
