/*
 * Tells the user that camera access was denied and offers a way to recover it, either by opening
 * the app's system settings page or by asking for the permission again. The autoSkip flag travels
 * in the arguments bundle, while onDismiss is a plain field set by newInstance. A confirm tap
 * picks the settings page, the caller's onDismiss or a fresh permission request, depending on that
 * flag and on whether Android would still show a rationale. onResume checks the grant each time
 * the dialog returns to the foreground, so coming back from settings with the camera allowed
 * closes it.
 */
package com.qualeren.ai.view.dialog

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat

import com.blankj.utilcode.util.PermissionUtils
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.report.PermissionReport
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.art.ai.R

import overdrawn.DialogCameraPermissionDeniedBinding

class CameraPermissionDeniedDialog : BaseDialogFragment<DialogCameraPermissionDeniedBinding>() {

    companion object {
        /**
         * Arguments key for the flag. newInstance always writes it, so the lazy default below
         * applies only when arguments are absent.
         */
        private const val KEY_AUTO_SKIP = "denied_auto_skip_setting"

        fun newInstance(autoSkip: Boolean = false, onDismiss: (() -> Unit)? = null): CameraPermissionDeniedDialog = CameraPermissionDeniedDialog().also {
            val args = Bundle().apply {
                putBoolean(KEY_AUTO_SKIP, autoSkip)
            }
            it.onDismiss = onDismiss
            it.arguments = args
        }
    }

    private var permissionGranted: Boolean = false
    private var onDismiss: (() -> Unit)? = null

    /**
     * Falls back to true when arguments are missing, whereas newInstance defaults to false. The
     * value is resolved once, on first read.
     */
    private val deniedAutoSkipSetting: Boolean by lazy {
        arguments?.getBoolean(KEY_AUTO_SKIP, true) ?: true
    }

    override fun createBinding(): DialogCameraPermissionDeniedBinding {
        return DialogCameraPermissionDeniedBinding.inflate(layoutInflater, null, false)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Logs the value 1 when the views are set up, 3 on close and 2 on confirm.
        PermissionReport.logPermission(1)
        binding.closeButton.addScaleClick()
        binding.closeButton.setOnClickListener {
            PermissionReport.logPermission(3)
            dismissAllowingStateLoss()
        }
        binding.confirm.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            PermissionReport.logPermission(2)
            if (deniedAutoSkipSetting) {
                PermissionUtils.launchAppDetailsSettings()
            } else {
                activity?.let { activity ->
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                        // let returns the Unit from invoke, which is non-null, so the elvis
                        // request below runs only when onDismiss is null. The dialog is dismissed
                        // before the callback runs.
                        onDismiss?.let {
                            dismissAllowingStateLoss()
                            it.invoke()
                        } ?: PermissionUtils.permission(Manifest.permission.CAMERA)
                            .callback(object : PermissionUtils.SimpleCallback {
                                override fun onDenied() {
                                }

                                override fun onGranted() {
                                    permissionGranted = true
                                    dismissAllowingStateLoss()
                                }
                            }).request()
                    } else {
                        PermissionUtils.launchAppDetailsSettings()
                    }
                }
            }
        }
    }

    override fun loadData() {
    }

    override fun onResume() {
        super.onResume()
        // Handles the return from the settings page: if the camera was allowed there, the dialog
        // closes itself.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            permissionGranted = true
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Full-width sheet anchored to the bottom with a transparent background
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }
}
