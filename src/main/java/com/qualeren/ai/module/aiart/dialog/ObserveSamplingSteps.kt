package com.qualeren.ai.module.aiart.dialog

import com.qualeren.art.ai.R

internal suspend fun AiArtGenerateDialog.observeSamplingSteps() {
    viewModel.samplingSteps.collect {
        b.samplingStepsText.setText(it.toString())
        // The add icon switches at 4 and the reduce icon at 1, marking the ends of the step range.
        b.addButton.setImageResource(if (it >= 4) R.drawable.vis_ic_batn_add_normal else R.drawable.vis_ic_batn_add)
        b.reduceButton.setImageResource(if (it > 1) R.drawable.vis_ic_batn_reduce else R.drawable.vis_ic_batn_reduce_normal)
    }
}
