/*
 * Feeds an endlessly scrolling strip of inspiration previews. Once setInspirations has supplied
 * data, the count becomes Int.MAX_VALUE and each position maps back onto the loaded list, so the
 * same covers repeat. Each row loads the template's convertImage center-cropped and shows NSFW and
 * premium badges from integer flags.
 */
package com.qualeren.ai.module.aiart.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.util.purchase.VipInfoManager
import overdrawn.ItemAiArtInspirationPreviewBinding

class InspirationPreviewAdapter : RecyclerView.Adapter<InspirationPreviewAdapter.InspirationViewHolder>() {

    private val inspirations = mutableListOf<AiArtInspiration>()
    private val isVip = VipInfoManager.getInstance().isVip()

    override fun onBindViewHolder(holder: InspirationViewHolder, position: Int) {
        // Wraps the position around the loaded list; an empty list reports no items to bind.
        val data = inspirations[position % inspirations.size]
        val binding = holder.binding
        binding.cover.run {
            scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(holder.itemView.context)
                .load(data.convertImage)
                .into(this)
        }
        // Only the value 1 shows a badge. Any other value hides it, which also clears a badge left
        // on a row recycled from a flagged item.
        binding.isNsfw.isVisible = data.isNsfw == 1
        binding.premium.isVisible = data.isVipTpl == 1
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setInspirations(templates: List<AiArtInspiration>) {
        // Replacing the list switches the count between 0 and Int.MAX_VALUE as the list becomes
        // empty or not.
        inspirations.clear()
        inspirations.addAll(templates)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InspirationViewHolder {
        val binding = ItemAiArtInspirationPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InspirationViewHolder(binding)
    }

    // Endless list; positions wrap around the loaded inspirations
    override fun getItemCount(): Int {
        // Int.MAX_VALUE is reported once data has been set; an empty list reports no items.
        return if (inspirations.isEmpty()) 0 else Int.MAX_VALUE
    }

    class InspirationViewHolder(val binding: ItemAiArtInspirationPreviewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
