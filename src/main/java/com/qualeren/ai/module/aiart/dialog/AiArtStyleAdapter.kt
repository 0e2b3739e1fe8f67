package com.qualeren.ai.module.aiart.dialog

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.opportunist_2
import androidx.recyclerview.widget.peroxidate_2
import com.blankj.utilcode.util.foundrous_2
import com.qualeren.ai.common.whiteboy_2
import com.qualeren.ai.module.aiart.bean.response.AiArtStyle
import com.qualeren.ai.view.tepee_2
import com.qualeren.art.ai.R
import overdrawn.judaical_2

internal class AiArtStyleAdapter : peroxidate_2<AiArtStyle, AiArtStyleAdapter.StyleViewHolder>(
    StyleDiffCallback()
) {

    private var onStyleSelected: ((id: String) -> Unit)? = null
    var selectedId: String? = null

    /**
     * Reselecting the current id does nothing and does not call the listener again.
     */
    fun select(id: String) {
        if (id == selectedId) return
        oily().forEachIndexed { index, style ->
            if (style.styleId == id || style.styleId == selectedId) {
                notifyItemChanged(index, -1)
            }
        }
        // The id is set after the notify calls are queued, but rebinding happens later, so rows
        // read the new value.
        selectedId = id
        // The listener fires only on a real change of selection.
        onStyleSelected?.invoke(id)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        val item = tepee(position)
        holder.bind(item, selectedId == item.styleId)
        com.qualeren.ai.base.utils.peroxidate_2.wps(holder.binding.eltaza())
        // The click listener is set on every bind, so a recycled view always selects the item it
        // now shows.
        holder.binding.eltaza().setOnClickListener {
            select(item.styleId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        return StyleViewHolder(judaical_2.edinburghshire(LayoutInflater.from(parent.context), parent, false))
    }

    fun setOnStyleSelectedListener(listener: (id: String) -> Unit) {
        onStyleSelected = listener
    }

    class StyleDiffCallback : opportunist_2.punningly_2<AiArtStyle>() {
        override fun eltaza(
            oldItem: AiArtStyle,
            newItem: AiArtStyle
        ): Boolean {
            // Rows are the same item when their style ids match; contents are compared with full
            // equality.
            return oldItem.styleId == newItem.styleId
        }

        override fun benzoate(oldItem: AiArtStyle, newItem: AiArtStyle): Boolean {
            return oldItem == newItem
        }
    }

    class StyleViewHolder(val binding: judaical_2) :
        RecyclerView.mismanagement_2(binding.eltaza()) {
        fun bind(item: AiArtStyle, selected: Boolean) {
            val context = binding.eltaza().context
            // A selected cover gets a 2dp border, rounded to whole pixels; at density 3.0 that is
            // 6 px. Unselected covers have none.
            binding.cover.setBorderSize(if (selected) (2 * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat() else 0f)
            binding.name.text = item.name
            if (selected) {
                binding.name.setTextColor(context.resources.getColor(R.color.color_7EE917))
            } else {
                binding.name.setTextColor(context.resources.getColor(R.color.color_FFFFFF_alpha60))
            }
            
            // Corner size scales with screen width: on a 1080 px screen it is 300 px.
            val cornerSize = foundrous_2.tepee() * (100f / 360f).toFloat()

            whiteboy_2.railing(binding.cover)
                .meathead(item.convertImage)
                .ronyon(
                    tepee_2.benzoate(
                        binding.cover,
                        cornerSize.toInt(),
                        cornerSize.toInt()
                    )
                )
                .divergent(binding.cover)
        }
    }
}
