/*
 * Handles an inspiration tapped on the result page by opening a generate dialog for it, tagged
 * with the result page as its source.
 */
package com.qualeren.ai.module.aiart

import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.dialog.AiArtGenerateDialog
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/** Opens the generate dialog for an inspiration picked on the result page. */
internal class AiArtResultInspirationHandler(
    private val resultFragment: AiArtResultFragment
) : Lambda<Unit>(1), Function1<AiArtInspiration, Unit> {

    override fun invoke(aiArtInspiration: AiArtInspiration) {
        // The child fragment manager ties the dialog to this fragment; the null tag means it
        // cannot be found by tag later.
        AiArtGenerateDialog.newInstance(
            inspiration = aiArtInspiration, pageSource = "result_page"
        ).show(resultFragment.childFragmentManager, null)
    }

}
