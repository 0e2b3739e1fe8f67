/*
 * Shows a list of template categories, each row holding a title, a more button and a
 * sideways-scrolling grid of that category's templates. updateItems replaces the whole list, and
 * onBindViewHolder fills the row's own inner adapter and attaches a fresh VisibleItemTracker
 * scroll listener. That listener reports each shown template through ReportTracker at most once
 * per tag id and index, using the tagPositions map shared by every row for the adapter's lifetime.
 * The more button opens the category screen for that row's item.
 */
package com.qualeren.ai.module.templates.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.qualeren.ai.module.templates.TemplateCategoryActivity
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.bean.response.TemplateCategoryResponse
import com.qualeren.ai.report.ReportTracker
import com.qualeren.ai.util.VisibleItemTracker
import com.qualeren.ai.view.SpaceItemDecoration
import overdrawn.ItemTemplateCategoryBinding

class TemplateCategoryAdapter : RecyclerView.Adapter<TemplateCategoryAdapter.ViewHolder>() {

    companion object {
        /** Opens the category screen for the clicked item. */
        private fun onCategoryClick(item: TemplateCategoryResponse, view: View) {
            TemplateCategoryActivity.start(
                view.context,
                item,
                item.isVideoTemplate(),
            )
        }
    }

    private val items = mutableListOf<TemplateCategoryResponse>()

    /** Template positions already reported as shown, per tag id. */
    private val tagPositions = mutableMapOf<String, MutableList<Int>>()

    fun updateItems(data: List<TemplateCategoryResponse>) {
        items.clear()
        items.addAll(data)
        // Every row is redrawn; no diffing is done here.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTemplateCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    fun getItem(position: Int): TemplateCategoryResponse = items[position]

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val response = getItem(position)
        holder.adapter.setData(response.templates)
        holder.binding.categoryTitle.text = response.tagName

        // The callback is given an inner item index; runCatching swallows any failure inside it,
        // such as a failed cast or an index outside templates.
        val showDetector = VisibleItemTracker(holder.binding.recyclerView) { index ->
            runCatching {
                if (tagPositions[response.tagId] == null) {
                    tagPositions[response.tagId] = mutableListOf()
                }
                val positions = tagPositions[response.tagId]!!
                // Returning from the lambda skips the report, so if index 3 of tag "a" is seen
                // twice, only one report is sent.
                if (positions.contains(index)) return@VisibleItemTracker
                positions.add(index)

                val template = response.templates[index] as AiTemplateResponse
                ReportTracker.reportShow(template, template.isCache, ReportTracker.preCategory())
            }
        }.apply {
            visibilityThresholdPercent = 50
            clearOnDetach = false
            enableScrollCallback = true
        }
        // Holders are recycled, so without this a rebound row would keep the previous tracker and
        // also report against the old category.
        holder.binding.recyclerView.clearOnScrollListeners()
        holder.binding.recyclerView.addOnScrollListener(showDetector)
        holder.binding.moreBtn.setOnClickListener { view ->
            onCategoryClick(response, view)
        }
    }

    class ViewHolder(val binding: ItemTemplateCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One inner adapter per holder, reused across bindings; setData swaps its contents.
         */
        val adapter = TemplateCategoryListAdapter()

        init {
            // Added once in init so recycling never stacks spacing; 10 dp becomes pixels rounded,
            // e.g. density 2.75 gives 28.
            binding.recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    (Resources.getSystem().displayMetrics.density * 10f + 0.5f).toInt(),
                    (10f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                )
            )
            // Span count 2 with horizontal orientation gives two rows that scroll sideways.
            binding.recyclerView.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
            binding.recyclerView.adapter = adapter
        }
    }

    class TemplateCategoryDiffCallback : DiffUtil.ItemCallback<TemplateCategoryResponse>() {
        /**
         * Items match by tagId, while contents match by equals on the whole response.
         */
        override fun areItemsTheSame(oldItem: TemplateCategoryResponse, newItem: TemplateCategoryResponse): Boolean = oldItem.tagId == newItem.tagId

        override fun areContentsTheSame(oldItem: TemplateCategoryResponse, newItem: TemplateCategoryResponse): Boolean = oldItem == newItem
    }
}
