/*
 * Lists answer strings, one text row per entry; the list is replaced only as a whole.
 */
package com.qualeren.ai.module.aiart.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import overdrawn.ItemAnswerBinding

internal class AnswerAdapter : RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>() {
    private val answers = mutableListOf<String>()

    override fun getItemCount(): Int = answers.size

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.binding.text.setText(answers[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAnswers(list: List<String>) {
        // The strings are copied into the adapter's own list, so later changes to the caller's
        // list appear only after another setAnswers call; every row is then rebound.
        answers.clear()
        answers.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AnswerViewHolder {
        val binding = ItemAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnswerViewHolder(binding)
    }

    class AnswerViewHolder(val binding: ItemAnswerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
