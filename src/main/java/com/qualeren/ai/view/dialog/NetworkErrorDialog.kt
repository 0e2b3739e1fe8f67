package com.qualeren.ai.view.dialog

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.WindowCompat
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.art.ai.R
import overdrawn.DialogNetworkErrorBinding

/**
 * Tells the user that a request failed for want of network and offers to try again. The choice
 * goes to the fragment result REQUEST_KEY as the boolean RESULT_KEY: true on retry, false on
 * close. Back and outside taps are ignored, so the caller always gets an answer.
 */
class NetworkErrorDialog : BottomChoiceDialog<DialogNetworkErrorBinding>(REQUEST_KEY, RESULT_KEY) {

    companion object {
        /**
         * A listener must register for this key to hear the retry or close choice.
         */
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
        // Back and outside taps must not close it, because they would skip sendChoice and the
        // caller would never hear an answer.
        isCancelable = false
        binding.title.setText(R.string.network_error_title)
        binding.tips.setText(R.string.network_error_tips)
        binding.retry.setText(R.string.retry)
        binding.closeButton.addScaleClick()
        binding.closeButton.setOnClickListener {
            sendChoice(false)
        }
        binding.retry.setOnClickListener {
            // Ignores a throttled repeat tap, so retry posts its true result only once.
            if (it.isThrottled()) return@setOnClickListener
            sendChoice(true)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Edge to edge with a transparent status bar, on top of the bottom placement that
            // super.onStart set.
            WindowCompat.setDecorFitsSystemWindows(it, false)
            it.statusBarColor = Color.TRANSPARENT
        }
    }
}
