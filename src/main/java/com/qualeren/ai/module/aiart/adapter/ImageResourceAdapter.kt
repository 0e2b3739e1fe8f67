/*
 * Feeds image resource ids into an endlessly scrolling list: replaceItems copies the ids and
 * refreshes, each bound position maps onto an id by modulo, and a tap passes that id to the
 * listener set through setOnImageClickListener.
 */
package com.qualeren.ai.module.aiart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import overdrawn.ItemImageBinding

class ImageResourceAdapter : RecyclerView.Adapter<ImageResourceAdapter.ImageHolder>() {
    private val items = mutableListOf<Int>()
    fun replaceItems(data: List<Int>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns a new list, so callers cannot change the adapter's ids through it.
     */
    fun getImages(): List<Int> {
        return items.toList()
    }

    private var imageClickListener: ((Int) -> Unit)? = null

    fun setOnImageClickListener(listener: ((Int) -> Unit)?) {
        imageClickListener = listener
    }

    // 循环展示，数据为空时不展示
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ImageHolder {
        val binding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ImageHolder,
        position: Int,
    ) {
        // Positions run far past the list, so they wrap by modulo; with 3 ids, position 7 gives
        // index 1. Because getItemCount returns 0 for an empty list, this line never divides by
        // zero.
        val imageRes = items[position % items.size]
        holder.binding.image.setImageResource(imageRes)
        holder.itemView.setOnClickListener {
            onImageClick(imageRes, it)
        }
    }

    private fun onImageClick(imageRes: Int, v: View) {
        imageClickListener?.invoke(imageRes)
    }

    class ImageHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.eltaza())
}
