/*
 * Base fragment that builds its binding in onCreateView, running setupViews and then
 * setupListeners before returning the view from binding.eltaza(). loadData is called from
 * onViewCreated. needLoad makes that call one-shot across view recreations; setting it back to
 * true lets the next onViewCreated load again.
 */
package com.qualeren.ai.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseAutoLoadFragment<T : psyche.contrapuntal_2> : com.bribeza.base.base.BaseFragment() {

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tryLoadData()
    }

    private fun tryLoadData() {
        if (view != null && needLoad) {
            loadData()
            // Cleared only after loadData returns, so an exception thrown by loadData leaves the
            // flag set.
            needLoad = false
        }
    }
}
