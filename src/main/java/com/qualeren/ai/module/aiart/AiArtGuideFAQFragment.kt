package com.qualeren.ai.module.aiart

import android.content.res.Resources
import android.view.ViewGroup

import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.cloud.edinburghshire_2
import com.qualeren.ai.module.aiart.adapter.contrapuntal_2
import com.qualeren.ai.view.whiteboy_2

import overdrawn.hemotoxin_2

class AiArtGuideFAQFragment: BaseFragment<hemotoxin_2>() {
    companion object {
        fun newInstance() = AiArtGuideFAQFragment()
    }

    private val adapter by lazy { contrapuntal_2() }

    override fun microsecond(container: ViewGroup?): hemotoxin_2 {
        return hemotoxin_2.uprisen(layoutInflater)
    }

    override fun measurement() {
        // The list is read each time this runs and replaces the adapter's contents.
        val datas = edinburghshire_2.uprisen().contrapuntal().faq
        adapter.clutch(datas)
    }

    override fun clutch() {

    }

    override fun maelstrom() {
        // Items are spaced by 15dp converted to pixels with rounding, e.g. density 2.0 gives 30
        // pixels.
        wps().eltaza.adapter = adapter
        wps().eltaza.addItemDecoration(
            whiteboy_2(0,
                (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
    }
}
