/*
 * Bottom dialog shown when storage or photo permission was denied. It offers either the app
 * settings page or a new permission request. The confirm button decides: with autoSkipSetting it
 * always opens settings. Otherwise it sorts the missing permissions from
 * PermissionNames.storagePermissions and then opens settings, finishes through skipCallback, or
 * requests the rest again. onResume closes the dialog once every storage permission is granted,
 * which covers returning from the settings page. Setup, confirm and close each report to
 * PermissionReport with their own code.
 */
package com.qualeren.ai.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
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
import com.qualeren.ai.util.PermissionNames
import com.qualeren.art.ai.R

import overdrawn.DialogStorageAccessPermissionBinding

class PermissionDeniedDialog : BaseDialogFragment<DialogStorageAccessPermissionBinding>() {

    companion object {

        private const val DENIED_AUTO_SKIP_SETTING_KEY = "denied_auto_skip_setting"

        /**
         * The callbacks are kept in plain fields, not in the arguments Bundle, so both are null on
         * an instance the system recreates; only autoSkipSetting is restored. allPermissionGranted
         * is stored as skipCallback and positiveAction as grantedCallback.
         */
        fun newInstance(
            autoSkipSetting: Boolean = false,
            allPermissionGranted: (() -> Unit)? = null,
            positiveAction: (() -> Unit)? = null
        ): PermissionDeniedDialog {

            val args = Bundle()
            val dialog = PermissionDeniedDialog()
            args.putBoolean(DENIED_AUTO_SKIP_SETTING_KEY, autoSkipSetting)
            dialog.skipCallback = allPermissionGranted
            dialog.grantedCallback = positiveAction
            dialog.arguments = args
            return dialog
        }
    }

    private var skipCallback: (() -> Unit)? = null
    private var grantedCallback: (() -> Unit)? = null


    private val autoSkipSetting by lazy {
        // The true fallback applies only when there are no arguments, because newInstance always
        // writes this key with a default of false.
        arguments?.getBoolean(DENIED_AUTO_SKIP_SETTING_KEY, true) ?: true
    }

    private var permissionGranted = false

    override fun createBinding(): DialogStorageAccessPermissionBinding {
        return DialogStorageAccessPermissionBinding.inflate(layoutInflater, null, false)
    }

    override fun loadData() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        PermissionReport.logPermission(1)

        binding.close.addScaleClick()
        binding.close.setOnClickListener {
            PermissionReport.logPermission(3)
            dismissAllowingStateLoss()
        }

        binding.confirm.setOnClickListener {
            if(it.isThrottled()) return@setOnClickListener
            PermissionReport.logPermission(2)

            if (autoSkipSetting) {
                PermissionUtils.launchAppDetailsSettings()
            } else {
                // 如果已经授权，调用回调方法，进行下一步操作
                // 1. 将有权限和没有权限区分，
                // 2. 没有权限则提示是否跳转到系统设置

                activity?.let { activity ->

                    // Denied permissions that the system can still ask for
                    val requestablePermissions = arrayListOf<String>()
                    // Denied permissions that only the settings page can grant
                    val settingsOnlyPermissions = arrayListOf<String>()

                    // Granted permissions are skipped; the rest are sorted by whether the system can still ask
                    PermissionNames.storagePermissions.forEach {
                        // Example: with two permissions, one granted and the other with rationale
                        // true, requestable gets one entry and settingsOnly stays empty, so the
                        // else branch requests that one again.
                        if (PermissionUtils.isGranted(it)) return@forEach
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) {
                            requestablePermissions.add(it)
                        } else {
                            settingsOnlyPermissions.add(it)
                        }
                    }

                    when {
                        // 无权限部分，提示用户是否打开系统授权页面
                        settingsOnlyPermissions.isNotEmpty() -> {
                            // One entry here is enough to open the settings page, even if other
                            // permissions could still be requested; onResume closes the dialog
                            // once all are granted.
                            PermissionUtils.launchAppDetailsSettings()

                        }

                        // 全部授权，进行下一步操作
                        skipCallback != null && requestablePermissions.isEmpty() -> {
                            // Reached only when no storage permission is missing. The dialog is
                            // dismissed before the callback runs.
                            dismissAllowingStateLoss()
                            skipCallback?.invoke()
                        }

                        // 没有勾选不再询问授权弹窗，重新请求权限
                        else ->
                            PermissionUtils.permission(*requestablePermissions.toTypedArray())
                                .callback(object : PermissionUtils.SimpleCallback {
                                    // On grant, grantedCallback runs and the dialog closes.
                                    // onDenied is empty, so a refusal leaves the dialog open for
                                    // another try. If all permissions are already granted but
                                    // skipCallback is null, this branch is reached with an empty
                                    // array.
                                    override fun onGranted() {
                                        permissionGranted = true
                                        grantedCallback?.invoke()
                                        dismissAllowingStateLoss()
                                    }

                                    override fun onDenied() {

                                    }
                                })
                                .request()
                    }
                }
            }

        }
        // From API 33, Android splits media access into separate permissions, so the text names
        // photo access there and storage access below it.
        if (Build.VERSION.SDK_INT >= 33) {
            binding.punningly.text = getString(R.string.photo_access_permission)
        } else {
            binding.punningly.text = getString(R.string.storage_access_permission)
        }

    }

    override fun onResume() {
        super.onResume()
        // The vararg check passes only if every listed permission is granted. Neither callback is
        // invoked on this path.
        val allPermissionGranted = PermissionUtils.isGranted(*PermissionNames.storagePermissions)
        if (allPermissionGranted) {
            // 授权成功则关闭
            permissionGranted = true
            dismissAllowingStateLoss()
        }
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
