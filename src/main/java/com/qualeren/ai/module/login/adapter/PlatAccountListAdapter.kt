/*
 * Lists the AccountLoginInfo rows given to setData and reports a tapped row through the click
 * listener. Each row shows the platform name. A bound row also shows its mail and hides the arrow;
 * an unbound row hides the mail and shows the arrow.
 */
package com.qualeren.ai.module.login.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.ai.module.login.bean.response.AccountLoginInfo
import overdrawn.ItemPlatAccountListBinding

/**
 * The sign-in platforms of the account screen: the platform's name, its linked mail when bound,
 * and an arrow on a platform that can still be linked.
 */
class PlatAccountListAdapter : RecyclerView.Adapter<PlatAccountListAdapter.ViewHolder>() {

    private val items = mutableListOf<AccountLoginInfo>()
    private var onItemClick: ((AccountLoginInfo) -> Unit)? = null

    /**
     * The rows are copied into the adapter's own list, so later changes to the caller's list do
     * not show until setData is called again. Each call redraws every row.
     */
    fun setData(list: List<AccountLoginInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (AccountLoginInfo) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPlatAccountListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvName.text = item.type
            tvEmail.text = item.email
            tvEmail.isVisible = item.isBind
            ivRightArrow.isVisible = !item.isBind
            // The lambda captures the item bound at this moment, so a tap reports the row's data
            // as of its last bind.
            root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    class ViewHolder(val binding: ItemPlatAccountListBinding) : RecyclerView.ViewHolder(binding.eltaza())
}
