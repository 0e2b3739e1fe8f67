/*
 * Shows AI templates as fixed-width cover cards loaded with Glide, with a premium badge on VIP
 * templates. The card width is computed once per adapter from the screen width. Each click is
 * first reported to ReportTracker and then passed to the callback set with setOnTemplateClick.
 * submitTemplates replaces the whole list, and getTemplateList returns a copy of it.
 */
package com.qualeren.ai.module.templates.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.qualeren.ai.base.utils.setRoundOutline
import com.qualeren.ai.report.ReportTracker
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.bean.response.getTemplateCover

import overdrawn.ItemFooterMoreBinding

class TemplateAdapter : RecyclerView.Adapter<TemplateAdapter.ViewHolder>() {

    private val templates = mutableListOf<AiTemplateResponse>()

    private var onTemplateClick: ((AiTemplateResponse) -> Unit)? = null

    // 预计算的item宽度
    private val itemWidth: Int = run {
        // The width is the screen width minus 35dp, divided by 2.5. For example, 1080px at density
        // 3 gives 1080 - 105 = 975, and 975 / 2.5 = 390px per card.
        val screenWidth = ScreenUtils.getScreenWidth()
        val parentPadding = 35.dp

        val availableWidth = screenWidth - parentPadding

        // 一屏约显示2.5个item
        val visibleWidth = (availableWidth / 2.5f).toInt()
        visibleWidth
    }

    // 扩展属性，用于将dp转换为px
    private val Int.dp: Int
        get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()


    class ViewHolder(val binding: ItemFooterMoreBinding) :
        RecyclerView.ViewHolder(binding.eltaza())

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemFooterMoreBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)

        // Rounds the card corners by 8dp. Because a parent is passed to inflate, the root gets
        // RecyclerView layout params, which are margin params, so the width cast below holds.
        binding.eltaza().setRoundOutline(
            8.dp
        )

        // 设置根视图宽度
        (holder.binding.eltaza().layoutParams as ViewGroup.MarginLayoutParams).width = itemWidth

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val template = templates[position]

        Glide.with(holder.binding.eltaza())
            .load(template.getTemplateCover())
            .into(holder.binding.template)

        holder.binding.template.setOnClickListener { _ ->
            ReportTracker.reportClick(
                template,
                ReportTracker.bottomList()
            )

            onTemplateClick?.invoke(template)
        }

        // VIP模板显示premium标识
        holder.binding.premium.apply {
            // Only isVipTpl equal to 1 shows the badge. Every other value hides it, which also
            // resets reused holders.
            visibility = if (template.isVipTpl==1) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int = templates.size

    fun submitTemplates(template: List<AiTemplateResponse>) {
        templates.clear()
        templates.addAll(template)
        // Every row is rebound after a replace, since no diff is computed.
        notifyDataSetChanged()
    }

    fun getTemplateList(): List<AiTemplateResponse> {
        return templates.toList()
    }

    fun setOnTemplateClick(templateClickListener: (AiTemplateResponse) -> Unit) {
        onTemplateClick = templateClickListener
    }
}
