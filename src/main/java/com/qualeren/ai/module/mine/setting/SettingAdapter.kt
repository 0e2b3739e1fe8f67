/*
 * Flattens the settings sections into one list of rows and binds a SettingItem to each row. A full
 * bind draws the icon, the title, the optional info text, the optional label icon, and either the
 * arrow or the watermark switch. A bind with payloads updates only the switch or the unread badge.
 * Callers find a row with getPositionBySectionItemRes and then notify that position with a
 * payload.
 */
package com.qualeren.ai.module.mine.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.module.feedback.bean.FeedbackUnreadResponse
import overdrawn.ItemSettingBinding

/**
 * The settings rows, section after section. A row is updated alone with a payload: a Boolean is
 * the watermark switch's new state, a FeedbackUnreadResponse the feedback row's unread dot.
 */
class SettingAdapter(sections: List<List<SettingItem>>) :
    RecyclerView.Adapter<SettingAdapter.ViewHolder>() {

    /**
     * Section boundaries are lost here, and positions count rows across all sections. For example,
     * with sections of 3 and 2 rows, the first row of the second section is at position 3.
     */
    private val items = sections.flatten()

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(itemBean: SettingItem, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Position of the row with this title, or -1 when no section has it.
     */
    fun getPositionBySectionItemRes(@StringRes titleRes: Int): Int {
        // When several rows share a title, the first one's position is returned.
        return items.indexOfFirst { it.titleRes == titleRes }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            icon.setImageResource(item.iconRes)
            text.setText(item.titleRes)
            // Only a null contentText hides the info text; an empty string keeps it visible.
            info.visibility = if (item.contentText != null) View.VISIBLE else View.GONE
            info.text = item.contentText
            // A labelRes of 0 means the row has no label.
            subIcon.visibility = if (item.labelRes != 0) View.VISIBLE else View.GONE
            if (item.labelRes != 0) {
                subIcon.setImageResource(item.labelRes)
                // Without a labelSize, the label keeps whatever size its layout params already
                // have.
                item.labelSize?.let {
                    subIcon.layoutParams = subIcon.layoutParams.apply {
                        width = it.width
                        height = it.height
                    }
                }
            }
            more.visibility = if (item.isSwitch) View.GONE else View.VISIBLE
            watermarkSwitch.visibility = if (item.isSwitch) View.VISIBLE else View.GONE
            // The switch only shows the state; a tap goes to the row, whose handler decides.
            watermarkSwitch.isClickable = false
            // Every full bind reads the switch state from HomeCache, even for rows where the
            // switch is hidden.
            watermarkSwitch.isChecked = HomeCache.isAutoRemoveWatermark
            // A full bind always hides the unread badge, and only a FeedbackUnreadResponse payload
            // can show it again. A full rebind of the feedback row therefore clears the badge.
            tvUnread.visibility = View.GONE
            root.setOnClickListener {
                // The position is read when the row is tapped, and a holder no longer in the
                // adapter ignores the tap.
                val current = holder.bindingAdapterPosition
                if (current != RecyclerView.NO_POSITION) {
                    listener?.onItemClick(items[current], current)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // RecyclerView passes an empty payload list for a full bind, so this falls back to the
        // two-argument bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Every payload in the list is applied in turn, so a later one of the same kind overrides
        // an earlier one. Payloads of any other type are ignored.
        for (payload in payloads) {
            when (payload) {
                is Boolean -> holder.binding.watermarkSwitch.isChecked = payload
                is FeedbackUnreadResponse -> holder.binding.tvUnread.visibility =
                    if (payload.unread > 0) View.VISIBLE else View.GONE
            }
        }
    }

    class ViewHolder(val binding: ItemSettingBinding) : RecyclerView.ViewHolder(binding.root)
}
