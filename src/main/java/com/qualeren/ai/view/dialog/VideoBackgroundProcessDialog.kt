package com.qualeren.ai.view.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.qualeren.ai.base.base.BaseDialogFragment
import overdrawn.DialogVideoBackgroundProcessBinding

/**
 * Asks whether the video should go on being made in the background while the user leaves the
 * processing screen. The answer goes to the fragment result "videoBackgroundProcessKey" as the
 * boolean "result": true on confirm; closing sends nothing.
 */
class VideoBackgroundProcessDialog : BaseDialogFragment<DialogVideoBackgroundProcessBinding>() {

    companion object {
        const val REQUEST_KEY = "videoBackgroundProcessKey"
        /**
         * The bundle key of the answer. Listeners read it as a boolean, which is only ever true.
         */
        const val RESULT = "result"

        fun newInstance(): VideoBackgroundProcessDialog {
            return VideoBackgroundProcessDialog()
        }
    }

    override fun createBinding(): DialogVideoBackgroundProcessBinding {
        return DialogVideoBackgroundProcessBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.close.setOnClickListener {
            // Close sends no result, so the listener cannot tell close from back. Only confirm
            // reaches it.
            dismissAllowingStateLoss()
        }
        binding.confirm.setOnClickListener {
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT to true))
            dismissAllowingStateLoss()
        }
    }

    override fun loadData() {
    }
}
