/*
 * Full-screen viewer for a single picture URL, loaded with Glide into photoView. Tapping the back
 * button or the picture itself dismisses it. For users that VipInfoManager does not report as VIP,
 * the window is marked secure before the view is created.
 */
package com.qualeren.ai.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf

import com.qualeren.ai.base.base.BaseDialogFragment
import com.bumptech.glide.Glide
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R

import overdrawn.DialogPhotoBinding

class PhotoDialog : BaseDialogFragment<DialogPhotoBinding>() {

    override fun createBinding(): DialogPhotoBinding {
        return DialogPhotoBinding.inflate(layoutInflater, null, false)
    }

    companion object{

        /**************************************************************

        @Param picture 图片的url

        ***************************************************************/
        fun newInstance(picture: String): PhotoDialog {
            val fragment = PhotoDialog()

            fragment.arguments = bundleOf(
                "picture" to picture
            )

            return fragment
        }
    }

    /**
     * A missing argument gives an empty string, which is passed to Glide unchanged.
     */
    private val picture by lazy { arguments?.getString("picture") ?: "" }

    override fun loadData() {
    }

    /**
     * This theme is applied when the dialog is created; unlike the other dialogs, no window size
     * or gravity is set in onStart.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.back.addScaleClick()
        binding.back.setTopMarginWithInset(true)
        binding.back.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.photoView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        Glide.with(this).load(picture)
            .into(binding.photoView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if(!VipInfoManager.getInstance().isVip()){
            // FLAG_SECURE keeps the window out of screenshots and screen recordings and off
            // non-secure displays; VIP users skip it. If no dialog exists yet, the ?. call does
            // nothing.
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
