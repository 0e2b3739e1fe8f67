/*
 * Explains why storage or photo access is needed and requests the permissions in
 * PermissionNames.storagePermissions when confirm is tapped. On grant it posts NEED_SAVE = true
 * under the STORAGE_ACCESS_PERMISSION request key and dismisses. On denial the dialog stays open,
 * and if any permission is refused with no rationale left to show, it opens the app's settings
 * page. PermissionReport is called when the views are set up, on confirm and on close. onStart and
 * onViewCreated give the window the same bottom-sheet styling used by the other dialogs.
 */
package com.qualeren.ai.view.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.core.app.ActivityCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResult

import com.blankj.utilcode.util.PermissionUtils
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.report.PermissionReport
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.util.PermissionNames
import com.qualeren.art.ai.R
import overdrawn.DialogStorageAccessPermissionBinding

class StorageAccessPermissionDialog : BaseDialogFragment<DialogStorageAccessPermissionBinding>() {

    companion object {

        /**
         * Bundle key of the Boolean sent with the result.
         */
        const val NEED_SAVE = "needSave"

        /**
         * Request key that listeners use to receive the grant result.
         */
        const val STORAGE_ACCESS_PERMISSION = "storageAccessPermission"

        fun newInstance() = StorageAccessPermissionDialog()
    }

    override fun loadData() {}

    /**
     * The tip text is chosen by API level: 33 and above refer to photo access, and lower levels
     * refer to storage access.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        PermissionReport.logPermission(1)
        binding.close.addScaleClick()
        binding.close.setOnClickListener {
            PermissionReport.logPermission(3)
            dismissAllowingStateLoss()
        }

        binding.confirm.setOnClickListener { view ->
            if (view.isThrottled()) return@setOnClickListener
            PermissionReport.logPermission(1)
            // Nothing is requested when the fragment is not attached to an activity.
            activity?.let { activity ->
                val deniedList = mutableListOf<String>()
                // deniedList is created fresh on each tap, so earlier denials never carry over
                // into a later request.
                PermissionUtils.permission(
                    *PermissionNames.storagePermissions
                )
                    .callback(
                        object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                setFragmentResult(
                                    STORAGE_ACCESS_PERMISSION,
                                    bundleOf(NEED_SAVE to true)
                                )
                                // Dismisses only after the result has been posted.
                                dismissAllowingStateLoss()
                            }

                            // The dialog is not dismissed here, so the user can tap confirm again.
                            override fun onDenied() {
                                // Permissions still denied without a rationale to show are handled
                                // through the app settings page.
                                PermissionNames.storagePermissions.forEach { permission ->
                                    if (!PermissionUtils.isGranted(permission) &&
                                        !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                                    ) {
                                        // For example, a permission that is refused but whose
                                        // rationale can still be shown is skipped. If every
                                        // refused permission is like that, the list stays empty
                                        // and settings is not opened.
                                        deniedList.add(permission)
                                    }
                                }
                                if (deniedList.isNotEmpty()) {
                                    // Opens this app's details page in system settings, where the
                                    // user can grant the permissions by hand.
                                    PermissionUtils.launchAppDetailsSettings()
                                }
                            }
                        }
                    )
                    .request()
            }
        }
        if (Build.VERSION.SDK_INT >= 33) {
            binding.tips.setText(getString(R.string.photo_access_permission))
        } else {
            binding.tips.setText(getString(R.string.storage_access_permission))
        }
    }

    override fun createBinding() = DialogStorageAccessPermissionBinding.inflate(layoutInflater, null, false)

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // Same window setup as the other dialogs: edge-to-edge with a transparent status bar,
            // full width, content height and bottom gravity.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the enter and exit animation style to the dialog window.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }
}
