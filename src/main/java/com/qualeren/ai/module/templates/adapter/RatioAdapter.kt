/*
 * Lists aspect ratios as selectable chips with one selection, tracked by list position rather than
 * stored in the items. A click moves the selection, rebinds only the old and new rows and reports
 * the chosen item through onRatioSelected, and getSelectedItem reads the same index back.
 * onBindViewHolder derives the selected look, border colour, icon tint and an icon picked from the
 * ratio string. DiffCallback matches rows by that same string.
 */
package com.qualeren.ai.module.templates.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.art.ai.R

import overdrawn.ItemPhotoRatioBinding

class RatioAdapter :
    ListAdapter<RadioItem, RatioAdapter.ViewHolder>(DiffCallback()) {

    var onRatioSelected: ((RadioItem) -> Unit)? = null

    /**
     * Position of the selected row. It starts at 0, so the first item counts as selected until a
     * click, and it stays the same when a new list is submitted.
     */
    private var selectedIndex: Int = 0

    private fun onItemClick(index: Int, item: RadioItem, v: View) {
        // Clicking the row that is already selected does nothing and fires no callback.
        if (selectedIndex != index) {
            val oldIndex = selectedIndex
            selectedIndex = index
            // 只更新变化项
            notifyItemChanged(oldIndex, -1)
            notifyItemChanged(selectedIndex, -1)
            onRatioSelected?.invoke(item)
        }
    }

    fun getSelectedItem(): RadioItem {
        // Needs a non-empty list, since getItem(0) on an empty list throws.
        return getItem(selectedIndex)
    }

    class ViewHolder(val binding: ItemPhotoRatioBinding) : RecyclerView.ViewHolder(binding.eltaza())

    class DiffCallback : DiffUtil.ItemCallback<RadioItem>() {
        override fun areItemsTheSame(
            oldItem: RadioItem,
            newItem: RadioItem
        ): Boolean =
            oldItem.radio == newItem.radio

        override fun areContentsTheSame(
            oldItem: RadioItem,
            newItem: RadioItem
        ): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemPhotoRatioBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = getItem(position)
        holder.binding.name.text = item.radio

        val isSelected = position == selectedIndex

        holder.binding.eltaza().isSelected = isSelected
        holder.binding.name.isSelected = isSelected

        holder.binding.background.borderColor =
            context.resources.getColor(if (isSelected) R.color.color_7EE917 else R.color.color_1AE0E0E0)


        // The selected icon gets a white tint. Passing null removes any tint a reused holder kept
        // from an earlier selected bind.
        if (isSelected) {
            holder.binding.icon.setColorFilter(
                androidx.core.content.ContextCompat.getColor(context, R.color.white)
            )
        } else {
            holder.binding.icon.setColorFilter(null) // 清除滤镜
        }

        // Any ratio string not listed here, including 1:1, gets the square icon.
        when (item.radio) {
            "2:3" -> holder.binding.icon.setImageResource(R.drawable.vis_ic_size_2x3)
            "3:2" -> holder.binding.icon.setImageResource(R.drawable.vis_ic_size_3x2)
            "4:3" -> holder.binding.icon.setImageResource(R.drawable.vis_ic_size_4x3)
            "3:4" -> holder.binding.icon.setImageResource(R.drawable.vis_ic_size_3x4)
            "5:4" -> holder.binding.icon.setImageResource(R.drawable.vis_ic_size_5x4)
            "4:5" -> holder.binding.icon.setImageResource(R.drawable.vis_ic_size_4x5)
            "16:9" -> holder.binding.icon.setImageResource(R.drawable.vis_ic_size_16x9)
            "9:16" -> holder.binding.icon.setImageResource(R.drawable.vis_ic_size_9x16)
            else -> holder.binding.icon.setImageResource(R.drawable.vis_ic_size_1x1)
        }


        holder.binding.eltaza().setOnClickListener { view ->
            onItemClick(position, item, view)
        }
    }
}
