/*
 * Lists aspect-ratio options as RadioItem rows in a ListAdapter and highlights one row, tracked by
 * its position. Each bind styles a row by whether its position equals selectedPosition and picks
 * an icon from the radio string. A tap is first checked against VIP status; otherwise it moves the
 * selection, redraws the old and new rows and reports the choice through onSizeSelected.
 * selectRadio moves the selection from outside by matching the radio text, without calling the
 * callback.
 */
package com.qualeren.ai.module.aiart.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R

import overdrawn.ItemAiArtAspectRatioBinding

class AiArtSizeAdapter : ListAdapter<RadioItem, AiArtSizeAdapter.SizeViewHolder>(
    SizeDiffCallback()
) {
    /**
     * Starts at 0, so the first row is highlighted until a tap or selectRadio moves it; submitList
     * does not change it, so it keeps the same index across list changes.
     */
    private var selectedPosition = 0
    var onSizeSelected: ((size: RadioItem) -> Unit)? = null

    class SizeViewHolder(val binding: ItemAiArtAspectRatioBinding) :
        RecyclerView.ViewHolder(binding.eltaza())

    class SizeDiffCallback : DiffUtil.ItemCallback<RadioItem>() {
        override fun areItemsTheSame(
            oldItem: RadioItem,
            newItem: RadioItem
        ): Boolean {
            // Identity is the radio text alone, so two entries with the same ratio string count as
            // the same item when diffing.
            return oldItem.radio == newItem.radio
        }

        override fun areContentsTheSame(
            oldItem: RadioItem,
            newItem: RadioItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SizeViewHolder {
        val binding = ItemAiArtAspectRatioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SizeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        val imageSize = getItem(position)
        val ctx: Context = holder.itemView.context
        holder.binding.name.text = imageSize.radio

        val isSelected = position == selectedPosition
        holder.binding.background.borderColor =
            ctx.resources.getColor(if (isSelected) R.color.color_7EE917 else R.color.color_1AE0E0E0)
        holder.binding.eltaza().isSelected = isSelected
        holder.binding.name.isSelected = isSelected
        holder.binding.pro.isVisible = imageSize.vipOnly == 1
        // Any radio text not listed here, including an unexpected value, falls back to the 1:1
        // icon.
        when (imageSize.radio) {
            "2:3" -> {
                holder.binding.icon.setImageResource(R.drawable.vis_ic_size_2x3)
            }

            "3:2" -> {
                holder.binding.icon.setImageResource(R.drawable.vis_ic_size_3x2)
            }

            "3:4" -> {
                holder.binding.icon.setImageResource(R.drawable.vis_ic_size_3x4)
            }

            "4:3" -> {
                holder.binding.icon.setImageResource(R.drawable.vis_ic_size_4x3)
            }

            "4:5" -> {
                holder.binding.icon.setImageResource(R.drawable.vis_ic_size_4x5)
            }

            "5:4" -> {
                holder.binding.icon.setImageResource(R.drawable.vis_ic_size_5x4)
            }

            "9:16" -> {
                holder.binding.icon.setImageResource(R.drawable.vis_ic_size_9x16)
            }

            "16:9" -> {
                holder.binding.icon.setImageResource(R.drawable.vis_ic_size_16x9)
            }

            else -> {
                holder.binding.icon.setImageResource(R.drawable.vis_ic_size_1x1)
            }
        }
        // The filter is cleared on unselected rows so a recycled view does not keep the white
        // tint.
        if (isSelected) {
            holder.binding.icon.setColorFilter(
                androidx.core.content.ContextCompat.getColor(
                    ctx,
                    R.color.white
                )
            )
        } else {
            holder.binding.icon.setColorFilter(null)
        }

        holder.itemView.setOnClickListener {
            // VIP-only sizes open the purchase screen for non-VIP users
            if (imageSize.vipOnly == 1 && !VipInfoManager.getInstance().isVip()) {
                PurchaseActivity.start(ctx, "vip_size_choose")
            } else if (selectedPosition != position) {
                val oldPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(oldPosition, 0)
                notifyItemChanged(position, 0)
                onSizeSelected?.invoke(imageSize)
            }
        }
    }

    /**
     * A null argument or a radio text missing from currentList leaves the selection unchanged;
     * unlike a tap, this never checks VIP status or calls onSizeSelected.
     */
    fun selectRadio(radio: RadioItem?) {
        radio ?: return
        val index = currentList.indexOfFirst { it.radio == radio.radio }
        if (index != -1) {
            val previousPosition = selectedPosition
            selectedPosition = index
            notifyItemChanged(previousPosition, -1)
            notifyItemChanged(index, -1)
        }
    }
}
