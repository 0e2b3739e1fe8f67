/*
 * Reports a template item as shown once per position: positions already in the fragment's
 * reformatory() collection are skipped, and runCatching swallows any exception.
 */
package com.qualeren.ai.module.templates

import com.qualeren.ai.report.ReportTracker

internal class TempItemShowAction(
    private val fragment: TemplateEditorFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        runCatching {
            if (fragment.reformatory().contains(position)) {
                return@runCatching
            }
            fragment.reformatory().add(position)
            with(fragment.templateResultViewModel.getTemplates().value) {
                // Guards against positions beyond the current template list.
                if (position < size) {
                    val bean = this[position]
                    val reporter = ReportTracker
                    reporter.reportShow(bean, bean.isCache, reporter.resultsList())
                }
            }
        }
    }
}
