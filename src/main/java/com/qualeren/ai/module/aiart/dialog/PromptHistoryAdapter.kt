/*
 * Shows a list of PromptHistory entries, one row each, with the row text built from the prompt and
 * negative prompt. Callers register two optional listeners: one for the row's clear view and one
 * for the whole row. DiffUtil compares items only by equality.
 */
package com.qualeren.ai.module.aiart.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.ai.module.aiart.bean.PromptHistory
import overdrawn.ItemPromotBinding

class PromptHistoryAdapter : ListAdapter<PromptHistory,PromptHistoryAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Called with the row's item when its clear view is tapped. It stays null until
     * setClickListener is called, and a tap then does nothing.
     */
    private var clickListener: ((PromptHistory) -> Unit)? = null
    /**
     * Called with the row's item when anywhere else on the row is tapped. It is also null until it
     * is set.
     */
    private var secondaryClickListener: ((PromptHistory) -> Unit)? = null

    fun setClickListener(listener: (PromptHistory) -> Unit) {
        clickListener = listener
    }

    fun setSecondaryClickListener(listener: (PromptHistory) -> Unit) {
        secondaryClickListener = listener
    }

    class ViewHolder(val binding: ItemPromotBinding) : RecyclerView.ViewHolder(binding.eltaza())

    /**
     * Both checks use equality, so an entry with any changed field counts as a removal plus an
     * insertion, not an in-place update.
     */
    class DiffCallback : DiffUtil.ItemCallback<PromptHistory>() {
        override fun areItemsTheSame(oldItem: PromptHistory, newItem: PromptHistory): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PromptHistory, newItem: PromptHistory): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPromotBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Blank parts are dropped. "cat" and "" gives "cat", "cat" and "blur" gives "cat, blur",
        // and two blank parts give empty text.
        holder.binding.name.text = listOf( item.prompt, item.negativePrompt ).filter {
            it.isNotBlank()
        }.joinToString(", ")

        // The listener fields are read at click time, so a listener set after binding still
        // applies to rows already shown.
        holder.binding.clear.setOnClickListener {
            clickListener?.invoke(item)
        }

        holder.binding.eltaza().setOnClickListener {
            secondaryClickListener?.invoke(item)
        }
    }
}
