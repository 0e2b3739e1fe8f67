/*
 * Builds a custom toast view from one of three layouts and shows it through ToastUtils. The
 * constructor inflates the layout for the given type, sizes its message text and keeps that text
 * view in messageView. showResText and show(text) set the text, then call show(), which picks a
 * vertical offset from the gravity. Each instance holds one inflated view, so later calls reuse it
 * with new text.
 */
package com.qualeren.ai.util

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.qualeren.ai.base.widget.YoloTextView
import com.qualeren.art.ai.R
import com.bribeza.base.app.BaseApplication
import overdrawn.LayoutToastNoNetBinding
import overdrawn.ToastConfirmBinding
import overdrawn.LayoutToastNormalBinding

class CustomToast(
        val context: Context,
        type: Int = TYPE_NORMAL,
        val gravity: Int = Gravity.CENTER_VERTICAL) {

    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_CONFIRM = 2
        const val TYPE_NO_NET = 3
    }

    lateinit var view: View

    var messageView: YoloTextView


    init {
        val systemService = BaseApplication.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The text width is the screen width minus 118 dp, rounded to the nearest pixel. For a
        // 1080 px screen at density 3, 118 * 3 + 0.5 gives 354, so the text is 726 px wide. The
        // margins round the same way, to 42 and 60 px.
        val params = LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() - (118 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        params.marginStart = (14 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        params.marginEnd = (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

        // type must be one of the three constants, because only these branches assign view before
        // it is read below.
        when (type) {
            TYPE_NORMAL -> {
                view = systemService.inflate(R.layout.layout_toast_normal, null, false)
                val binding = LayoutToastNormalBinding.bind(view)
                binding.tvNoNet.setLayoutParams(params)
            }
            TYPE_CONFIRM -> {
                view = systemService.inflate(R.layout.layout_toast_confirm, null, false)
                val binding = ToastConfirmBinding.bind(view)
                binding.tvNoNet.setLayoutParams(params)

            }
            TYPE_NO_NET -> {
                view = systemService.inflate(R.layout.layout_toast_no_net, null, false)
                val binding = LayoutToastNoNetBinding.bind(view)
                binding.tvNoNet.setLayoutParams(params)
            }
        }
        // All three layouts share the tv_no_net id, so this one lookup serves every type.
        messageView = view.findViewById(R.id.tv_no_net)
    }

    fun showResText(@StringRes resId: Int) {
        messageView.text = context.getText(resId)
        show()
    }

    fun show(text: String) {
        messageView.text = text
        show()
    }

    /**
     * Top and bottom gravity sit 150 px in from the edge. Any other gravity, such as the default
     * CENTER_VERTICAL, uses no offset. Every toast uses the short duration.
     */
    fun show() {
        if (gravity == Gravity.BOTTOM) {
            ToastUtils.make().setGravity(gravity, 0, 150).setDurationIsLong(false).show(view)
        } else if (gravity == Gravity.TOP) {
            ToastUtils.make().setGravity(gravity, 0, 150).setDurationIsLong(false).show(view)
        } else {
            ToastUtils.make().setGravity(gravity, 0, 0).setDurationIsLong(false).show(view)
        }
    }
}
