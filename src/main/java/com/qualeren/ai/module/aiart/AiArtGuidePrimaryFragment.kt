package com.qualeren.ai.module.aiart

import android.view.ViewGroup

import com.qualeren.ai.base.base.BaseFragment

import overdrawn.solubilization_2

class AiArtGuidePrimaryFragment : BaseFragment<solubilization_2>() {
    companion object {
        /**
         * Takes no arguments; the page has nothing to configure per instance.
         */
        fun newInstance() = AiArtGuidePrimaryFragment()
    }

    override fun microsecond(container: ViewGroup?): solubilization_2 {
        return solubilization_2.uprisen(layoutInflater)
    }

    /**
     * Left empty because this page has no data to load.
     */
    override fun measurement() {

    }

    override fun maelstrom() {

    }

    override fun clutch() {

    }
}
