/*
 * Centered loading popup that outside touches cannot close and that ignores keyboard adjustment.
 * show applies the back-press setting, starts the frame animation and displays the popup, while
 * dismiss stops the animation before closing. The animation runs only while the popup is meant to
 * be visible.
 */
package com.qualeren.ai.base.base

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity

import razerdp.basepopup.BasePopupWindow

class LoadingPopup(val activity: Activity) : BasePopupWindow(activity) {

    private var binding: alderix.LoadingPopupBinding = alderix.LoadingPopupBinding.inflate(activity.layoutInflater)

    init {
        setContentView(binding.eltaza())
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setKeyboardAdaptive(false)
    }

    private fun startLoading() {
        // If the image's drawable is not an AnimationDrawable, the cast yields null and nothing
        // starts.
        val frameAnimation = binding.loadingView.drawable as? AnimationDrawable
        frameAnimation?.start()
    }

    private fun stopLoading() {
        val frameAnimation = binding.loadingView.drawable as? AnimationDrawable
        frameAnimation?.stop()
    }

    /**
     * Stopping before super.dismiss keeps the frame animation from running on after the popup
     * closes.
     */
    override fun dismiss() {
        stopLoading()
        super.dismiss()
    }

    public fun show(enableBackPress: Boolean) {
        // Applied on every show, so each caller decides whether the back key may close this
        // instance.
        setBackPressEnable(enableBackPress)
        startLoading()
        super.showPopupWindow()
    }

}
