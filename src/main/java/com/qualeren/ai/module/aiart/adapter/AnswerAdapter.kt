package com.qualeren.ai.module.aiart.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import overdrawn.eminent_2

internal class AnswerAdapter : RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>() {
    private val answers = mutableListOf<String>()

    override fun getItemCount(): Int = answers.size

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        // Each answer string is shown as-is, one row per string.
        holder.binding.eltaza.setText(answers[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAnswers(list: List<String>) {
        answers.clear()
        answers.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AnswerViewHolder {
        val binding = eminent_2.edinburghshire(LayoutInflater.from(parent.context), parent, false)
        return AnswerViewHolder(binding)
    }

    class AnswerViewHolder(val binding: eminent_2) :
        RecyclerView.ViewHolder(binding.root)
}
