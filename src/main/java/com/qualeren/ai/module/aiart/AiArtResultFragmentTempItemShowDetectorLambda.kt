/*
 * Turns visibility callbacks for the more-inspiration list into show reports, using the fragment's
 * selectedInspirationIds as the record of positions already reported so that each index is
 * reported once.
 */
package com.qualeren.ai.module.aiart

import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.report.ReportTracker
import kotlin.jvm.internal.Lambda

// Reports an inspiration item the first time its position becomes visible; failures are swallowed.
internal class TempItemShowDetector(
        private val fragment: AiArtResultFragment
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(index: Int) {
        runCatching {
            if (fragment.selectedInspirationIds.contains(index)) return@runCatching
            // The index is marked before the item lookup, so if the lookup or cast throws, that
            // index stays marked and is not tried again.
            fragment.selectedInspirationIds.add(index)
            val item = fragment.moreInspirationAdapter.getInspirations()[index] as AiArtInspiration
            ReportTracker.reportInspirationShow(item, item.isCache, ReportTracker.resultsList())
        }
    }
}
