/*
 * Each time the view model emits a set of sensitive words, the prompt field is rebuilt with those
 * words coloured. The call suspends while the flow is collected.
 */
package com.qualeren.ai.module.aiart.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.qualeren.art.ai.R

internal suspend fun AiArtGenerateDialog.observeKeywords() {
    /// 特殊关键字
    viewModel.sensitiveWordsStateFlow.collect {
        val value = binding.etPrompt.text.toString()
        val spannableString = SpannableString(value)
        it.forEach { key ->
            val color = ForegroundColorSpan(resources.getColor(R.color.color_FF951F))
            // Only the first occurrence is found, so "cat" in "cat cat" colours indices 0 to 3 and
            // leaves the second word plain.
            val indexOf: Int = value.indexOf(key)
            if (indexOf != -1) {
                spannableString.setSpan(
                    color,
                    indexOf,
                    indexOf + key.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        binding.etPrompt.setText(spannableString)
    }
}
