/*
 * Copies saved generation parameters from a result Bundle into the dialog's view model: aspect
 * ratio, source image, two scales, sampling-step index and negative prompt.
 */
package com.qualeren.ai.module.aiart.dialog

import android.os.Bundle
import android.os.Parcelable
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.data.model.media.LocalMedia

/**
 * 保存生成参数
 */
internal class GenerateParamsResultCallback(private val dialog: AiArtGenerateDialog) :
    Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val localMedia = bundle.getParcelable<Parcelable>("localMedia") as? LocalMedia
        val radioItem = bundle.getSerializable("radioItem") as? RadioItem
        // Missing numeric keys read as 0.0 or 0, so they still overwrite the current values.
        val denosingStrength = bundle.getDouble("denosingStrength")
        val cfgScale = bundle.getDouble("cfgScale")
        val samplingSteps = bundle.getInt("samplingSteps")
        val negativePrompt = bundle.getString("negativePrompt")
        // Only the ratio is skipped when absent; a null media is still passed to imageToImgMedia.
        if (radioItem != null) {
            dialog.viewModel.selectRatio(radioItem)
        }
        dialog.viewModel.imageToImgMedia(localMedia)
        dialog.viewModel.updatePrimaryScale(denosingStrength)
        dialog.viewModel.updateSecondaryScale(cfgScale)
        dialog.viewModel.updateSelectedIndex(samplingSteps)
        // An absent negative prompt clears the field to an empty string.
        dialog.viewModel.updateNegativePrompt(negativePrompt ?: "")
    }
}
