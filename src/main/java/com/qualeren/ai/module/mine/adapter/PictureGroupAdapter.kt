/*
 * Lists groups of exported pictures as dated rows, with the last submitted group shown first and a
 * footer row after the final group. Each row holds its own nested ExportedPictureAdapter in a
 * three-column grid. On every bind that adapter gets the group's pictures and this adapter's
 * listener, so a listener set later reaches only rows bound after that. The date shown comes from
 * the group's first picture.
 */
package com.qualeren.ai.module.mine.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.qualeren.ai.data.model.ExportedPicture
import com.qualeren.ai.view.GridSpacingItemDecoration

import java.text.SimpleDateFormat
import java.util.Locale

import overdrawn.ItemMyWorkTimelineBinding
import overdrawn.ItemMyWorkTimelineFooterBinding

class PictureGroupAdapter : RecyclerView.Adapter<PictureGroupAdapter.BaseViewHolder>() {

    var listener: ExportedPictureAdapter.OnItemClickListener? = null
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val typeItem = 1
    private val typeFooter = 2

    private val groupList = mutableListOf<List<ExportedPicture>>()
    val groups: List<List<ExportedPicture>>
        get() = groupList.toList()

    fun submitGroups(groups: List<List<ExportedPicture>>) {
        groupList.clear()
        // Reversed so the last group in the input appears at the top; groups hands out a copy in
        // that reversed order.
        groupList.addAll(groups.reversed())
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ExportedPictureAdapter.OnItemClickListener) {
        this.listener = listener
    }

    // One extra row at the end for the footer, none when there are no groups
    override fun getItemCount(): Int = if (groupList.size == 0) 0 else groupList.size + 1
    /**
     * The footer sits at index groupList.size, one past the last group; with three groups,
     * positions 0 to 2 are rows and position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int = if (position == groupList.size) typeFooter else typeItem
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Footer holders need no binding.
        if (holder is PictureListViewHolder) {
            val group = groupList[position]
            holder.adapter.submitList(group)
            holder.adapter.listener = listener
            // Each group must hold at least one picture, because first() throws on an empty list.
            holder.binding.time.text = dateFormat.format(group.first().timestamp)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == typeItem) {
            val binding = ItemMyWorkTimelineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PictureListViewHolder(binding)
        } else {
            val binding = ItemMyWorkTimelineFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FooterViewHolder(binding)
        }
    }

    open class BaseViewHolder(bind: ViewBinding) : RecyclerView.ViewHolder(bind.root)

    inner class FooterViewHolder(
        val binding: ItemMyWorkTimelineFooterBinding,
    ) : BaseViewHolder(binding)

    inner class PictureListViewHolder(
        val binding: ItemMyWorkTimelineBinding,
    ) : BaseViewHolder(binding) {

        val adapter = ExportedPictureAdapter()

        init {
            val columns = 3
            val margin = 10f
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    columns,
                    (Resources.getSystem().displayMetrics.density * margin + 0.5f).toInt(),
                    (margin * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                )
            )
            binding.recyclerView.adapter = adapter
        }
    }
}
