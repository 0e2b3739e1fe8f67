/*
 * Reads image-to-image settings from a fragment result bundle and pushes them into the view model:
 * ratio, source media, the two scales, sampling steps and negative prompt; the request key is not
 * checked.
 */
package com.qualeren.ai.module.aiart

import android.os.Bundle
import android.os.Parcelable
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.data.model.media.LocalMedia

internal class LocalMediaResultListener(
    private val fragment: AiArtFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        // Safe casts turn missing or wrongly typed entries into null instead of throwing.
        val localMedia = result.getParcelable<Parcelable>("localMedia") as? LocalMedia
        val radioItem = result.getSerializable("radioItem") as? RadioItem
        // getDouble and getInt return 0 for absent keys, and those zeros are forwarded unchecked.
        val denosingStrength = result.getDouble("denosingStrength")
        val cfgScale = result.getDouble("cfgScale")
        val samplingSteps = result.getInt("samplingSteps")
        val negative = result.getString("negativePrompt")

        // The ratio changes only when one was supplied, while media is passed even when null.
        if (radioItem != null) {
            fragment.viewModel.selectRatio(radioItem)
        }
        fragment.viewModel.imageToImgMedia(localMedia)
        fragment.viewModel.updatePrimaryScale(denosingStrength)
        fragment.viewModel.updateSecondaryScale(cfgScale)
        fragment.viewModel.updateSelectedIndex(samplingSteps)
        fragment.viewModel.updateNegativePrompt(negative ?: "")
    }

}
