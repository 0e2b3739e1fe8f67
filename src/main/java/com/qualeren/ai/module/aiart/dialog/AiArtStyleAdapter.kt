/*
 * Shows art styles in a RecyclerView and tracks one selected style by id. Clicking a row calls
 * select, which rebinds the old and new selected rows so their border and name colour swap, then
 * notifies the listener set through setOnStyleSelectedListener. Selection lives in selectedId,
 * apart from the list, so submitting a new list keeps it.
 */
package com.qualeren.ai.module.aiart.dialog

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.module.aiart.bean.response.AiArtStyle
import com.qualeren.ai.view.benzoate
import com.qualeren.art.ai.R
import overdrawn.RvItemAiArtDialogStyleBinding

internal class AiArtStyleAdapter : ListAdapter<AiArtStyle, AiArtStyleAdapter.StyleViewHolder>(
    StyleDiffCallback()
) {

    private var onStyleSelected: ((id: String) -> Unit)? = null
    /**
     * Writing this directly skips both the row refresh and the listener; select does both.
     */
    var selectedId: String? = null

    /**
     * Reselecting the current id returns early, so the listener fires only on a change. The rows
     * are only marked here; their rebind runs in a later layout pass and reads the new selectedId.
     */
    fun select(id: String) {
        if (id == selectedId) return
        currentList.forEachIndexed { index, style ->
            if (style.styleId == id || style.styleId == selectedId) {
                // The payload has no effect because only the two-argument onBindViewHolder is
                // overridden, so each matching row is fully rebound.
                notifyItemChanged(index, -1)
            }
        }
        selectedId = id
        onStyleSelected?.invoke(id)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, selectedId == item.styleId)
        holder.binding.eltaza().addScaleClick()
        holder.binding.eltaza().setOnClickListener {
            select(item.styleId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        return StyleViewHolder(RvItemAiArtDialogStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun setOnStyleSelectedListener(listener: (id: String) -> Unit) {
        onStyleSelected = listener
    }

    class StyleDiffCallback : DiffUtil.ItemCallback<AiArtStyle>() {
        override fun areItemsTheSame(
            oldItem: AiArtStyle,
            newItem: AiArtStyle
        ): Boolean {
            return oldItem.styleId == newItem.styleId
        }

        override fun areContentsTheSame(oldItem: AiArtStyle, newItem: AiArtStyle): Boolean {
            return oldItem == newItem
        }
    }

    class StyleViewHolder(val binding: RvItemAiArtDialogStyleBinding) :
        RecyclerView.ViewHolder(binding.eltaza()) {
        fun bind(item: AiArtStyle, selected: Boolean) {
            val context = binding.eltaza().context
            // Border is 2 dp rounded to whole pixels, e.g. density 3 gives 6 + 0.5 truncated to 6
            // px; unselected rows get no border.
            binding.cover.borderSize = if (selected) (2 * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat() else 0f
            binding.name.text = item.name
            if (selected) {
                binding.name.setTextColor(context.resources.getColor(R.color.color_7EE917))
            } else {
                binding.name.setTextColor(context.resources.getColor(R.color.color_FFFFFF_alpha60))
            }
            
            // Placeholder size scales with screen width: a 1080 px screen gives 1080 × 100/360 =
            // 300 px, used for both sides passed to benzoate.
            val cornerSize = ScreenUtils.getScreenWidth() * (100f / 360f).toFloat()

            Glide.with(binding.cover)
                .load(item.convertImage)
                .placeholder(
                    benzoate(
                        binding.cover,
                        cornerSize.toInt(),
                        cornerSize.toInt()
                    )
                )
                .into(binding.cover)
        }
    }
}
