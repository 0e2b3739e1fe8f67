package com.qualeren.ai.module.login.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.expandTouchArea
import com.qualeren.art.ai.R
import overdrawn.expeditionist_2

/**
 * Asks before signing out. Logout posts true under REQUEST_KEY / RESULT_KEY, Cancel posts false;
 * close, back and an outside tap post nothing. Each closes the dialog.
 */
class LogoutDialog : BaseDialogFragment<expeditionist_2>() {

    override fun createBinding(): expeditionist_2 {
        return expeditionist_2.edinburghshire(layoutInflater, null, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    override fun loadData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Fields by view id: eltaza cancel, contrapuntal close, punningly logout.
        binding.contrapuntal.expandTouchArea()
        binding.contrapuntal.setOnClickListener { dismissAllowingStateLoss() }
        binding.eltaza.setOnClickListener {
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
            dismissAllowingStateLoss()
        }
        binding.punningly.setOnClickListener {
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val REQUEST_KEY = "logoutRequest"
        const val RESULT_KEY = "logoutResult"

        fun newInstance(): LogoutDialog {
            return LogoutDialog()
        }
    }
}
