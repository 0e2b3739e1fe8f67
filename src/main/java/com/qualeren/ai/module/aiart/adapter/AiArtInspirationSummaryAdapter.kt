/*
 * Shows a vertical list of tag sections, each with a tag name, an "all" button that opens
 * InspirationsActivity for that tag id, and a nested horizontal two-row staggered grid of that
 * tag's inspirations. Clicks inside a nested grid are passed on to the two listeners the caller
 * registers: the plain item click gets the whole inspiration list of its section, and the try
 * click gets only the inspiration. Each bind attaches a fresh visibility tracker to the nested
 * grid. The tracker reports every inspiration position as shown at most once per tag id, using a
 * map that lives as long as the adapter.
 */
package com.qualeren.ai.module.aiart.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.qualeren.ai.module.aiart.InspirationsActivity
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.bean.response.AiArtInspirationSummary
import com.qualeren.ai.report.ReportTracker
import com.qualeren.ai.util.VisibleItemTracker
import com.qualeren.ai.view.SpaceItemDecoration
import overdrawn.ItemInspirationSummaryBinding

class AiArtInspirationSummaryAdapter : RecyclerView.Adapter<AiArtInspirationSummaryAdapter.ViewHolder>() {
    /**
     * Replaced wholesale by submitList; summaryAt and the summaries property both read this list.
     */
    private val summaryList: MutableList<AiArtInspirationSummary> = mutableListOf()
    // Positions already reported as shown, per tag id
    private val shownPositions: MutableMap<String, MutableList<Int>> = mutableMapOf()
    /**
     * Receives the inspiration from the nested adapter's try click.
     */
    private var itemClickListener: ((AiArtInspiration) -> Unit)? = null
    private var inspirationClickListener: ((List<AiArtInspiration>, AiArtInspiration) -> Unit)? = null
    /**
     * A null list leaves the adapter empty, and the whole list is redrawn either way.
     */
    fun submitList(list: List<AiArtInspirationSummary>?) {
        summaryList.clear()
        if (list != null) {
            summaryList.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun summaryAt(position: Int): AiArtInspirationSummary {
        return summaryList[position]
    }

    /**
     * Returns the backing list itself, so later submitList calls change what holders of this
     * reference see.
     */
    val summaries: List<AiArtInspirationSummary>
        get() = summaryList

    fun setOnItemClickListener(listener: (AiArtInspiration) -> Unit) {
        itemClickListener = listener
    }

    fun setOnInspirationClickListener(listener: (List<AiArtInspiration>, AiArtInspiration) -> Unit) {
        inspirationClickListener = listener
    }

    class ViewHolder(val binding: ItemInspirationSummaryBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One nested adapter per holder, created once and refilled on every bind, so recycled
         * holders reuse it.
         */
        val inspirationAdapter = AiArtInspirationAdapter()

        init {
            // Both spacings are 10dp rounded to pixels, e.g. density 3 gives 30 + 0.5 = 30.5,
            // truncated to 30.
            binding.recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    (10f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    (10f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                )
            )
            binding.recyclerView.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
            binding.recyclerView.adapter = inspirationAdapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInspirationSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = summaryAt(position)
        binding.tabName.text = item.tagName
        holder.inspirationAdapter.submitItems(item.inspirations)
        // Set again on every bind so the lambdas capture this position's item, not the one a
        // recycled holder showed before.
        holder.inspirationAdapter.setOnItemClickListener {
            this.inspirationClickListener?.invoke(item.inspirations, it)
        }
        holder.inspirationAdapter.setOnTryClickListener {
            itemClickListener?.invoke(it)
        }
        binding.all.setOnClickListener {
            InspirationsActivity.start(it.context, item.tagId)
        }

        // The callback's pos is a position in the nested grid, used as an index into
        // item.inspirations.
        val tepee = VisibleItemTracker(binding.recyclerView) { pos ->
            try {
                // Creates the per-tag list on the first shown position for that tag id.
                if (shownPositions[item.tagId] == null) {
                    shownPositions[item.tagId] = mutableListOf()
                }
                val shown = shownPositions[item.tagId]!!
                // A position seen before under the same tag id is not reported again.
                if (shown.contains(pos)) return@VisibleItemTracker
                // The position is recorded before reporting, so a report that throws is not
                // retried. Any exception is swallowed.
                shown.add(pos)
                item.inspirations[pos].let {
                    ReportTracker.reportInspirationShow(it, it.isCache, ReportTracker.preCategory())
                }
            } catch (_: Throwable) {
            }
        }
        tepee.visibilityThresholdPercent = 50
        tepee.clearOnDetach = true
        tepee.enableScrollCallback = true
        // Removes the tracker from the previous bind of this recycled holder, which would
        // otherwise keep reporting against the old section.
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(tepee)
    }

    override fun getItemCount(): Int {
        return summaryList.size
    }


}
