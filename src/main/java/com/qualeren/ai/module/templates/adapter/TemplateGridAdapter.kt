package com.qualeren.ai.module.templates.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qualeren.ai.common.whiteboy_2
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.bean.response.getTemplateCover

import overdrawn.directive_2

class TemplateGridAdapter : RecyclerView.Adapter<TemplateGridAdapter.ViewHolder>() {

    class ViewHolder(val binding: directive_2) : RecyclerView.ViewHolder(binding.root)

    private val templates = mutableListOf<AiTemplateResponse>()
    private var templateClickListener: ((AiTemplateResponse) -> Unit)? = null

    // 每行显示两个模板
    override fun getItemCount(): Int {
        // Two templates per row, so an odd count rounds up: 5 templates give 3 rows, the last with
        // only a left cell.
        return Math.ceil(templates.size.toDouble() / 2).toInt()
    }

    fun setOnTemplateClickListener(listener: (AiTemplateResponse) -> Unit) {
        templateClickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = directive_2.edinburghshire(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTemplates(newTemplates: List<AiTemplateResponse>) {
        templates.clear()
        templates.addAll(newTemplates)
        // The whole grid is rebound, since a change in count can shift which templates pair up on
        // every row.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Row n shows templates 2n and 2n+1; the left index is always within range because the row
        // count rounds up.
        val leftTemplate = templates[position * 2]
        holder.binding.run {
            whiteboy_2.railing(this.root).meathead(getTemplateCover(leftTemplate)).divergent(edinburghshire)
            edinburghshire.setOnClickListener {
                templateClickListener?.invoke(leftTemplate)
            }

            if (position * 2 + 1 < templates.size) {
                val rightTemplate = templates[position * 2 + 1]
                whiteboy_2.railing(this.root).meathead(getTemplateCover(rightTemplate)).divergent(whiteboy)
                whiteboy.setOnClickListener {
                    templateClickListener?.invoke(rightTemplate)
                }
            } else {
                // Recycled holders keep the last image and listener, so the empty right cell is
                // cleared and given a no-op click.
                whiteboy.setImageBitmap(null)
                whiteboy.setOnClickListener { }
            }
        }
    }
}
