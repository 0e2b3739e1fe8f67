/*
 * Supplies a RecyclerView with exactly one row inflated from DownloadingBinding. Binding sets no
 * data, so the row always shows the layout as inflated and nothing in it depends on the position.
 */
package com.qualeren.ai.module.video_template.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import overdrawn.DownloadingBinding

class DownloadingAdapter : RecyclerView.Adapter<DownloadingAdapter.DownloadingViewHolder>() {

    class DownloadingViewHolder(val binding: DownloadingBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadingViewHolder {
        /**
         * attachToParent is false because RecyclerView adds the row view itself.
         */
        return DownloadingViewHolder(
            DownloadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: DownloadingViewHolder, position: Int) {
    }
}
