/*
 * Shows a centered dialog with a title and body text taken from fragment arguments, plus a close
 * button that dismisses it. newInstance packs both strings into the Bundle, the lazy properties
 * read them back on first access, and initViews copies them into the bound views. onStart sizes
 * the window to the screen width less a 40dp margin and lets content draw behind a transparent
 * status bar.
 */
package com.qualeren.ai.view.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat

import com.blankj.utilcode.util.ScreenUtils
import com.qualeren.ai.base.base.BaseDialogFragment

import overdrawn.DialogGuideBinding

class GuideDialog : BaseDialogFragment<DialogGuideBinding>() {

    override fun createBinding(): DialogGuideBinding {
        return DialogGuideBinding.inflate(layoutInflater)
    }

    companion object{

        /**************************************************************

        @Param title guide of title
        @Param content guide of content

        ***************************************************************/
        fun newInstance(title: String, content: String): GuideDialog {
            val fragment = GuideDialog()
            fragment.arguments = bundleOf(
                "title" to title,
                "content" to content
            )
            return fragment
        }
    }

    /**
     * Reading from arguments lets the text survive fragment recreation, and a missing key gives an
     * empty string rather than null.
     */
    private val title by lazy { arguments?.getString("title") ?: "" }
    private val content by lazy { arguments?.getString("content") ?: "" }

    override fun loadData() {}

    override fun initViews(savedInstanceState: Bundle?) {
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.title.text = title
        binding.content.text = content
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, false)
            it.statusBarColor = Color.TRANSPARENT
            val wlp = it.attributes
            wlp.gravity = Gravity.CENTER
            // The 40dp margin is converted to pixels and rounded half-up. At density 3 that is
            // 120.5, truncated to 120, so a 1080px-wide screen gives a 960px-wide dialog.
            wlp.width = ScreenUtils.getScreenWidth() - (40 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = wlp
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
