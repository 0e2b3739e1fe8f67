package com.qualeren.ai.module.aiart

import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.report.ShowReporter
import kotlin.jvm.internal.Lambda

// Reports an inspiration item the first time its position becomes visible; failures are swallowed.
internal class TempItemShowDetector(
        private val fragment: AiArtResultFragment
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(index: Int) {
        runCatching {
            if (fragment.shownIndices.contains(index)) return@runCatching
            fragment.shownIndices.add(index)
            // A bad cast or index throws into runCatching, but the index is already marked, so
            // it's never retried.
            val item = fragment.adapter.items[index] as AiArtInspiration
            ShowReporter.report(item, item.isCache(), ShowReporter.reportSource())
        }
    }
}
