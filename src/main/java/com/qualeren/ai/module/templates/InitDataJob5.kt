/*
 * Collects the current picture state and brings the editor's controls in line with it: HD loading,
 * HD badge, save cover, regenerate and re-edit buttons, and watermark. A null emission is skipped,
 * so the views keep their last state.
 */
package com.qualeren.ai.module.templates

import android.view.View
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.util.purchase.VipInfoManager
import com.bribeza.base.util.gone
import kotlinx.coroutines.flow.collect

/**
 * 根据编辑状态刷新高清、重新编辑和水印等控件的显示
 */
suspend fun TemplateEditorFragment.initDataJob5() {
    // Runs until the collecting coroutine is cancelled, and each emission sets most visibilities
    // again from scratch.
    templateViewModel.currentPicture.collect { state ->
        state?.let {
            if (it.isOrigin) {
                // This block only hides the tips and never restores them.
                binding.reeditTips.gone()
            }
            binding.hdLoadingGroup.visibility = if (it.flow != null) View.VISIBLE else View.GONE
            if (it.flow != null) {
                showHdLoading()
            } else {
                hideHdLoading()
            }
            binding.hdIndicator.visibility = if (it.isHDPicture) View.VISIBLE else View.GONE
            adapter.refreshSelection()
            binding.saveCover.visibility = if (it.isOrigin) View.VISIBLE else View.GONE
            handleAiPictureResultLoadImage(it)
            // Both this and the next line show only for a generated picture that is not HD. For
            // example, isOrigin=false and isHDPicture=false make both VISIBLE.
            binding.hdPicture.visibility = if (!it.isHDPicture && !it.isOrigin) View.VISIBLE else View.GONE
            binding.lightingAnim.visibility = if (!it.isHDPicture && !it.isOrigin) View.VISIBLE else View.GONE
            // The cast throws if another activity hosts the fragment. Only mode 0 touches
            // regenerate and re-edit, so other modes leave them as they were.
            val mode = (requireActivity() as TemplateEditorActivity).templateType
            if (mode == 0) {
                binding.regenerate.visibility = if (!it.isOrigin) View.VISIBLE else View.GONE
                binding.reedit.visibility = if (!it.isOrigin) View.VISIBLE else View.GONE
            }
            // A VIP with auto-removal on never sees the watermark controls, whatever
            // watermarkEnable says.
            if (VipInfoManager.getInstance().isVip() && HomeCache.isAutoRemoveWatermark) {
                binding.watermarkGroup.visibility = View.GONE
            } else {
                binding.watermarkGroup.visibility = if (!it.watermarkEnable) View.GONE else View.VISIBLE
            }
        }
    }
}
