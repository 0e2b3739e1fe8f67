/*
 * Centred confirmation dialog that asks whether to exit. The exit button posts IS_EXIT = true
 * under REQUEST_KEY through the fragment result API and dismisses. Cancel, the back key or a tap
 * outside dismisses without a result, so listeners only ever receive true, and a missing result
 * means the user stayed.
 */
package com.qualeren.ai.module.aiart.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.blankj.utilcode.util.ScreenUtils
import com.qualeren.ai.base.base.BaseDialogFragment
import overdrawn.DialogGenerateExitBinding

class GenerateExitDialog : BaseDialogFragment<DialogGenerateExitBinding>() {

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        setFragmentResult(REQUEST_KEY, bundleOf(IS_EXIT to true))
        dismissAllowingStateLoss()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.cancel.setOnClickListener { onCancelClick(it) }
        binding.exit.setOnClickListener { onConfirmClick(it) }
    }

    override fun createBinding(): DialogGenerateExitBinding {
        return DialogGenerateExitBinding.inflate(layoutInflater)
    }

    override fun loadData() {

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            val params = attributes.apply {
                gravity = Gravity.CENTER
                // Width is the screen width minus 60 dp, split evenly around the centred card. At
                // 1080 px and density 3.0, 60 dp rounds to 180 px, which gives 900 px.
                width = ScreenUtils.getScreenWidth() -
                    (60 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    companion object {
        const val REQUEST_KEY = "generateExitRequest"
        const val IS_EXIT = "isExit"

        /**
         * Takes no arguments; all the content comes from the layout.
         */
        fun newInstance(): GenerateExitDialog {
            return GenerateExitDialog()
        }
    }
}
