/*
 * Shows a full-width dialog pinned to the bottom of the screen that the user can leave only
 * through its close, cancel or confirm buttons, because onStart switches off back presses and
 * outside taps. Each button posts a fragment result under REQUEST_KEY whose Boolean RESULT_KEY is
 * true only for confirm. None of the click handlers here calls dismiss, so posting the result is
 * all they do.
 */
package com.qualeren.ai.module.login.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResult

import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.expandTouchArea
import com.qualeren.art.ai.R

import overdrawn.DialogBindAccountBinding

class BindAccountDialog : BaseDialogFragment<DialogBindAccountBinding>() {

    override fun createBinding(): DialogBindAccountBinding {
        return DialogBindAccountBinding.inflate(layoutInflater, null, false)
    }

    override fun onStart() {
        super.onStart()
        // Window setup runs in onStart, when the dialog window exists. Turning off decor fitting
        // and making the status bar transparent lets the layout extend under the system bars.
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = android.graphics.Color.TRANSPARENT

            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Writing the attributes back is what applies the bottom gravity and full width. Edits
            // to the fetched object alone are not pushed to the window.
            window.attributes = layoutParams

            window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        }

        // 禁止取消弹窗（点击外部、返回键不能取消）
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // 设置弹窗动画
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    override fun loadData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // 扩大关闭按钮的点击区域
        binding.close.expandTouchArea()

        // 页面关闭
        binding.close.setOnClickListener {
            onCloseClick()
        }

        // 取消
        binding.cancel.setOnClickListener {
            onCancelClick()
        }

        // 确认
        binding.confirm.setOnClickListener {
            onConfirmClick()
        }
    }

    // 页面关闭
    private fun onCloseClick() {
        // Close and cancel both send false, so a listener cannot tell them apart.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
    }

    // 取消
    private fun onCancelClick() {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
    }

    // 确认
    private fun onConfirmClick() {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
    }

    companion object {
        const val RESULT_KEY = "bindAccountResult"
        const val REQUEST_KEY = "bindAccountRequest"

        fun newInstance(): BindAccountDialog {
            return BindAccountDialog()
        }
    }
}
