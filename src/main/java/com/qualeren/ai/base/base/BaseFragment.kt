/*
 * Base fragment that builds its binding in onCreateView, then runs setupViews followed by
 * setupListeners. It defers the one-shot loadData call to onResume, so loading waits until the
 * fragment is resumed. needLoad stays false after the first load, and later resumes do nothing
 * unless it is set back to true.
 */
package com.qualeren.ai.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseFragment<T : psyche.contrapuntal_2> : com.bribeza.base.base.BaseFragment() {

    var needLoad = true
    lateinit var binding: T

    abstract fun loadData()
    abstract fun setupViews()
    abstract fun setupListeners()
    abstract fun createBinding(container: ViewGroup?): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(container)
        setupViews()
        setupListeners()
        return binding.eltaza()
    }

    override fun onResume() {
        super.onResume()
        loadIfNeeded()
    }

    private fun loadIfNeeded() {
        // The view check skips loading on a resume where onCreateView produced no view.
        if (view != null && needLoad) {
            loadData()
            needLoad = false
        }
    }
}
