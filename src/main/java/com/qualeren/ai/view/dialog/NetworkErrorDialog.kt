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
import overdrawn.DialogNetworkErrorBinding

/**
 * Tells the user that a request failed for want of network and offers to try again. The choice
 * goes to the fragment result REQUEST_KEY as the boolean RESULT_KEY: true on retry, false on
 * close. Back and outside taps are ignored, so the caller always gets an answer.
 */
class NetworkErrorDialog : BaseDialogFragment<DialogNetworkErrorBinding>() {

    companion object {
        const val REQUEST_KEY = "networkErrorRequestKey"
        const val RESULT_KEY = "networkErrorResultKey"

        fun newInstance(): NetworkErrorDialog {
            return NetworkErrorDialog()
        }
    }

    override fun createBinding(): DialogNetworkErrorBinding {
        return DialogNetworkErrorBinding.inflate(layoutInflater, null, false)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        isCancelable = false
        binding.title.setText(R.string.network_error_title)
        binding.tips.setText(R.string.network_error_tips)
        binding.retry.setText(R.string.retry)
        binding.closeButton.addScaleClick()
        binding.closeButton.setOnClickListener {
            sendResult(false)
        }
        binding.retry.setOnClickListener {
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
