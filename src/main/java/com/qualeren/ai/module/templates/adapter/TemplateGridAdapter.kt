/*
 * Shows a flat list of templates as rows of two cover images. Glide loads each cover, and a tap on
 * a cover is reported to a single listener. setTemplates replaces the whole list and redraws every
 * row. The listener may be set before or after that, since each tap reads the field when it fires.
 */
package com.qualeren.ai.module.templates.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.bean.response.getTemplateCover

import overdrawn.ItemRecommendTemplateBinding

class TemplateGridAdapter : RecyclerView.Adapter<TemplateGridAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemRecommendTemplateBinding) : RecyclerView.ViewHolder(binding.root)

    private val templates = mutableListOf<AiTemplateResponse>()
    private var templateClickListener: ((AiTemplateResponse) -> Unit)? = null

    // 每行显示两个模板
    override fun getItemCount(): Int {
        // Rows are half the template count rounded up. For example, 5 templates give ceil(2.5) = 3
        // rows, the last holding one cover, and an empty list gives 0 rows.
        return Math.ceil(templates.size.toDouble() / 2).toInt()
    }

    fun setOnTemplateClickListener(listener: (AiTemplateResponse) -> Unit) {
        templateClickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemRecommendTemplateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTemplates(newTemplates: List<AiTemplateResponse>) {
        templates.clear()
        templates.addAll(newTemplates)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Row n holds templates 2n and 2n+1. The left index is always in range because the row
        // count is rounded up.
        val leftTemplate = templates[position * 2]
        holder.binding.run {
            Glide.with(this.root).load(leftTemplate.getTemplateCover()).into(template1)
            template1.setOnClickListener {
                templateClickListener?.invoke(leftTemplate)
            }

            // For an odd count the last row has no right template, so its image is cleared and its
            // tap does nothing. This stops a reused row from showing or opening an earlier
            // template.
            if (position * 2 + 1 < templates.size) {
                val rightTemplate = templates[position * 2 + 1]
                Glide.with(this.root).load(rightTemplate.getTemplateCover()).into(template2)
                template2.setOnClickListener {
                    templateClickListener?.invoke(rightTemplate)
                }
            } else {
                template2.setImageBitmap(null)
                template2.setOnClickListener { }
            }
        }
    }
}
