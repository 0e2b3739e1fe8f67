/*
 * Reacts to each non-empty list of flagged words. If a generate dialog is already attached under
 * its simple class name tag, the words go to that dialog. Otherwise a dialog listing them is
 * shown, with an observer that reacts when that dialog is destroyed.
 */
package com.qualeren.ai.module.aiart

import com.qualeren.ai.module.aiart.dialog.AiArtGenerateDialog
import com.qualeren.ai.module.aiart.dialog.SensitiveWordsDialog
import kotlinx.coroutines.flow.FlowCollector

/** Passes sensitive words to an open generate dialog, or shows them in a dialog of their own. */
class SensitiveWordsCollector(private val fragment: AiArtResultFragment) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        // Empty lists are ignored.
        if (value.isNotEmpty()) {
            val existing = fragment.childFragmentManager.findFragmentByTag(
                AiArtGenerateDialog::class.simpleName
            ) as? AiArtGenerateDialog

            if (existing != null) {
                existing.onFilterChanged(value)
            } else {
                val dialog = SensitiveWordsDialog.newInstance(value.joinToString())
                dialog.show(fragment.childFragmentManager, null)
                dialog.lifecycle.addObserver(SensitiveWordsObserver(fragment, value))
            }
        }
    }
}
