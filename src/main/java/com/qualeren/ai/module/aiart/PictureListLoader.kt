/*
 * Collects the view model's result list and submits each list to the result adapter. Once the list
 * reaches 10 items, it hides the re-edit button and its tip.
 */
package com.qualeren.ai.module.aiart

import android.view.View
import androidx.core.view.isVisible
import overdrawn.FragmentAiArtResultBinding

/**
 * 收集 viewModel.pictures，把图片列表喂给 adapter；同时根据图片数量控制
 * "重新编辑" 按钮与提示气泡的可见性。
 */
class PictureListLoader(private val fragment: AiArtResultFragment) {

    private val binding get() = fragment.binding as FragmentAiArtResultBinding

    suspend fun load() {
        fragment.generateViewModel.results.collect { list ->
            // 更新 adapter 数据
            fragment.resultAdapter.submitList(list)
            // 图片达到 10 张后隐藏重新编辑按钮和提示
            binding.reedit.visibility =
                if (list.size < 10) View.VISIBLE else View.GONE
            // This code only ever hides the tip, so a list of fewer than 10 items leaves the tip's
            // visibility unchanged.
            if (binding.reeditTips.isVisible && list.size >= 10) {
                binding.reeditTips.visibility = View.GONE
            }
        }
    }
}
