/*
 * Shows the batch count in the counter field and swaps the add and reduce icons at the limits.
 */
package com.qualeren.ai.module.aiart.dialog

import com.qualeren.art.ai.R

internal suspend fun AiArtGenerateDialog.observeSamplingSteps() {
    viewModel.batchProductionFlow.collect {
        binding.count.setText(it.toString())
        // At 4 or more, add shows its normal icon; reduce does so at 1 or below.
        binding.add.setImageResource(if (it >= 4) R.drawable.vis_ic_batn_add_normal else R.drawable.vis_ic_batn_add)
        binding.reduce.setImageResource(if (it > 1) R.drawable.vis_ic_batn_reduce else R.drawable.vis_ic_batn_reduce_normal)
    }
}
