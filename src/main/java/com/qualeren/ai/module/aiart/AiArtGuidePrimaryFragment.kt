/*
 * The primary guide page only inflates its layout binding and leaves the listener, view and data
 * hooks empty, so it shows just the static layout.
 */
package com.qualeren.ai.module.aiart

import android.view.ViewGroup

import com.qualeren.ai.base.base.BaseFragment

import overdrawn.FragmentAiArtGuidePrimaryBinding

class AiArtGuidePrimaryFragment : BaseFragment<FragmentAiArtGuidePrimaryBinding>() {
    companion object {
        fun newInstance() = AiArtGuidePrimaryFragment()
    }

    override fun createBinding(container: ViewGroup?): FragmentAiArtGuidePrimaryBinding {
        // The container is not used, so the view is inflated without a parent.
        return FragmentAiArtGuidePrimaryBinding.inflate(layoutInflater)
    }

    override fun setupListeners() {

    }

    override fun setupViews() {

    }

    override fun loadData() {

    }
}
