/*
 * Shows a row of generated pictures as fixed-width square covers and marks one selected picture
 * with a border. setPictures or submitList replaces the whole list and rebinds every row. After
 * that, the selection changes either through a tap on a row, which also calls the registered click
 * listener, or through selectPicture, which does not. Both selection paths rebind only the old and
 * new selected rows. selectedPosition is shared by binding, currentPicture and both selection
 * paths, and setPictures keeps it inside the list.
 */
package com.qualeren.ai.module.aiart.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.qualeren.ai.module.aiart.bean.AiArtPicture
import com.qualeren.ai.view.ImageTransforms
import overdrawn.ItemAiArtResultBinding

class AiArtPictureAdapter(private val limit: Int) :
    RecyclerView.Adapter<AiArtPictureAdapter.PictureViewHolder>() {
    private var onItemClick: ((AiArtPicture) -> Unit)? = null
    /**
     * Index into pictures of the selected item; it starts at 0, so the first picture is selected
     * as soon as a list arrives.
     */
    private var selectedPosition = 0
    private val pictures = mutableListOf<AiArtPicture>()

    private val isFull: Boolean
        get() = snapshot.size >= limit

    private fun getPicture(position: Int) = pictures[position]

    override fun getItemCount(): Int = pictures.size

    fun selectPicture(picture: AiArtPicture): Int {
        // Matching uses equals on AiArtPicture and takes the first hit; if the picture is not
        // found, the selection stays as it was.
        val index = snapshot.indexOf(picture)
        if (index != -1 && index != selectedPosition) {
            val lastSelectedPosition = selectedPosition
            selectedPosition = index
            // No payload-aware onBindViewHolder is overridden, so the -1 payload still leads to a
            // full bind that redraws the border.
            notifyItemChanged(lastSelectedPosition, -1)
            notifyItemChanged(selectedPosition, -1)
        }
        // The selected index is returned whether or not it changed.
        return selectedPosition
    }

    fun setOnItemClickListener(listener: ((AiArtPicture) -> Unit)) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val binding = ItemAiArtResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PictureViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPictures(list: List<AiArtPicture>) {
        pictures.clear()
        pictures.addAll(list)
        // A new list keeps selectedPosition unless it would lie past the end; then it goes back to 0.
        if (selectedPosition >= pictures.size) selectedPosition = 0
        notifyDataSetChanged()
    }

    val snapshot: List<AiArtPicture>
        get() = pictures.toList()

    fun currentPicture(): AiArtPicture? {
        // Null only when the list is empty; otherwise setPictures has kept selectedPosition in
        // range.
        if (snapshot.isEmpty()) return null
        return getPicture(selectedPosition)
    }

    /**
     * onCommitted runs right away, because setPictures applies the list synchronously.
     */
    fun submitList(list: List<AiArtPicture>, onCommitted: (() -> Unit)? = null) {
        setPictures(list)
        onCommitted?.invoke()
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        val item = getPicture(position)
        holder.bind(item)
        // The position is captured at bind time; every row is rebound after setPictures, so
        // captured positions follow each new list.
        holder.itemView.setOnClickListener { clutch(position, item, it) }
        val selected = position == selectedPosition
        holder.itemView.isSelected = selected
        if (selected) {
            // The 2dp border is rounded to whole pixels, for example 2 * 2.75 + 0.5 = 6.0, which
            // gives 6 px.
            holder.binding.cover.borderSize = (2 * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
        } else {
            holder.binding.cover.borderSize = 0f
        }
    }

    private fun clutch(position: Int, item: AiArtPicture, view: View) {
        // Tapping the row that is already selected does nothing, and the listener is not called.
        if (selectedPosition != position) {
            val lastSelectedPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(lastSelectedPosition, -1)
            notifyItemChanged(position, -1)
            onItemClick?.invoke(item)
        }
    }


    class PictureViewHolder(val binding: ItemAiArtResultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * 74dp in pixels, rounded to the nearest whole pixel; at density 3, 74 * 3 + 0.5 = 222.5,
         * which gives 222 px.
         */
        private val itemWidth = (74 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        private val requestOptions = RequestOptions().sizeMultiplier(0.25f)

        fun bind(item: AiArtPicture) {
            // The params are assigned back so that the view requests a new layout with the changed
            // width.
            itemView.layoutParams = itemView.layoutParams.also {
                it.width = itemWidth
            }
            val options = ImageTransforms.resize(binding.cover, itemWidth, itemWidth)
            // A quarter-size copy of the same image is loaded as thumbnail
            Glide.with(binding.cover)
                .load(item.coverUrl)
                .transform(options)
                .thumbnail(Glide.with(binding.cover).load(item.coverUrl).apply(requestOptions))
                .into(binding.cover)
        }
    }

    /**
     * Both checks compare whole items by equality.
     */
    class PictureDiffCallback : DiffUtil.ItemCallback<AiArtPicture>() {
        override fun areItemsTheSame(oldItem: AiArtPicture, newItem: AiArtPicture): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AiArtPicture, newItem: AiArtPicture): Boolean {
            return oldItem == newItem
        }
    }
}
