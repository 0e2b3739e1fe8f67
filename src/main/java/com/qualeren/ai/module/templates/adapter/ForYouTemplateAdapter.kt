/*
 * Shows templates in a paged two-column grid and routes a tap to the right editor or purchase
 * screen. onBindViewHolder fills each ViewHolder, gives it a click listener tied to that item, and
 * schedules a delayed preload of the item's comparison images. The ViewHolder sets column margins,
 * badges and the optional name, then loads the cover with a low-resolution thumbnail and reports
 * load timing. On a tap, onItemClick logs reports, then opens the image editor, or for video
 * templates checks VIP status and the shared video task state first.
 */
package com.qualeren.ai.module.templates.adapter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.base.report.TemplateLabelReport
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
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.hide
import com.bribeza.base.util.show
import overdrawn.ItemForYouBinding

/**
 * module is passed to click reporting and to every editor launch; showName controls whether each
 * cell shows the template name and its background.
 */
class ForYouTemplateAdapter(
    private val module: String,
    private val showName: Boolean = false // 是否展示模板名称
) : PagingDataAdapter<AiTemplateResponse, ForYouTemplateAdapter.ViewHolder>(
    TemplateCategoryListAdapter.DiffCallback()
) {

    /**
     * A new listener is made on every bind and captures that item, so a recycled holder always
     * opens the item it currently shows.
     */
    private fun createClickListener(response: AiTemplateResponse) = View.OnClickListener {
        onItemClick(response, it)
    }

    /**
     * Each comparison image is preloaded only when its URL is not null or blank, using the
     * application context so the request does not depend on the cell's view.
     */
    private fun preloadImages(response: AiTemplateResponse) {
        // 预加载对比图
        val imgROri = response.diffImg.diffImgR
        val imgLOri = response.diffImg.diffImgL

        if (!imgROri.isNullOrBlank()) {
            Glide.with(BaseApplication.instance)
                .load(imgROri)
                .preload()
        }
        if (!imgLOri.isNullOrBlank()) {
            Glide.with(BaseApplication.instance)
                .load(imgLOri)
                .preload()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val response = getItem(position)
        // getItem can return null for a placeholder; then nothing is bound or preloaded, but the
        // scale-click effect is still attached.
        response?.let {
            // 传入位置和名称展示开关
            holder.bind(position, createClickListener(it), it, showName)
            // 延迟预加载对比图
            holder.itemView.postDelayed({ preloadImages(it) }, 10000L)
        }
        holder.itemView.addScaleClick(0.95f)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemForYouBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    /**
     * Three reports run before any navigation, so they are sent even if the purchase screen opens
     * instead of an editor.
     */
    private fun onItemClick(item: AiTemplateResponse, view: View) {
        CoreReportUtil.logAction("click_pic_template", item.getReportCategory(), item.id)
        CoreReportUtil.logCallbackEvent("click_pic_template", item.getReportCategory())

        ReportTracker.reportClick(item, module = module)

        // 模板类型：视频模板为2，图片模板为1
        val iacTagTag = if (item.isVideoTemplate()) 2 else 1
        // The second argument is 2 for video templates and 1 for image templates.
        TemplateLabelReport.logTemplateLabel(0, iacTagTag, item.contentTagId)

        // Video templates need VIP. Non-VIP users go to the video purchase screen, while image
        // templates open the editor with no VIP check.
        if (item.isVideoTemplate()) {
            if (VipInfoManager.getInstance().isVip()) {
                runCatching {
                    // HomeActivity is looked up by class name in the activity list, not taken from
                    // view.context.
                    val topActivity = ActivityUtils.getActivityList()
                        .firstOrNull { it.javaClass.name == HomeActivity::class.qualifiedName }
                        ?.let { it as? ComponentActivity }

                    // If no HomeActivity is found this throws, and onFailure opens the video
                    // editor anyway. Any other failure in this block does the same.
                    val requireActivity = topActivity!!
                    // The view model is scoped to HomeActivity, so it reads the same task state
                    // that activity holds.
                    val videoSdTaskViewModel: VideoSDTaskViewModel by requireActivity.viewModels()
                    val sdTask = videoSdTaskViewModel.taskStateStream.value
                    // A null state is treated as no running video task. Any other value shows a
                    // message instead of opening a second editor.
                    if (sdTask == null) {
                        VideoTemplateEditorActivity.start(view.context, module = module, item)
                    } else {
                        view.context.showMessage(
                            R.string.video_converted_tips
                        )
                    }
                }.onFailure {
                    VideoTemplateEditorActivity.start(view.context, module = module, item)
                }
            } else {
                VideoPurchaseActivity.start(view.context, "video_template")
            }
        } else {
            TemplateEditorActivity.start(view.context, module = module, item)
        }
    }

    class ViewHolder(private val binding: ItemForYouBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The thumbnail request loads the cover at a quarter of its size, so something appears
         * before the full image arrives.
         */
        private val requestOptions =
            RequestOptions()
                .sizeMultiplier(0.25f)

        fun bind(
            position: Int,
            listener: View.OnClickListener,
            aiTpl: AiTemplateResponse,
            showName: Boolean = false
        ) {
            // 奇偶列设置：偶数索引在左列，奇数索引在右列
            binding.root.setOnClickListener(listener)
            binding.root.apply {
                // This cast assumes the parent gives margin layout params; another type would
                // throw ClassCastException.
                val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams

                val isEvenPosition = position % 2 == 0
                // Converts 15 dp to pixels with rounding. At density 3 this is 45.5, which becomes
                // 45 px, so even positions get a 45 px left margin and odd positions a 45 px right
                // margin.
                val margin = (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                val leftMargin = if (isEvenPosition) margin else 0
                val rightMargin = if (isEvenPosition) 0 else margin

                lp.setMargins(leftMargin, lp.topMargin, rightMargin, lp.bottomMargin)
                // Reassigning layoutParams makes the view lay out again with the new margins.
                layoutParams = lp
            }
            binding.vipVideoIcon.visibility =
                if (aiTpl.isVideoTemplate()) View.VISIBLE else View.GONE

            if (showName) {
                binding.name.show()
                binding.nameBackground.show()
                binding.name.text = aiTpl.name
            } else {
                binding.name.hide()
                binding.nameBackground.hide()
                // The text is cleared when hidden so a recycled cell does not keep the previous
                // item's name.
                binding.name.text = ""
            }

            // The premium badge is shown only when isVipTpl equals exactly 1.
            binding.premium.isVisible = aiTpl.isVipTpl == 1

            loadCover(binding.templateCover, aiTpl)
        }

        private fun loadCover(
            view: ImageView,
            response: AiTemplateResponse
        ) {
            // The start time is captured here and read by the listener, so the reported duration
            // includes queueing and the thumbnail phase.
            val startTime = System.currentTimeMillis()
            val templateCover = response.getTemplateCover()

            // 报告图片加载开始
            DebugReport.logImgRenderingInfo(0, templateCover)

            // For a 1080 px screen the width is 480 px and the height is 480 / 0.79012346, which
            // is about 607 px. ImageSizeUtils.calculate turns these into the override size.
            val width = ScreenUtils.getScreenWidth() * 0.4444444444444444f
            val thumbnailRequest =
                Glide.with(view)
                    .load(templateCover)
                    .apply(requestOptions)

            // The full image skips Glide's memory cache, so each rebind reloads it from disk or
            // network while the thumbnail fills in.
            Glide.with(view)
                .load(templateCover)
                .skipMemoryCache(true)
                .thumbnail(thumbnailRequest)
                .override(ImageSizeUtils.calculate(view, width.toInt(), (width / 0.79012346f).toInt()))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // 报告加载失败
                        if (isFirstResource) {
                            // Failure is reported only when isFirstResource is true, so a failed
                            // thumbnail alone does not trigger it.
                            DebugReport.logImgRenderingInfo(2, templateCover)
                        }
                        // Returning false lets Glide go on to its normal error handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        val endTime = System.currentTimeMillis()
                        val duration = endTime - startTime

                        // 判断是否从远程加载，而不是从缓存
                        if (DataSource.REMOTE.toString() == dataSource.name) {
                            DebugReport.logImgRenderingInfo(1, templateCover, duration)
                        }
                        // Returning false lets Glide set the drawable on the ImageView itself.
                        return false
                    }
                })
                .into(view)
        }
    }
}
