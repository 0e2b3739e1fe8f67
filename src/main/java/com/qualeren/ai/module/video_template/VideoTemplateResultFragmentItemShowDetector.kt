/*
 * Remembers each shown position in the fragment's connection() collection and reports the template
 * at that index from the view model's list.
 */
package com.qualeren.ai.module.video_template

import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.report.ReportTracker
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Reports a template item once, the first time its position is shown.
internal class VideoTemplateResultFragmentItemShowDetector(private val fragment: VideoTemplateResultFragment) :
    Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // runCatching swallows any failure, and because it is inline the return inside it leaves
        // invoke early.
        runCatching {
            if (fragment.connection().contains(position)) return
            fragment.connection().add(position)
            val bind: List<AiTemplateResponse> = fragment.templateResultViewModel.getTemplates().value
            // A position at or past the list size is still recorded but reports nothing.
            if (position < bind.size) {
                val item = bind[position]
                ReportTracker.reportShow(item, item.isCache, ReportTracker.resultsList())
            }
        }
    }
}
