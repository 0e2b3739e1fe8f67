package com.qualeren.ai.module.purchase.adapter

import acinus.benzoate_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.art.ai.R
import com.bribeza.base.util.gone
import com.bribeza.base.util.visible
import com.bribeza.iap.server.response.purchase.PurchaseItem
import kotlin.properties.Delegates
import overdrawn.ItemSubscriptionBBinding

class SubscriptionBAdapter : RecyclerView.Adapter<SubscriptionBAdapter.ItemViewHolder>() {
    companion object {
        const val TYPE_INAPP = 0
        const val TYPE_SUBSCRIPTION = 1
    }

    /**
     * Each assignment diffs the old and new lists and dispatches the changes to this adapter, so
     * callers assign a new list instead of mutating one in place.
     */
    var data: List<PurchaseItem> by Delegates.observable(mutableListOf()) { _, old, new ->
        DiffUtil.calculateDiff(benzoate_2(old, new)).dispatchUpdatesTo(this)
    }
    var selectedItem: PurchaseItem? = null
        private set
    private var flag = false
    var onItemClick: (PurchaseItem) -> Unit = {}

    fun selectItem(it: PurchaseItem?) {
        selectedItem = it
        // A full rebind is needed because both the previously selected row and the new one change
        // colors and container state.
        notifyDataSetChanged()
        // Passing null still updates the selection and redraws, then throws here before the click
        // callback runs.
        onItemClick(it!!)
    }

    inner class ItemViewHolder(val binding: ItemSubscriptionBBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemSubscriptionBBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any type other than exactly "inapp", including null, is treated as a subscription.
        return if (data[position].purchaseIapType != "inapp") TYPE_SUBSCRIPTION else TYPE_INAPP
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = data[position]
        // Only the first row shows the "Save" badge with its discount; every other row hides it.
        if (position == 0) {
            holder.binding.hot.visible()
            holder.binding.hot.text = "Save " + item.discount
        } else {
            holder.binding.hot.gone()
        }

        // Selection is matched by productId, not by object identity, so a refreshed list with
        // equal ids keeps its highlight.
        if (item.productId == selectedItem?.productId) {
            holder.binding.title.setTextColor(holder.itemView.resources.getColor(R.color.color_7EE917))
            holder.binding.tvDiscount.setTextColor(holder.itemView.resources.getColor(R.color.color_7EE917))
            holder.binding.tvDescInfo.setTextColor(holder.itemView.resources.getColor(R.color.white))
        } else {
            holder.binding.title.setTextColor(holder.itemView.resources.getColor(R.color.white))
            holder.binding.tvDiscount.setTextColor(holder.itemView.resources.getColor(R.color.white))
            holder.binding.tvDescInfo.setTextColor(holder.itemView.resources.getColor(R.color.color_797F84))
        }

        holder.binding.title.text = item.clientProductTitle
        if (!item.promoteDescription.isBlank()) {
            holder.binding.tvDescInfo.visibility = View.VISIBLE
            holder.binding.tvDescInfo.text = item.promoteDescription
        } else {
            holder.binding.tvDescInfo.visibility = View.GONE
        }
        holder.binding.tvDiscount.visibility = View.VISIBLE
        holder.binding.tvDiscount.text = "$" + item.price
        holder.binding.container.isSelected = item.productId == selectedItem?.productId
        holder.itemView.setOnClickListener {
            // The peroxidate_2.tontru check on the clicked view can swallow the click, in which
            // case the selection stays unchanged.
            if (it.isThrottled()) return@setOnClickListener
            selectItem(item)
        }
    }
}
