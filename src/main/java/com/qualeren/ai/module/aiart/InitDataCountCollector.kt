/*
 * Mirrors the view model's batch production count into the fragment's count field and the add and
 * reduce button icons; run suspends for as long as the flow is collected.
 */
package com.qualeren.ai.module.aiart

import overdrawn.FragmentAiArtBinding

internal class InitDataCountCollector(
    private val fragment: AiArtFragment
) {

    suspend fun run() {
        fragment.viewModel.batchProductionFlow.collect { output ->
            val binding = fragment.binding as FragmentAiArtBinding
            binding.count.setText(output.toString())

            // Counts below 4 use the active add icon and 4 or more the normal one, so 3 gives
            // vis_ic_batn_add and 4 gives vis_ic_batn_add_normal.
            val addRes = when (output < 4) {
                true -> com.qualeren.art.ai.R.drawable.vis_ic_batn_add
                else -> com.qualeren.art.ai.R.drawable.vis_ic_batn_add_normal
            }
            binding.add.setImageResource(addRes)

            // Reduce is active only above 1, so a count of 1 shows the normal icon.
            val reduceRes = when (output > 1) {
                true -> com.qualeren.art.ai.R.drawable.vis_ic_batn_reduce
                else -> com.qualeren.art.ai.R.drawable.vis_ic_batn_reduce_normal
            }
            binding.reduce.setImageResource(reduceRes)
        }
    }

}
