/*
 * Bottom sheet that previews a picture with its HD multiple and asks the user to confirm.
 * newInstance stores the multiple and the picture URL in arguments, and loadData loads the picture
 * with rounded corners, writes the "Nx" label and wires the buttons. Only confirm reports back, by
 * posting a fragment result under REQUEST_KEY with RESULT_KEY set to true. Close and cancel
 * dismiss without any result, so a listener hears nothing on those paths. onStart pins the window
 * to the bottom at full width, and back presses or outside touches cannot dismiss it.
 */
package com.qualeren.ai.view.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResult

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.art.ai.R
import com.telsavio.handler.handler.RewardedAdHandler
import com.bribeza.base.app.BaseApplication

import overdrawn.DialogHdPictureBinding

class HdPictureDialog : BaseDialogFragment<DialogHdPictureBinding>() {

    companion object{
        /**************************************************************

        @Param hdMultiple hd multiple
        @Param picture url of picture

        ***************************************************************/
        fun newInstance(hdMultiple: Int, picture: String): HdPictureDialog {
            val fragment = HdPictureDialog()
            fragment.arguments = bundleOf(
                "hdMultiple" to hdMultiple,
                "picture" to picture,
            )
            return fragment
        }

        /**
         * setFragmentResult posts to the parent fragment manager, so a listener must register
         * there under this request key and read the boolean under RESULT_KEY.
         */
        const val REQUEST_KEY = "hdRequest"
        const val RESULT_KEY = "hdResult"
    }

    /**
     * If the argument is missing, the multiple falls back to -1, which the label would show as
     * "-1x".
     */
    private val hdMultiple by lazy { arguments?.getInt("hdMultiple", -1) ?: -1 }
    private val picture by lazy { arguments?.getString("picture") ?: "" }

    override fun createBinding(): DialogHdPictureBinding {
        return DialogHdPictureBinding.inflate(layoutInflater, null, false)
    }

    override fun loadData() {
        RewardedAdHandler.checkAndLoad(BaseApplication.instance, "ad_scenes_generate_hd_image")

        Glide.with(this).load(picture)
            .transform(RoundedCorners((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()))
            .into(binding.cover)
        binding.hdMagnification.text = "${hdMultiple}x"
        binding.close.addScaleClick()
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirm.setOnClickListener {
            // A tap that isThrottled rejects returns here, before any result is posted or the
            // dialog is dismissed.
            if(it.isThrottled()) return@setOnClickListener
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(RESULT_KEY to true)
            )
            dismissAllowingStateLoss()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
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
        // Together with the next line, this leaves the dialog's own buttons as the only way to
        // close it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

}
