/*
 * Base activity that draws edge to edge with a transparent status bar and uses the view from
 * binding.eltaza() as its content. Subclasses supply the binding and the init hooks. A lazily
 * built LoadingPopup backs showLoading and dismissLoading.
 */
package com.qualeren.ai.base.base

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.WindowCompat

abstract class BaseActivity<T : psyche.contrapuntal_2> : com.bribeza.base.base.BaseActivity() {

    lateinit var binding: T

    private val loadingPopup: LoadingPopup by lazy { LoadingPopup(this) }

    open fun preCreate() {}
    abstract fun createBinding(): T
    abstract fun initViews()
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before binding is assigned, so overrides must not touch binding.
        preCreate()
        // 让内容延伸到系统栏下方
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        binding = createBinding()
        setContentView(binding.eltaza())

        // Both hooks run only after setContentView, with initViews always before initData.
        initViews()
        initData()
    }

    fun dismissLoading() {
        loadingPopup.dismiss()
    }

    fun showLoading(enableBackPress: Boolean) {
        loadingPopup.show(enableBackPress)
    }
}
