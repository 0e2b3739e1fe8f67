/*
 * The advanced guide page only inflates its layout binding and leaves the listener, view and data
 * hooks empty, so it shows just the static layout.
 */
package com.qualeren.ai.module.aiart

import android.view.ViewGroup

import com.qualeren.ai.base.base.BaseFragment

import overdrawn.FragmentAiArtGuideAdvancedBinding

class AiArtGuideAdvancedFragment: BaseFragment<FragmentAiArtGuideAdvancedBinding>() {

    companion object {
        fun newInstance() = AiArtGuideAdvancedFragment()
    }

    override fun createBinding(container: ViewGroup?): FragmentAiArtGuideAdvancedBinding {
        // The container is not used, so the view is inflated without a parent.
        return FragmentAiArtGuideAdvancedBinding.inflate(layoutInflater)
    }

    override fun setupListeners() {

    }

    override fun setupViews() {

    }

    override fun loadData() {

    }
}
