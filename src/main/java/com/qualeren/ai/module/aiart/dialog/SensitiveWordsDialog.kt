/*
 * Dialog that shows a fixed message followed by the given words, with the words tinted, plus a
 * close button and a route to the purchase screen. The words arrive only through the argument
 * bundle built in newInstance and are read lazily. onStart sizes the window to the screen width
 * minus a 40 dp margin, centres it and clears its background.
 */
package com.qualeren.ai.module.aiart.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ScreenUtils
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.art.ai.R
import overdrawn.DialogSensitiveWordsBinding

class SensitiveWordsDialog : BaseDialogFragment<DialogSensitiveWordsBinding>() {

    /**
     * Falls back to empty text when there are no arguments or no value under the key.
     */
    private val words: String by lazy { arguments?.getString(SENSITIVE_WORDS_KEY, "").orEmpty() }

    companion object {
        private const val SENSITIVE_WORDS_KEY = "sensitive_words"

        fun newInstance(words: String): SensitiveWordsDialog {
            val fragment = SensitiveWordsDialog()
            fragment.arguments = bundleOf(
                SENSITIVE_WORDS_KEY to words
            )
            return fragment
        }
    }

    override fun createBinding(): DialogSensitiveWordsBinding = DialogSensitiveWordsBinding.inflate(layoutInflater)

    override fun loadData() {
        val rawContent = getString(R.string.ai_art_sensitive_words) + " $words"
        
        val spannableStringBuilder = SpannableString(rawContent)
        val colorSpanOne = ForegroundColorSpan(resources.getColor(R.color.color_FF951F))
        // Because the words are appended to the message, indexOf finds a match and colours the
        // earliest occurrence.
        val indexOne = rawContent.indexOf(words)

        if (indexOne != -1) {
            spannableStringBuilder.setSpan(
                colorSpanOne,
                indexOne,
                indexOne + words.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        binding.message.text = spannableStringBuilder
    }

    override fun initViews(bundle: Bundle?) {
        binding.close.addScaleClick()
        // Dismissing with state loss avoids a crash if the click arrives after the state is saved.
        binding.close.setOnClickListener { dismissAllowingStateLoss() }

        binding.purchase.setOnClickListener {
            PurchaseActivity.start(requireActivity(), "txt2img_nsfw_limit")
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        window?.statusBarColor = Color.TRANSPARENT
        window?.let {
            val params = it.attributes.apply {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                // E.g. a 1080 px screen at density 3 gives 1080 − 120 = 960 px wide.
                width = ScreenUtils.getScreenWidth() - (40 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            it.attributes = params
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
       
        // Back presses and touches outside the window both dismiss the dialog.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

}
