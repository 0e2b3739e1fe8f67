/*
 * Bottom dialog that previews a picture and asks the user to choose between two actions. The
 * choice goes back as an integer under RESULT_KEY through the fragment result API, keyed by
 * REQUEST_KEY. The picture string arrives as the "picture" argument set by newInstance, and Glide
 * loads it into the image view when the views are initialised. Recreate sends VALUE_FIRST, batch
 * create sends VALUE_SECOND, and close dismisses without any result, so a listener has to treat a
 * missing result as no choice.
 */
package com.qualeren.ai.module.aiart.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResult
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.isThrottled
import com.bumptech.glide.Glide
import com.qualeren.art.ai.R
import overdrawn.DialogBatchCreateBinding

class BatchCreateDialog : BaseDialogFragment<DialogBatchCreateBinding>() {

    /**
     * Read lazily from the arguments. Falls back to an empty string when the argument is absent.
     */
    private val picture: String by lazy {
        arguments?.getString("picture") ?: ""
    }

    /**
     * A click for which isThrottled reports true returns at once, without sending a result or
     * dismissing. Otherwise the result is set before the dismiss, so it is posted while the
     * fragment is still attached.
     */
    private fun onOneClick(view: View) {
        if (view.isThrottled()) return
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_KEY to VALUE_FIRST)
        )
        dismissAllowingStateLoss()
    }

    private fun onTwoClick(view: View) {
        if (view.isThrottled()) return
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_KEY to VALUE_SECOND)
        )
        dismissAllowingStateLoss()
    }

    private fun onDismissClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Button names and handler names do not line up by position: batchCreate goes to onTwoClick
     * (VALUE_SECOND) and recreate goes to onOneClick (VALUE_FIRST).
     */
    override fun initViews(savedInstanceState: Bundle?) {
        Glide.with(this)
            .load(picture)
            .into(binding.picture)
        binding.close.setOnClickListener { onDismissClick(it) }
        binding.batchCreate.setOnClickListener { onTwoClick(it) }
        binding.recreate.setOnClickListener { onOneClick(it) }
    }

    override fun createBinding(): DialogBatchCreateBinding {
        return DialogBatchCreateBinding.inflate(layoutInflater)
    }

    override fun loadData() {

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Lets the window draw behind the system bars, so the transparent status bar shows the
            // content beneath it. Unlike the style dialog, the height here wraps the content.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            val params = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        window?.setWindowAnimations(R.style.animate_dialog)
    }

    companion object {
        const val VALUE_FIRST = 1
        const val VALUE_SECOND = 2
        const val REQUEST_KEY = "BatchCreateDialogRequestKey"
        const val RESULT_KEY = "BatchCreateDialogResultKey"

        fun newInstance(picture: String): BatchCreateDialog {
            return BatchCreateDialog().apply {
                arguments = Bundle().apply {
                    putString("picture", picture)
                }
            }
        }
    }
}
