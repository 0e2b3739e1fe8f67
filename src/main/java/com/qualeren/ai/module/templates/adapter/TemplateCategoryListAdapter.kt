/*
 * Binds a list of templates into a staggered grid where every fifth item, starting at position 0,
 * spans the full row at a larger size and the rest are smaller tiles. Each cover loads through
 * Glide with a quarter-size thumbnail and a timing listener. Data arrives through setData, which
 * replaces the whole list. A click logs report events, then opens an editor or the purchase
 * screen. The choice depends on template type, VIP state and whether the shared home video task
 * stream currently holds a value.
 */
package com.qualeren.ai.module.templates.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.common.viewmodel.VideoSDTaskViewModel
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.purchase.VideoPurchaseActivity
import com.qualeren.ai.module.templates.TemplateEditorActivity
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.bean.response.getReportCategory
import com.qualeren.ai.module.templates.bean.response.getTemplateCover
import com.qualeren.ai.module.templates.bean.response.isVideoTemplate
import com.qualeren.ai.module.video_template.VideoTemplateEditorActivity
import com.qualeren.ai.report.ReportTracker
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.showMessage
import com.qualeren.ai.view.ImageSizeUtils
import com.qualeren.art.ai.R
import overdrawn.ItemTemplateCategoryItemBinding

class TemplateCategoryListAdapter : RecyclerView.Adapter<TemplateCategoryListAdapter.ViewHolder>() {
    /**
     * run executes as soon as the adapter is constructed, so a HomeActivity must already be in
     * ActivityUtils' activity list or the !! throws. The returned Lazy then resolves the
     * activity-scoped VideoSDTaskViewModel on first access, sharing the home screen's instance.
     */
    private val viewModel: VideoSDTaskViewModel by run {
        val activity =
            ActivityUtils.getActivityList()
                .firstOrNull { it.javaClass.name == HomeActivity::class.qualifiedName } as? ComponentActivity
        activity!!.viewModels<VideoSDTaskViewModel>()
    }

    private val items = mutableListOf<AiTemplateResponse>()

    /**
     * Used only for the thumbnail request, so a coarse quarter-size image can appear before the
     * full-size cover.
     */
    private val requestOptions = RequestOptions().sizeMultiplier(0.25f)


    class ViewHolder(val binding: ItemTemplateCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // Sizes are computed per holder from the screen width. Example at 1080 px: wideWidth =
        // 1080*15/33 ≈ 490.9, and wideHeight = (490*1.333).toInt() = 653.
        val wideWidth = ScreenUtils.getScreenWidth() * 15 / 33.0
        val wideHeight = (wideWidth.toInt() * 1.333f).toInt()
        val narrowWidth: Double
        val narrowHeight: Double

        init {
            // This is 10 dp rounded to pixels, which is 28 at density 2.75. That gives
            // narrowHeight = (653-28)/2 = 312.5 and narrowWidth = 312*0.75 = 234.0, so two narrow
            // tiles plus the spacing match one wide tile's height.
            val spacingPx = (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            narrowHeight = (wideHeight - spacingPx) / 2.0
            narrowWidth = narrowHeight.toInt() * 0.75
        }

        fun bind(position: Int) {
            // Uses the same every-fifth rule as onBindViewHolder: positions 0, 5 and 10 get the
            // wide size, 1 to 4 the narrow one. The params are reassigned so the view requests a
            // new layout.
            if (position % 5 == 0) {
                binding.root.layoutParams.let {
                    it.width = wideWidth.toInt()
                    it.height = wideHeight
                    binding.root.layoutParams = it
                }
            } else {
                binding.root.layoutParams.let {
                    it.width = narrowWidth.toInt()
                    it.height = narrowHeight.toInt()
                    binding.root.layoutParams = it
                }
            }
        }

    }

    class DiffCallback : DiffUtil.ItemCallback<AiTemplateResponse>() {
        override fun areItemsTheSame(oldItem: AiTemplateResponse, newItem: AiTemplateResponse): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AiTemplateResponse, newItem: AiTemplateResponse): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTemplateCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the whole list and rebinds every item; an empty list clears the grid.
     */
    fun setData(data: List<AiTemplateResponse>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(position)

        // Determine if the item spans the entire row
        val isFullSpan = position % 5 == 0

        // Get the layout params
        val layoutParams = holder.itemView.layoutParams
        // The span flag is applied only when the parent is a StaggeredGridLayoutManager. Under
        // another layout manager the item still gets its sized params from bind, but no full-span
        // flag.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = isFullSpan
        }

        // Update size based on full span status
        val width = if (isFullSpan) holder.wideWidth else holder.narrowWidth
        val height = if (isFullSpan) holder.wideHeight else holder.narrowHeight.toInt()

        // Load image with calculated size
        val imageView = holder.binding.templateCover
        // Passing the same dimensions used for layout lets the Glide override match the tile size.
        loadTemplateCover(imageView, item, width.toInt(), height)

        holder.binding.vipVideoIcon.apply {
            visibility = if (item.isVideoTemplate()) View.VISIBLE else View.GONE
        }
        // Listeners are set on every bind because holders are recycled across items, so the
        // captured item is always the one currently shown.
        holder.binding.root.setOnClickListener {
            onTemplateClick(item, it)
        }
        holder.binding.premium.isVisible = item.isVipTpl == 1
        holder.binding.root.addScaleClick(0.95f)
    }

    private fun loadTemplateCover(imageView: ImageView, item: AiTemplateResponse, width: Int, height: Int) {
        val start = System.currentTimeMillis()
        val pic = item.getTemplateCover()
        // Logged before the request starts; the listener later logs success timing or failure for
        // the same URL.
        DebugReport.logImgRenderingInfo(0, pic)
        // The thumbnail and full requests load the same URL. The thumbnail uses the quarter-size
        // options, and only the full request carries the timing listener, measured from start.
        Glide.with(imageView).load(pic).thumbnail(Glide.with(imageView).load(pic).apply(requestOptions))
            .override(ImageSizeUtils.calculate(imageView, width, height)).listener(ImageLoadListener(pic, start))
            .into(imageView)
    }

    private fun onTemplateClick(item: AiTemplateResponse, view: View) {
        val tplCategoryArray = item.getReportCategory()
        CoreReportUtil.logAction("click_pic_template", tplCategoryArray, item.id)
        CoreReportUtil.logCallbackEvent("click_pic_template", tplCategoryArray)
        ReportTracker.reportClick(item, ReportTracker.preCategory())
        // Non-video templates always open the regular editor. Non-VIP users go to purchase. VIP
        // users reach the video editor only when the task state is null; otherwise a message is
        // shown.
        if (item.isVideoTemplate()) {
            if (VipInfoManager.getInstance().isVip()) {
                // 免费用户视频模板直接会导航到会员界面，不需要拦截，只有付费用户才做限制
                if (viewModel.taskStateStream.value == null) {
                    VideoTemplateEditorActivity.start(view.context, ReportTracker.preCategory(), item)
                } else {
                    view.context.showMessage(R.string.video_converted_tips)
                }
            } else {
                VideoPurchaseActivity.start(view.context, "video_template")
            }
        } else {
            TemplateEditorActivity.start(view.context, ReportTracker.preCategory(), item)
        }
    }

    /**
     * Throws for any position outside 0 until items.size.
     */
    fun getItem(position: Int): AiTemplateResponse {
        return items[position]
    }
}
