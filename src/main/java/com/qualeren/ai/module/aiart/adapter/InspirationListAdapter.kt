/*
 * Shows inspiration items as fixed-width cards: replaceInspirations copies the list and refreshes,
 * onCreateViewHolder sets each card's width, and onBindViewHolder loads the image and the two
 * badges. Tapping a card's template reports the click and then passes the card's position and the
 * adapter's list to the listener.
 */
package com.qualeren.ai.module.aiart.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.report.ReportTracker
import overdrawn.ItemFooterMoreBinding

class InspirationListAdapter : RecyclerView.Adapter<InspirationListAdapter.InspirationHolder>() {
    private val items = mutableListOf<AiArtInspiration>()
    /**
     * Screen width minus a 35 dp margin, divided by 2.5; on a 1080 px screen at density 3 this is
     * (1080 − 105) / 2.5 = 390 px.
     */
    private val itemWidth =
        ((ScreenUtils.getScreenWidth() - (35 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()) / 2.5f).toInt()

    private fun onTemplateClick(item: AiArtInspiration, position: Int, v: View) {
        ReportTracker.reportInspirationClick(item, ReportTracker.resultsList())
        // Unlike getInspirations, this hands the listener the adapter's own mutable list rather
        // than a copy.
        inspirationClickListener?.invoke(position, items)
    }

    fun replaceInspirations(inspiration: List<AiArtInspiration>) {
        items.clear()
        items.addAll(inspiration)
        notifyDataSetChanged()
    }

    fun getInspirations(): List<AiArtInspiration> {
        return items.toList()
    }

    private var inspirationClickListener: ((Int, MutableList<AiArtInspiration>) -> Unit)? = null

    fun setOnInspirationClickListener(listener: (Int, MutableList<AiArtInspiration>) -> Unit) {
        inspirationClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InspirationHolder {
        val binding = ItemFooterMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InspirationHolder(binding).also {
            (it.binding.root.layoutParams as ViewGroup.MarginLayoutParams).width = itemWidth
        }
    }

    override fun onBindViewHolder(
        holder: InspirationHolder,
        position: Int,
    ) {
        val item = items[position]
        Glide.with(holder.binding.root)
            .load(item.convertImage)
            .into(holder.binding.template)
        holder.binding.template.setOnClickListener {
            // The position captured here stays valid because each list change goes through
            // notifyDataSetChanged, which rebinds every card.
            onTemplateClick(item, position, it)
        }
        // Each badge shows only when its flag is exactly 1.
        holder.binding.isNsfw.isVisible = item.isNsfw == 1
        holder.binding.premium.isVisible = item.isVipTpl == 1
    }

    class InspirationHolder(val binding: ItemFooterMoreBinding) : RecyclerView.ViewHolder(binding.root)
}
