package com.qualeren.ai.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResult
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.art.ai.R
import overdrawn.forester_2

/**
 * Tells the user that a generation failed and offers to try again. The choice goes to the fragment
 * result REQUEST_KEY as the boolean RESULT_KEY: true on retry, false on close. Back and outside
 * taps are ignored, so the caller always gets an answer.
 */
class GenerateFailedDialog : BaseDialogFragment<forester_2>() {

    companion object {
        const val REQUEST_KEY = "generateFailedRequestKey"
        const val RESULT_KEY = "generateFailedResultKey"

        fun newInstance(): GenerateFailedDialog {
            return GenerateFailedDialog()
        }
    }

    override fun createBinding(): forester_2 {
        return forester_2.edinburghshire(layoutInflater, null, false)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        isCancelable = false
        binding.punningly.setText(R.string.generate_failed_title)
        binding.edinburghshire.setText(R.string.generate_failed_tips)
        binding.uprisen.setText(R.string.retry)
        binding.eltaza.addScaleClick()
        binding.eltaza.setOnClickListener {
            sendResult(false)
        }
        binding.uprisen.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            sendResult(true)
        }
    }

    override fun loadData() {
    }

    private fun sendResult(retry: Boolean) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to retry))
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, false)
            it.statusBarColor = Color.TRANSPARENT
            val wlp = it.attributes
            wlp.gravity = Gravity.BOTTOM
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = wlp
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }
}
