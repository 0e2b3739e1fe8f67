/*
 * Routes the dialog's result bundle to one of two actions: choice 1 opens generation at index 1,
 * going through a quota dialog when the text-to-image limit is reached, and choice 2 starts the
 * purchase screen through the fragment's launcher.
 */
package com.qualeren.ai.module.aiart

import android.os.Bundle
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.util.QuotaLimits
import com.qualeren.ai.view.dialog.LimitUseDialog

/** Handler for result from batch create dialog. */
class BatchCreateResultListener(
    private val fragment: AiArtResultFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, data: Bundle) {
        // A missing key gives -1, which, like any other unknown value, does nothing.
        when (data.getInt("BatchCreateDialogResultKey", -1)) {
            1 -> {
                if (QuotaLimits.isTxt2imgLimitReached()) {
                    LimitUseDialog.newInstance("ad_scenes_txt2img_limit_count", "")
                        .apply { setOnContinue { fragment.navigateToGenerate(1) } }
                        .show(fragment.childFragmentManager, null)
                } else {
                    fragment.navigateToGenerate(1)
                }
            }
            2 -> {
                fragment.batchRecreateLauncher.launch(
                    PurchaseActivity.createIntent(fragment.requireContext(), "img2img_batch_recreate"))
            }
            else -> Unit
        }
    }
}
