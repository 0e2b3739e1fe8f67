/*
 * Opens a bottom-anchored dialog for editing a negative prompt, filled in from the arguments
 * passed to `newInstance`. A text watcher shows the clear button only while the field holds
 * non-blank text. The soft keyboard is requested after a delay. Enter on the keyboard, a back
 * press and the done button all lead to the same done click. That click publishes the current text
 * under `REQUEST_KEY` and dismisses, so edits are always returned rather than discarded. The
 * keyboard is hidden when the fragment is destroyed.
 */
package com.qualeren.ai.module.aiart.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.TypefaceCache
import com.qualeren.art.ai.R

import overdrawn.DialogNegativePromptBinding

class NegativePromptDialog : BaseDialogFragment<DialogNegativePromptBinding>() {

    companion object {
        const val NEGATIVE_PROMPT_KEY = "negativePrompt"
        const val REQUEST_KEY = "negativePromptRequest"

        fun newInstance(negativePrompt: String?): NegativePromptDialog {
            val negativePromptDialog = NegativePromptDialog()
            negativePromptDialog.arguments =
                bundleOf(NEGATIVE_PROMPT_KEY to negativePrompt)
            return negativePromptDialog
        }
    }

    /**
     * This is null when there are no arguments or when null was passed in, and the field then
     * starts empty.
     */
    private val negativePrompt by lazy {
        arguments?.getString(NEGATIVE_PROMPT_KEY)
    }

    override fun createBinding(): DialogNegativePromptBinding =
        DialogNegativePromptBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            val params = (window.attributes).apply {
                gravity = Gravity.BOTTOM
                // The window takes the full screen width while its height follows the content, and
                // it is pinned to the bottom.
                width = ScreenUtils.getScreenWidth()
                height = FrameLayout.LayoutParams.WRAP_CONTENT
            }
            window.setBackgroundDrawable(ColorDrawable(0))
            window.attributes = params
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.negativePrompt.let {
            // An Enter key press arrives as `IME_NULL` and is redirected to done, and returning
            // true consumes it so it submits instead of being handled as ordinary input.
            it.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_NULL) {
                    binding.done.performClick()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            context?.let { ctx ->
                it.typeface = TypefaceCache
                    .loadTypeface(ctx.assets, "fonts/" + "Lato-Regular.ttf")
            }
            // The watcher is attached before `setText`, so the prefilled text already decides
            // whether the clear button is visible.
            it.addTextChangedListener(TextChangeWatcher())
            it.setText(negativePrompt)
        }
        binding.clear.setOnClickListener {
            binding.negativePrompt.setText("")
        }
        binding.negativePrompt.postDelayed({
            KeyboardUtils.showSoftInput(binding.negativePrompt)
        }, 500)
        binding.done.setOnClickListener {
            // The result key is the same literal as `NEGATIVE_PROMPT_KEY`, so callers can read the
            // result with that constant.
            setFragmentResult(
                REQUEST_KEY,
                bundleOf("negativePrompt" to binding.negativePrompt.text?.toString())
            )
            dismissAllowingStateLoss()
        }
    }

    override fun loadData() {

    }

    inner class TextChangeWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString()
            // Whitespace-only text such as three spaces counts as blank and hides the clear
            // button.
            binding.clear.isVisible = !text.isNullOrBlank()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back is routed through done, so dismissing with back still publishes the current text.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                binding.done.performClick()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the dialog's window animation style once the view exists.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    override fun onDestroy() {
        // Hides the keyboard when the fragment goes away, so it does not stay on screen after the
        // dialog closes.
        KeyboardUtils.hideSoftInput(binding.negativePrompt)
        super.onDestroy()
    }
}
