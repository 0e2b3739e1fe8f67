/*
 * Base activity that places a toolbar with a back button and a title above each subclass's
 * content. onCreate inflates the shared frame through super.setContentView, and the overridden
 * setContentView variants then put subclass layouts inside its wrapper view. Subclasses must
 * therefore call super.onCreate before setting their content.
 */
package com.qualeren.ai.base.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import com.blankj.utilcode.util.BarUtils
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.widget.YoloTextView
import com.bribeza.base.base.BaseActivity
import com.qualeren.ai.base.R

open class ToolbarActivity : BaseActivity() {

    private lateinit var clAppBar: ConstraintLayout
    private lateinit var backButton: ImageView
    private lateinit var titleView: YoloTextView
    private var contentWrapperView: ViewGroup?=null

    private fun initViews() {
        // Draws edge to edge behind a transparent status bar, and the top margin added below keeps
        // the app bar from sitting under it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        contentWrapperView =
            super.findViewById<View>(R.id.content_wrapper_view) as ViewGroup
        clAppBar =
            super.findViewById(R.id.cl_app_bar)
        backButton =
            super.findViewById(R.id.back)
        titleView =
            super.findViewById(R.id.title)
        backButton.addScaleClick()
        BarUtils.addMarginTopEqualStatusBarHeight(clAppBar)
        backButton.setOnClickListener { finish() }
    }

    override fun <T : View> findViewById(@IdRes id: Int): T {
        // Searches the whole window, toolbar included, not only the subclass content.
        return window.findViewById(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentView(R.layout.activity_toolbar_base)
        initViews()
    }

    // Subclass layouts go into the wrapper below the toolbar
    override fun setContentView(@LayoutRes layoutResID: Int) {
        LayoutInflater.from(this).inflate(layoutResID, contentWrapperView, true)
    }

    override fun setTitle(title: CharSequence) {
        // titleView is lateinit, so calling this before onCreate throws.
        titleView.text = title
    }

    override fun setContentView(view: View) {
        // Does nothing if the wrapper is still null.
        contentWrapperView?.addView(view)
    }

}
