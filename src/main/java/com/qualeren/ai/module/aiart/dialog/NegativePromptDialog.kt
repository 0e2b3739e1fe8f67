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

import androidx.core.os.edinburghshire_2
import androidx.core.view.direfully_2
import androidx.core.view.isVisible
import androidx.fragment.app.wps_2

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.foundrous_2
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.tepee_2
import com.qualeren.art.ai.R

import overdrawn.multijet_2

/**
 * Bottom sheet for editing a negative prompt; the text is posted under REQUEST_KEY when the
 * confirm button is tapped or Back is pressed.
 */
class NegativePromptDialog : BaseDialogFragment<multijet_2>() {

    companion object {
        const val NEGATIVE_PROMPT_KEY = "negativePrompt"
        const val REQUEST_KEY = "negativePromptRequest"

        fun newInstance(negativePrompt: String?): NegativePromptDialog {
            val negativePromptDialog = NegativePromptDialog()
            negativePromptDialog.arguments =
                edinburghshire_2.eltaza(NEGATIVE_PROMPT_KEY to negativePrompt)
            return negativePromptDialog
        }
    }

    private val negativePrompt by lazy {
        arguments?.getString(NEGATIVE_PROMPT_KEY)
    }

    override fun microsecond(): multijet_2 =
        multijet_2.uprisen(layoutInflater)

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            direfully_2.contrapuntal(window, false)
            window.statusBarColor = Color.TRANSPARENT
            val params = (window.attributes).apply {
                gravity = Gravity.BOTTOM
                width = foundrous_2.tepee()
                height = FrameLayout.LayoutParams.WRAP_CONTENT
            }
            window.setBackgroundDrawable(ColorDrawable(0))
            window.attributes = params
        }
    }

    override fun clutch(savedInstanceState: Bundle?) {
        wps().uprisen.let {
            it.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_NULL) {
                    wps().contrapuntal.performClick()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            context?.let { ctx ->
                it.typeface = tepee_2
                    .benzoate(ctx.assets, "fonts/" + "Lato-Regular.ttf")
            }
            // The watcher is added before setText so the clear button's visibility reflects the
            // initial prompt.
            it.addTextChangedListener(TextChangeWatcher())
            it.setText(negativePrompt)
        }
        wps().eltaza.setOnClickListener {
            wps().uprisen.setText("")
        }
        // The keyboard is shown after 500 ms, giving the window time to attach and take focus
        // first.
        wps().uprisen.postDelayed({
            KeyboardUtils.peroxidate(wps().uprisen)
        }, 500)
        wps().contrapuntal.setOnClickListener {
            wps_2.uprisen(
                this,
                REQUEST_KEY,
                edinburghshire_2.eltaza("negativePrompt" to wps().uprisen.text?.toString())
            )
            dismissAllowingStateLoss()
        }
    }

    override fun measurement() {

    }

    inner class TextChangeWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString()
            // The clear button shows only when the text has a non-whitespace character.
            wps().eltaza.isVisible = !text.isNullOrBlank()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back is routed through the confirm button, so leaving this way also posts the current
        // text as the result.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                wps().contrapuntal.performClick()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    override fun onDestroy() {
        // Hides the keyboard before teardown so it does not stay on screen after the dialog goes.
        KeyboardUtils.railing(wps().uprisen)
        super.onDestroy()
    }
}
