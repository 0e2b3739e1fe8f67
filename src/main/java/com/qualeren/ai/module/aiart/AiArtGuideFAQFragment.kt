/*
 * The FAQ guide page lists FAQ entries in a RecyclerView. setupViews attaches the adapter and adds
 * vertical spacing, and setupListeners sends the faq list from CloudConfigManager.config to that
 * adapter.
 */
package com.qualeren.ai.module.aiart

import android.content.res.Resources
import android.view.ViewGroup

import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.cloud.CloudConfigManager
import com.qualeren.ai.module.aiart.adapter.FaqAdapter
import com.qualeren.ai.view.SpaceItemDecoration

import overdrawn.FragmentAiArtGuideFaqBinding

class AiArtGuideFAQFragment: BaseFragment<FragmentAiArtGuideFaqBinding>() {
    companion object {
        fun newInstance() = AiArtGuideFAQFragment()
    }

    private val adapter by lazy { FaqAdapter() }

    override fun createBinding(container: ViewGroup?): FragmentAiArtGuideFaqBinding {
        return FragmentAiArtGuideFaqBinding.inflate(layoutInflater)
    }

    override fun setupListeners() {
        // The config is read each time this hook runs, so the adapter gets whatever list the
        // config holds at that moment.
        val datas = CloudConfigManager.config.faq
        adapter.submitFaqs(datas)
    }

    override fun loadData() {

    }

    override fun setupViews() {
        binding.view.adapter = adapter
        binding.view.addItemDecoration(
            SpaceItemDecoration(0,
                (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
    }
}
