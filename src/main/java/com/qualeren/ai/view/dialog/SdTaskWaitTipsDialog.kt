/*
 * Shows a centred tips dialog whose only control, close, dismisses it. In onStart the window is
 * made edge-to-edge with a transparent background, sized to the screen width minus 80dp, and given
 * content height.
 */
package com.qualeren.ai.view.dialog

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.WindowCompat

import com.blankj.utilcode.util.ScreenUtils
import com.qualeren.ai.base.base.BaseDialogFragment
import overdrawn.DialogSdTaskWaitTipsBinding

class SdTaskWaitTipsDialog : BaseDialogFragment<DialogSdTaskWaitTipsBinding>() {

    companion object {
        fun newInstance() = SdTaskWaitTipsDialog()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun createBinding() = DialogSdTaskWaitTipsBinding.inflate(layoutInflater)

    override fun loadData() {}

    override fun onStart() {
        super.onStart()
        // run is skipped when there is no dialog or window yet.
        dialog?.window?.run {

            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            // For example, a 1080 px wide screen at density 3.0 gives 80 × 3 + 0.5 = 240.5,
            // truncated to 240, so the width is 840 px.
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                // Screen width minus 80dp converted to pixels
                width = ScreenUtils.getScreenWidth() -
                    (80 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        }
    }
}
