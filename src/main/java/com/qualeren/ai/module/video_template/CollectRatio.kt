/*
 * Keeps the preview container's aspect ratio matched to the editor's selected ratio.
 */
package com.qualeren.ai.module.video_template

import androidx.constraintlayout.widget.ConstraintLayout

internal suspend fun VideoTemplateResultFragment.collectRatio() {
    templateEditorViewModel.selectedRatio.collect {
        val layoutParams = binding.previewContainer.layoutParams as ConstraintLayout.LayoutParams
        // Written as ConstraintLayout's width:height string, so a ratio with w 9 and h 16 gives
        // "9:16".
        layoutParams.dimensionRatio = "${it.w}:${it.h}"
    }
}
