/*
 * Collects the view model's current picture and, for each non-null one, selects it in the result
 * adapter, scrolls the result list to its index, loads it into the cover view and sets watermark
 * visibility; the load callback stops the loading animation and clears the fragment's loading
 * state.
 */
package com.qualeren.ai.module.aiart

import androidx.core.view.isGone
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.util.purchase.VipInfoManager
import overdrawn.FragmentAiArtResultBinding

/**
 * 收集 viewModel.coverPicture，定位并加载封面，同时控制水印的可见性。
 */
class CoverLoader(
    private val fragment: AiArtResultFragment,
    ) {

    private val binding get() = fragment.binding as FragmentAiArtResultBinding

    suspend fun load() {
        fragment.generateViewModel.currentPicture.collect { picture ->
            picture?.let {
                // 滚动到当前图片
                val index = fragment.resultAdapter.selectPicture(it)
                binding.resultRecyclerView.scrollToPosition(index)
                // 加载封面
                val cover = binding.cover
                fragment.loadPicture(cover, it) {
                    fragment.stopLoadingAnimation()
                    fragment.changeLoadingViewStatus(false)
                    fragment.pictureLoading = false
                }
                // The watermark is hidden when the picture has none, or when the user is VIP and
                // automatic watermark removal is on.
                binding.watermarkGroup.isGone =
                    (VipInfoManager.getInstance().isVip() && HomeCache.isAutoRemoveWatermark)
                            || !it.hasWatermark()
            }
        }
    }
}
