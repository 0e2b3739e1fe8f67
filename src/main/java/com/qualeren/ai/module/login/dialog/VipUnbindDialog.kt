/*
 * Presents the same bottom-anchored, full-width layout as the account-binding dialog, but onStart
 * here leaves cancelability untouched, so back or outside taps may close it without posting any
 * result. Cancel and confirm post a Boolean under REQUEST_KEY, true only for confirm, and then
 * dismiss. Close dismisses without any result, so a listener hears nothing in that case.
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

import overdrawn.DialogVipUnbindBinding

class VipUnbindDialog : BaseDialogFragment<DialogVipUnbindBinding>() {

    override fun createBinding(): DialogVipUnbindBinding {
        return DialogVipUnbindBinding.inflate(layoutInflater, null, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = android.graphics.Color.TRANSPARENT

            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Reassigning the attributes is what makes the window take the new gravity and size.
            window.attributes = layoutParams

            window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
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
        // dismissAllowingStateLoss still dismisses after the host has saved its state, where plain
        // dismiss would throw.
        dismissAllowingStateLoss()
    }

    // 取消
    private fun onCancelClick() {
        // The result is posted before dismissing, while this fragment is still attached to its
        // parent FragmentManager.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
        dismissAllowingStateLoss()
    }

    // 确认
    private fun onConfirmClick() {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * These keys differ from BindAccountDialog's, so a listener for one dialog does not
         * receive the other's results.
         */
        const val RESULT_KEY = "vipUnbindResult"
        const val REQUEST_KEY = "vipUnbindRequest"

        fun newInstance(): VipUnbindDialog {
            return VipUnbindDialog()
        }
    }
}
