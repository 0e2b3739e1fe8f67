/*
 * Single-item header adapter that shows a category list and a video banner. Categories are stored
 * here through setCategories and handed to the holder's nested TemplateCategoryAdapter on every
 * bind. A banner click forwards to a callback set from outside, which may be absent.
 */
package com.qualeren.ai.module.templates.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.qualeren.ai.module.templates.bean.response.TemplateCategoryResponse
import com.qualeren.art.ai.R
import overdrawn.TemplatesHomeHeaderBinding

class TemplatesHomeHeaderAdapter : RecyclerView.Adapter<TemplatesHomeHeaderAdapter.ViewHolder>() {
    class ViewHolder(val binding: TemplatesHomeHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused across binds, so rebinding only updates its items
         * instead of building a new adapter.
         */
        private val categoryAdapter: TemplateCategoryAdapter by lazy {
            TemplateCategoryAdapter()
        }

        fun bind(data: List<TemplateCategoryResponse>) {
            binding.categoryList.adapter = categoryAdapter
            categoryAdapter.updateItems(data)
            Glide.with(binding.banner).load(R.drawable.vis_video_banner_cover).into(binding.banner)
        }
    }

    private var videoBannerClickListener: (() -> Unit)? = null
    fun setVideoBannerClickListener(videoBannerClickListener: () -> Unit) {
        this.videoBannerClickListener = videoBannerClickListener
    }

    private val categories = arrayListOf<TemplateCategoryResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TemplatesHomeHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(categories)
        // The listener is read at click time, so one set after binding still takes effect; with
        // none set, the click does nothing.
        holder.binding.banner.setOnClickListener {
            videoBannerClickListener?.invoke()
        }
    }

    fun setCategories(data: List<TemplateCategoryResponse>) {
        categories.clear()
        categories.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The header is always exactly one item, even when categories is empty.
     */
    override fun getItemCount(): Int = 1
}
