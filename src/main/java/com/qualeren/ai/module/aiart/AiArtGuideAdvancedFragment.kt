package com.qualeren.ai.module.aiart

import android.view.ViewGroup

import com.qualeren.ai.base.base.BaseFragment

import overdrawn.adrastus_2

class AiArtGuideAdvancedFragment: BaseFragment<adrastus_2>() {

    companion object {
        /**
         * Takes no arguments; the page has nothing to configure per instance.
         */
        fun newInstance() = AiArtGuideAdvancedFragment()
    }

    override fun createBinding(container: ViewGroup?): adrastus_2 {
        return adrastus_2.uprisen(layoutInflater)
    }

    /**
     * Left empty because this page has no data to load.
     */
    override fun setupListeners() {

    }

    override fun setupViews() {

    }

    override fun loadData() {

    }
}
