/*
 * Shows a centred upgrade prompt that cannot be closed with back or with a tap outside it.
 * showWithText supplies the title, subtitle, button text and action, wires the clicks, and then
 * shows the window. Both animation overrides return null.
 */
package com.qualeren.ai.pop

import android.app.Activity
import android.view.Gravity
import android.view.animation.Animation
import com.bribeza.base.util.hide
import com.bribeza.base.util.show
import overdrawn.UpdateVersionPopBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction

class UpgradePopup(val activity: Activity) : BasePopupWindow(activity.applicationContext) {
    private var binding = UpdateVersionPopBinding.inflate(activity.layoutInflater)

    init {
        contentView = binding.root
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setKeyboardAdaptive(true)
        hideKeyboardOnDismiss(true)
        setShowAnimation(AnimationHelper.asAnimation().withDirection(Direction.BOTTOM).toShow())
    }

    override fun onCreateShowAnimation(): Animation? {
        return null
    }

    override fun onCreateDismissAnimation(): Animation? {
        return null
    }

    /**
     * dismissOnClick sets both the visibility of close and whether OK dismisses. With false, close
     * is hidden and OK only runs function, so nothing in this class closes the popup after OK.
     */
    fun showWithText(title: String, subTitle: String, buttonText: String, dismissOnClick: Boolean, function: (() -> Unit)?) {
        if (dismissOnClick) binding.close.show() else binding.close.hide()
        binding.close.setOnClickListener { dismiss() }
        binding.tvTitle.text = title
        binding.tvSubTitle.text = subTitle
        binding.singleOk.text = buttonText
        binding.singleOk.setOnClickListener {
            if (dismissOnClick) dismiss()
            // When dismissOnClick is true, function runs after dismiss(). A null function makes OK
            // only dismiss.
            function?.invoke()
        }
        showPopupWindow()
    }
}
