package com.qualeren.ai.view.dialog

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.WindowCompat
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.art.ai.R
import overdrawn.DialogGenerateFailBinding

/**
 * Tells the user that a generation failed and offers to try again. The choice goes to the fragment
 * result REQUEST_KEY as the boolean RESULT_KEY: true on retry, false on close. Back and outside
 * taps are ignored, so the caller always gets an answer.
 */
class GenerateFailedDialog : BottomChoiceDialog<DialogGenerateFailBinding>(REQUEST_KEY, RESULT_KEY) {

    companion object {
        /**
         * The caller's result listener must use these same two keys.
         */
        const val REQUEST_KEY = "generateFailedRequestKey"
        const val RESULT_KEY = "generateFailedResultKey"

        fun newInstance(): GenerateFailedDialog {
            return GenerateFailedDialog()
        }
    }

    override fun createBinding(): DialogGenerateFailBinding {
        return DialogGenerateFailBinding.inflate(layoutInflater, null, false)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // If the dialog could be cancelled, back and outside taps would close it without
        // sendChoice, and the caller would get no result.
        isCancelable = false
        binding.title.setText(R.string.generate_failed_title)
        binding.tips.setText(R.string.generate_failed_tips)
        binding.retry.setText(R.string.retry)
        binding.closeButton.addScaleClick()
        binding.closeButton.setOnClickListener {
            sendChoice(false)
        }
        binding.retry.setOnClickListener {
            // A throttled repeat tap is dropped, so the retry result is sent once.
            if (it.isThrottled()) return@setOnClickListener
            sendChoice(true)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Draws behind the system bars. super.onStart has already placed the window at the
            // bottom at full width.
            WindowCompat.setDecorFitsSystemWindows(it, false)
            it.statusBarColor = Color.TRANSPARENT
        }
    }
}
