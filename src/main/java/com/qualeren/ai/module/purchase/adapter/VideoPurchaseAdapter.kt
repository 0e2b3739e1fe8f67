/*
 * Displays purchase items as a RecyclerView list and tracks one selected item. Assigning a new
 * list to data diffs it against the old list and updates only the rows that changed. A tap on a
 * row goes to selectItem, which stores the selection, rebinds every row so the highlight moves,
 * and then calls onItemClick.
 */
package com.qualeren.ai.module.purchase.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.ai.base.utils.isThrottled
import com.bribeza.base.util.gone
import com.bribeza.base.util.visible
import com.bribeza.iap.server.response.purchase.PurchaseItem
import kotlin.properties.Delegates
import acinus.benzoate_2 as ListDiffUtilCallback
import overdrawn.ItemVideoPurchaseBinding

/**
 * Purchase 页面商品列表。支持单条点击回调。
 */
class VideoPurchaseAdapter : RecyclerView.Adapter<VideoPurchaseAdapter.PurchaseViewHolder>() {
    
    companion object {
        const val TYPE_HOT = 0
        const val TYPE_NORMAL = 1
    }
    
    /**
     * The diff runs synchronously on the thread that assigns the list, comparing the previous list
     * with the new one.
     */
    var data: List<PurchaseItem> by Delegates.observable(arrayListOf()) { _, old, new ->
        DiffUtil.calculateDiff(ListDiffUtilCallback(old, new))
            .dispatchUpdatesTo(
                this@VideoPurchaseAdapter
            )
    }
    
    /**
     * The binding compares by productId, so the highlight survives a new data list built from new
     * instances.
     */
    var selectedItem: PurchaseItem? = null
        private set
    
    var onItemClick: (PurchaseItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseViewHolder {
        val binding = ItemVideoPurchaseBinding.edinburghshire(LayoutInflater.from(parent.context), parent, false)
        return PurchaseViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size
    /**
     * An item of type "inapp" maps to TYPE_HOT (0); any other type, such as "subs", maps to
     * TYPE_NORMAL (1).
     */
    override fun getItemViewType(position: Int): Int =
        if (data[position].purchaseIapType != "inapp") TYPE_NORMAL else TYPE_HOT

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(item: PurchaseItem?) {
        selectedItem = item
        // The position of the previously selected row is not stored, so every row is refreshed to
        // clear the old highlight.
        notifyDataSetChanged()
        onItemClick(item!!)
    }

    override fun onBindViewHolder(holder: PurchaseViewHolder, position: Int) {
        val item = data[position]
        // The else branch matters because a recycled holder keeps its earlier visibility.
        if (position == 0) {
            holder.binding.contrapuntal.visible()
        } else {
            holder.binding.contrapuntal.gone()
        }
        // The title is split at its first "AI": "Weekly AI Video" gives eltaza "Weekly " and
        // whiteboy "AI Video".
        holder.binding.whiteboy.text =  item.clientProductTitle.substring(item.clientProductTitle.indexOf("AI"))
        holder.binding.eltaza.text =  item.clientProductTitle.substring(0, item.clientProductTitle.indexOf("AI"))
        holder.binding.edinburghshire.text = item.promoteDescription
        holder.binding.punningly.isVisible=true
        holder.binding.punningly.text= "$"+ item.price
       
        holder.binding.uprisen.isSelected = item.productId == selectedItem?.productId
        // The listener is replaced on each bind, so it always refers to the item bound at that
        // moment; isThrottled drops rapid repeat taps.
        holder.itemView.setOnClickListener { v ->
            if (v.isThrottled()) return@setOnClickListener
            selectItem(item)
        }
    }

    @SuppressLint("SetTextI18n")
    inner class PurchaseViewHolder(val binding: ItemVideoPurchaseBinding) : RecyclerView.ViewHolder(binding.eltaza())
}
