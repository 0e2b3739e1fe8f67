/*
 * Shows exported pictures in a RecyclerView, one image cell each, and submitList replaces the
 * whole list at once. Each bound cell loads exportUri through Glide when it is non-blank, or url
 * otherwise. While an item is marked handing, its cell plays a loading animation and a tap shows a
 * processing message; otherwise a tap goes to the listener.
 */
package com.qualeren.ai.module.mine.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.qualeren.ai.base.utils.addScaleClick
import com.bumptech.glide.Glide
import com.qualeren.ai.data.model.ExportedPicture
import com.qualeren.ai.util.showMessage
import com.qualeren.art.ai.R

import overdrawn.ItemExportedPictureBinding

class ExportedPictureAdapter : RecyclerView.Adapter<ExportedPictureAdapter.ViewHolder>() {

    var listener: OnItemClickListener? = null

    /**
     * Private backing list; pictures hands out a copy, so callers cannot change it under the
     * adapter.
     */
    private val items = mutableListOf<ExportedPicture>()
    val pictures: List<ExportedPicture>
        get() = items.toList()

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemExportedPictureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val imageView = holder.binding.image
        // A null or blank exportUri falls back to url, and if url is also null no load is started.
        val url =
            if (!item.exportUri.isNullOrBlank()
            ) item.exportUri else item.url
        if (url != null) {
            Glide.with(imageView.context)
                .load(url)
                .into(imageView)
        }
        with(holder.binding) {
            // While handing is true, taps show a message and never reach the listener.
            if (item.handing) {
                ((loading.drawable) as? AnimationDrawable)?.start()
                generateText.isVisible = true
                loading.isVisible = true
                loadingBackground.isVisible = true
                root.setOnClickListener {
                    it.context.showMessage(R.string.video_is_processing)
                }
            } else {
                ((loading.drawable) as? AnimationDrawable)?.stop()
                generateText.isVisible = false
                loading.isVisible = false
                loadingBackground.isVisible = false
                root.setOnClickListener {
                    listener?.onItemClick(item, position)
                }
            }
        }
        holder.binding.root.addScaleClick()
    }

    fun submitList(data: List<ExportedPicture>) {
        items.clear()
        items.addAll(data)
        // Every row is redrawn; no per-item difference is computed.
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        val binding: ItemExportedPictureBinding,
    ) : RecyclerView.ViewHolder(binding.root)


    interface OnItemClickListener {
        fun onItemClick(
            picture: ExportedPicture,
            position: Int,
        )
    }
}
