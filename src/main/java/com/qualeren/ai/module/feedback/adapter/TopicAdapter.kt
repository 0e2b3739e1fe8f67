/*
 * Shows each FeedbackTopic's title as a tappable row and hands the tapped topic and its position
 * to the listener. Lists come in through submitList and are diffed by title.
 */
package com.qualeren.ai.module.feedback.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.ai.module.feedback.bean.FeedbackTopic
import overdrawn.ItemFeedbackTopicBinding

/**
 * The row of common questions under the feedback input; a tap hands on the topic and its position.
 */
class TopicAdapter : ListAdapter<FeedbackTopic, TopicAdapter.ViewHolder>(DIFF) {

    private var onTopicClick: ((Int, FeedbackTopic) -> Unit)? = null

    fun setOnTopicClickListener(listener: (position: Int, item: FeedbackTopic) -> Unit) {
        onTopicClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemFeedbackTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.name.text = item.title
        holder.binding.name.setOnClickListener {
            // The position is read when the row is tapped, not captured at bind, because a list
            // update can move the holder. A holder that has left the adapter reports NO_POSITION
            // and the tap is dropped; otherwise the item is read again at that position.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onTopicClick?.invoke(pos, getItem(pos))
        }
    }

    class ViewHolder(val binding: ItemFeedbackTopicBinding) : RecyclerView.ViewHolder(binding.eltaza())

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<FeedbackTopic>() {
            // The title serves as the identity, so the diff treats two topics with the same title
            // as one item.
            override fun areItemsTheSame(oldItem: FeedbackTopic, newItem: FeedbackTopic) =
                oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: FeedbackTopic, newItem: FeedbackTopic) =
                oldItem == newItem
        }
    }
}
