package com.qualeren.ai.module.aiart

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.dialog.AiArtListInspirationPreviewDialog
import com.qualeren.art.ai.R
import kotlinx.coroutines.flow.combine
import overdrawn.AiArtBinding
import resemblance.Success

class AiArtFragment : Fragment() {


    /**
     * 设置灵感的点击预览弹框
     */
    private fun showInspirationPreview(list: List<AiArtInspiration>, inspiration: AiArtInspiration) {
        // If the tapped item is not in the list (indexOf gives -1), the preview opens at the first
        // item instead of failing.
        val selectedPosition = list.indexOf(inspiration).takeIf { it != -1 } ?: 0
        val dialog = AiArtListInspirationPreviewDialog.newInstance(list.toTypedArray(), selectedPosition, "page_level")
        dialog.apply {
            setOnInspirationSelected {
                applyInspiration(it)
            }
        }
        dialog.show(childFragmentManager, null)
    }

    class PromptTextWatcher(private val binding: AiArtBinding, private val fragment: AiArtFragment) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Cover and lighting animation are mutually exclusive: blank or null text shows the
            // cover, any text shows the animation.
            binding.bgGenerateCover.visibility = if (s?.toString().isNullOrBlank()) View.VISIBLE else View.GONE
            binding.lightingAnim.visibility = if (s?.toString().isNullOrBlank()) View.GONE else View.VISIBLE
            if (s?.toString().isNullOrBlank()) {
                // isRunning guards stop the animator from restarting on every keystroke or being
                // cancelled twice.
                if (fragment.animatorOf().isRunning) {
                    fragment.animatorOf().cancel()
                }
            } else {
                if (!fragment.animatorOf().isRunning) {
                    fragment.animatorOf().start()
                }
            }
        }
    }

    private suspend fun collectRadioItems() {
        viewModelOf().radioItemFlow().collect{

        }
    }

    private suspend fun collectLocalMedia() {
        viewModelOf().localMediaFlow().collect {

        }
    }

    private suspend fun collectInspirationResult() {
        viewModelOf().inspirationResultFlow().collect {
            when (it) {
                is Success -> {
                    applyInspiration(it.data)
                }
            }
        }
    }

    private suspend fun collectPrompts() {
        combine(
            viewModelOf().promptFlow(),
            viewModelOf().inspirationFlow()
        ) { local, remote ->
            listOf(
                local,
                " ${remote.prompt}"
            ).filter {
                it.isNotBlank()
            }.joinToString(",").trim()
        }.collect {
            // The view is scrolled back to the top before the combined prompt replaces its text.
            binding.promptInput.scrollTo(0, 0)
            binding.promptInput.setText(it)
        }
    }

    private suspend fun collectHighlightWords() {
        viewModelOf().highlightWordsFlow().collect { words ->
            // Colour the first occurrence of each word in the prompt
            val text = binding.promptInput.text.toString()
            val spannable = SpannableString(text)
            for (word in words) {
                val span = ForegroundColorSpan(resources.getColor(R.color.color_FF951F))
                val start = text.indexOf(word)
                if (start != -1) {
                    // SPAN_EXCLUSIVE_INCLUSIVE makes text typed right after a highlighted word
                    // take the colour too; text typed before it does not.
                    spannable.setSpan(span, start, start + word.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
            // Setting the text replaces any earlier spans, so only words in the latest emission
            // stay coloured, and afterTextChanged fires again.
            binding.promptInput.setText(spannable)
        }
    }
}
