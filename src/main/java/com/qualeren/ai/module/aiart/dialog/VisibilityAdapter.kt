/*
 * Footer adapter with exactly one row, whose visibility follows a flag. The row is always counted,
 * so it stays in the list and only its visibility changes.
 */
package com.qualeren.ai.module.aiart.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import overdrawn.FooterPromptHistoryBinding

class VisibilityAdapter(private var visible: Boolean = false) : RecyclerView.Adapter<VisibilityAdapter.Holder>() {

    class Holder(binding: FooterPromptHistoryBinding) : RecyclerView.ViewHolder(binding.eltaza())

    /**
     * Rebinds only when the flag actually changes. Repeated calls with the same value trigger no
     * notify.
     */
    fun setVisible(visible: Boolean) {
        if (this.visible != visible) {
            this.visible = visible
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(FooterPromptHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // GONE frees the row's space entirely, which INVISIBLE would not.
        holder.itemView.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
