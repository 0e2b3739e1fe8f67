/*
 * Shows a single tip row; tapping it only reports a click through ClickReport.
 */
package com.qualeren.ai.module.aiart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.ai.base.report.ClickReport
import overdrawn.ItemAiArtTipBinding

class TipAdapter : RecyclerView.Adapter<TipAdapter.TipViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        val binding = ItemAiArtTipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TipViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
        // The listener is set again on every bind and points at this adapter, which holds no
        // state.
        holder.binding.tip.setOnClickListener(this::onTipClick)
    }

    /**
     * There is always exactly one row, so binding never reads the position.
     */
    override fun getItemCount(): Int = 1

    private fun onTipClick(v: View) {
        // The argument is a fixed report code, and the tapped view is not used.
        ClickReport.reportClickBtnInfo(20)
    }

    class TipViewHolder(val binding: ItemAiArtTipBinding) :
        RecyclerView.ViewHolder(binding.root)
}
