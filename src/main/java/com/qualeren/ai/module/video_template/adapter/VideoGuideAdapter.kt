/*
 * Supplies a RecyclerView with exactly one header row inflated from HeaderVideoTemplateBinding. On
 * each bind it hands a fixed asset video path to the row's cover view, so the header content never
 * depends on position or data.
 */
package com.qualeren.ai.module.video_template.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import overdrawn.HeaderVideoTemplateBinding

class VideoGuideAdapter : RecyclerView.Adapter<VideoGuideAdapter.VideoGuideViewHolder>() {

    class VideoGuideViewHolder(val binding: HeaderVideoTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val VIDEO_URL = "assets://video_guide.mp4"
    }

    override fun onBindViewHolder(holder: VideoGuideViewHolder, position: Int) {
        // Runs on every bind, so a header that was recycled and comes back into view calls
        // playVideo again with the same path.
        holder.binding.cover.playVideo(VIDEO_URL)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoGuideViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        return VideoGuideViewHolder(
            HeaderVideoTemplateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onViewDetachedFromWindow(holder: VideoGuideViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }
}
