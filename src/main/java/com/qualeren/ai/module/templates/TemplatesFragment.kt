/*
 * Shows the templates home screen as a two-column grid that holds a category header, a paged "for
 * you" template list and a load-state footer, all in one ConcatAdapter. Both lists are requested
 * in onCreate. loadData then collects the category status flow into the header and fills the paged
 * list in two steps: first a cached or bundled list, then the paged flow from the view model. A
 * connectivity observer shows the offline banner and retries a failed append. A one-time guide
 * overlay is placed over the first visible template of the first category. A visibility tracker
 * reports each "for you" item once.
 */
package com.qualeren.ai.module.templates

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.i18n.constants.AdConfig
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.base.utils.isTouchInside
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.common.EventBus
import com.qualeren.ai.common.Status
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.module.templates.adapter.ForYouTemplateAdapter
import com.qualeren.ai.module.templates.adapter.TemplateCategoryAdapter
import com.qualeren.ai.module.templates.adapter.TemplatesHomeHeaderAdapter
import com.qualeren.ai.module.templates.adapter.LoadingFooterAdapter
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.bean.response.TemplateCategoryResponse
import com.qualeren.ai.module.templates.viewmodel.TemplatesViewModel
import com.qualeren.ai.network.ConnectionLiveData
import com.qualeren.ai.report.ReportTracker
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.VisibleItemTracker
import com.qualeren.ai.util.purchase.VipStateListener
import com.qualeren.ai.view.GridSpacingItemDecoration
import com.qualeren.ai.view.GuideView
import com.bribeza.base.app.BaseApplication

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import overdrawn.ViewTemplatesGuideBinding
import overdrawn.FragmentTemplatesBinding

class TemplatesFragment : BaseFragment<FragmentTemplatesBinding>() {
    private val viewModel: TemplatesViewModel by viewModels()
    private val headerAdapter by lazy { TemplatesHomeHeaderAdapter() }
    /**
     * The same ReportTracker.bottomList() value is passed again as the last argument of reportShow
     * in the item visibility tracker.
     */
    private val forYouAdapter by lazy {
        ForYouTemplateAdapter(
            ReportTracker.bottomList()
        )
    }
    private val footerAdapter by lazy { LoadingFooterAdapter() }
    private var guideView: GuideView? = null
    /**
     * Set by the load-state listener when an append (next page) load fails. The connectivity
     * observer clears it and calls retry once the network returns.
     */
    private var appendRetryPending = false

    // VIP 状态观察者
    private val vipObserver = VipStateListener { isVip ->
        updateProVisibility(isVip)
    }

    companion object {
        fun newInstance() = TemplatesFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both requests start here, before any view exists. Their results are picked up later by
        // the collectors started in loadData.
        viewModel.fetchTemplateCategories()
        viewModel.fetchForYouTemplates()
    }

    override fun createBinding(container: ViewGroup?): FragmentTemplatesBinding {
        return FragmentTemplatesBinding.inflate(
            layoutInflater,
            container,
            false
        )
    }

    override fun loadData() {
        // 刷新状态变为非加载中时通知适配器
        forYouAdapter.addLoadStateListener {
            // Only append failures are flagged for retry. A failed refresh does not set the flag,
            // so reconnecting will not retry it.
            if (it.append is LoadState.Error) {
                appendRetryPending = true
            }
        }
        // 观察首頁數據並監聽loading狀態
        lifecycleScope.launch {
            // Collection runs while the fragment is at least CREATED and is cancelled below that
            // state. The header adapter is a lazy field, so updates do not depend on the view
            // being present.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.categories.collect { status ->
                    when (status.status) {
                        Status.LOADING -> {
                            val data = status.data
                        }

                        Status.SUCCESS -> {
                            val data = status.data
                            data?.let {
                                // 更新數據
                                headerAdapter.setCategories(data)
                                data.forEach { category ->
                                    category.templates.forEach {
                                        // Templates flagged isCache are skipped. For every other
                                        // template in every category, both the left and right diff
                                        // images are queued for delayed preloading.
                                        if (!it.isCache) {
                                            precacheDiffPic(it.diffImg.diffImgL)
                                            precacheDiffPic(it.diffImg.diffImgR)
                                        }
                                    }
                                }
                                // Runs after the header has its categories, so the nested category
                                // list has had time to lay out by the end of the 500 ms delay.
                                scheduleGuide()
                            }
                            CoreReportUtil.logCallbackEvent("show_home_page_success", "ai_tpl")
                        }

                        else -> {

                        }
                    }
                }
            }
        }



        // 加载本地缓存或默认的推荐数据
        lifecycleScope.launch {
            // Fills the grid before network data arrives. It uses the cached list if there is one,
            // otherwise the bundled asset. Every item is marked isCache, which is then sent as the
            // cached flag in impression reports. The paged flow collected further below submits
            // into the same adapter.
            val localData = viewModel.getCachedForYouTemplates()
            if (localData.isNullOrEmpty()) {
                try {
                    // A missing asset or malformed JSON is caught and only printed. In that case
                    // the list stays empty until paged data is submitted.
                    val json = BaseApplication.instance.assets.open("default_for_you.json").readBytes().toString(Charsets.UTF_8)
                    val templates =
                        GsonUtils.fromJson<List<AiTemplateResponse>>(json, object :
                            TypeToken<List<AiTemplateResponse>>() {}.type)
                    templates.forEach {
                        it.isCache = true
                    }
                    forYouAdapter.submitData(PagingData.from(templates))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                localData.forEach {
                    it.isCache = true
                }
                forYouAdapter.submitData(PagingData.from(localData))
            }
        }

        // 收到事件时，距上次刷新超过24小时则重新请求数据
        lifecycleScope.launch {
            EventBus.events.collect { event ->
                if (event is resemblance.contrapuntal_2) {
                    val currentTime = System.currentTimeMillis()
                    // 24 h in milliseconds is 86,400,000. For example, if the last category
                    // request was 25 h ago, the difference is 90,000,000, which exceeds the
                    // threshold, so categories are fetched again. The two lists are checked
                    // separately, each against its own timestamp.
                    val refreshThreshold = 24 * 60 * 60 * 1000L
                    if (currentTime - HomeCache.getLastTemplateCategoryRequestTimestamp() > refreshThreshold) {
                        viewModel.fetchTemplateCategories()
                    }
                    if (currentTime - HomeCache.getLastForYouTemplateRequestTimestamp() > refreshThreshold) {
                        viewModel.fetchForYouTemplates()
                    }
                }
            }
        }
        lifecycleScope.launch {
            val connectionLiveData = ConnectionLiveData(requireContext())
            // Observed with viewLifecycleOwner, so the observer is removed when the view is
            // destroyed. The coroutine only starts the observation on the main thread.
            connectionLiveData.observe(
                viewLifecycleOwner
            ) { isConnected ->
                if (isConnected) {
                    binding.noNetWork.visibility = View.GONE
                    // The flag is cleared before retry, so one append failure produces at most one
                    // automatic retry per reconnection.
                    if (appendRetryPending) {
                        appendRetryPending = false
                        forYouAdapter.retry()
                    }
                } else {
                    binding.noNetWork.visibility = View.VISIBLE
                }
            }
        }

        // AI 模版结果
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // submitData suspends while a PagingData is active. Each new emission from the
                // view model replaces the list shown by the adapter.
                viewModel.forYouTemplates.collect { result ->
                    forYouAdapter.submitData(result)
                }
            }
        }
    }

    override fun setupViews() {
        binding.title.setTopMarginWithInset(true)

        // Two columns with 10 dp horizontal and vertical spacing. The footer adapter is passed so
        // the decoration can take footer rows into account.
        binding.forYouRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                10.dp,
                10.dp,
                true,
                footerAdapter
            )
        )


        // Adapter order fixes the positions: header at 0, then the paged templates, then the
        // load-state footer at the end.
        val adapter =
            ConcatAdapter(
                headerAdapter,
                forYouAdapter.withLoadStateFooter(footerAdapter)
            )
        binding.forYouRecyclerView.adapter = adapter
        val layoutManager = binding.forYouRecyclerView.layoutManager as GridLayoutManager
        // 根据位置设置当前item是占用一个格子还是占用两个
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The footer adapter has one item only while it displays a load state. For
                // example, with the header, 6 templates and a visible footer there are 8
                // positions. Positions 0 and 7 span both columns, and positions 1–6 take one
                // column each, two per row.
                return if ((footerAdapter.itemCount == 1 && position == adapter.itemCount - 1)
                    || position == 0
                ) {
                    // 最后一个item或者头部占满一行
                    2
                } else {
                    // 其他情况占用一列
                    1
                }

            }
        }
    }

    override fun setupListeners() {
        binding.forYouRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                // Positions count the header as 0, so the button appears once the first visible
                // position in the ConcatAdapter reaches 5.
                binding.goToTop.visibility = if (firstVisibleItem >= 5) View.VISIBLE else View.GONE
            }
        })

        // 回到顶部功能
        binding.goToTop.setOnClickListener { view: View ->
            scrollToTop(view)
        }

        // Pro按钮点击事件
        binding.btnPro.setOnClickListener { view: View ->
            onProClick(view)
        }
        // 注册VIP状态观察者
        VipInfoManager.getInstance().addListener(vipObserver)

        // Must be assigned before the scroll listener is added, because the field is lateinit and
        // is only initialised here.
        itemShowDetector = createItemShowDetector()
        binding.forYouRecyclerView.addOnScrollListener(itemShowDetector)
        
        // The video banner opens the category screen with one of two fixed category ids, chosen by
        // AdConfig.isTestMode, plus the flag true.
        headerAdapter.setVideoBannerClickListener {
            TemplateCategoryActivity.start(
                requireContext(),
                TemplateCategoryResponse(
                    if (AdConfig.isTestMode) "807d" else "3a7d",
                    "AI Video Effect"
                ), true
            )
        }
    }

    /**
     * 预缓存图片
     */
    private fun precacheDiffPic(url: String) {
        // Blank URLs are ignored, so templates without a diff image launch no coroutine.
        if (url.isBlank()) {
            return
        }
        lifecycleScope.launch {
            // 延迟10s后预缓存图片
            delay(10_000)
            val context = BaseApplication.instance
            Glide.with(context)
                .load(url)
                .preload()
        }
    }

    override fun onResume() {
        super.onResume()
        // The guide is rescheduled on every resume because onPause hides it. showGuide still
        // returns early once HomeCache.templateGuide is false.
        scheduleGuide()
    }

    override fun onPause() {
        // The overlay is hidden before the fragment leaves the foreground.
        guideView?.hide() // 隐藏引导
        super.onPause()
    }

    /**
     * 设置Pro按钮点击事件
     * 跳转到支付页面
     */
    private fun onProClick(view: View) {
        // 跳转到支付页面
        PurchaseActivity.start(
            requireActivity(),
            "img2img_tab_top"
        )
    }

    /**
     * 设置回到顶部按钮点击事件
     * 滚动到顶部
     */
    private fun scrollToTop(view: View) {
        // Jumps straight to the header without animation.
        binding.forYouRecyclerView.scrollToPosition(0)
    }

    /**
     * 更新Pro按钮可见性
     * 当VIP状态发生变化时调用此方法
     */
    private fun updateProVisibility(isVip: Boolean) {
        binding.btnPro.visibility = if (isVip) View.GONE else View.VISIBLE
    }

    /**
     * 安排新手引导的显示
     * 延迟500ms后显示引导
     */
    private fun scheduleGuide() {
        // Posted to the RecyclerView with a 500 ms delay, so the header and its nested lists have
        // been laid out before any view holder is looked up.
        binding.forYouRecyclerView.postDelayed({
            showGuideOnFirstItem()
        }, 500)
    }

    /**
     * 在首个分类的第一个可见item上显示新手引导
     * 通过嵌套查找获取分类列表中的目标View
     */
    private fun showGuideOnFirstItem() {
        // The bare returns inside this inline lambda leave showGuideOnFirstItem itself. If the
        // header, its first category or the staggered layout manager is not bound yet, the method
        // ends without a guide. runCatching also absorbs any exception thrown along the way.
        runCatching {
            val templatesHeaderViewHolder = binding.forYouRecyclerView.findViewHolderForAdapterPosition(0) as? TemplatesHomeHeaderAdapter.ViewHolder ?: return
            val categoryList = templatesHeaderViewHolder.binding.categoryList
            val templateCategoryViewHolder = categoryList.findViewHolderForAdapterPosition(0) as? TemplateCategoryAdapter.ViewHolder ?: return
            val recyclerView = templateCategoryViewHolder.binding.recyclerView
            val manager = recyclerView.layoutManager as? StaggeredGridLayoutManager ?: return

            // Returns one entry per span. Entry 0 is the first visible item of the first span.
            // When nothing is visible, findViewByPosition returns null and no guide is shown.
            val positions = manager.findFirstVisibleItemPositions(null)
            if (positions.isNotEmpty()) {
                val target = manager.findViewByPosition(positions[0])
                target?.let {
                    showGuide(it)
                }
            }
        }
    }

    /**
     * 显示新手引导
     * @param targetView 目标视图
     */
    private fun showGuide(targetView: View) {
        // This preference is set to false by both skip and tap-through, so the guide only shows
        // until one of those happens.
        if (!HomeCache.templateGuide) {
            // 新手引导已结束则不再显示
            return
        }
        // 先隐藏之前的引导
        guideView?.hide()

        val guidance = ViewTemplatesGuideBinding.inflate(
            LayoutInflater.from(activity),
            activity?.window?.decorView as? ViewGroup,
            false
        )

        // 计算第一个item的屏幕位置
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        // The guide card is placed 62 dp right of and 104 dp below the target's on-screen top-left
        // corner. Both offsets are converted with the Int.dp extension.
        val x = location[0] + 62.dp
        val y = location[1] + 104.dp

        // 设置引导层的左边距和上边距
        val layoutParams =
            guidance.guideCard.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(x, y, layoutParams.rightMargin, layoutParams.bottomMargin)
        guidance.guideCard.layoutParams = layoutParams

        // 设置Skip按钮可见并绑定点击事件
        guidance.skip.setTopMarginWithInset(true)
        guidance.skip.setOnClickListener(View.OnClickListener { v: View ->
            onGuideSkip(
                v
            )
        })

        // 创建GuideView
        guideView = GuideView(activity)
        guideView?.apply {
            setTargetView(targetView) // 设置目标视图
            setCustomGuideView(guidance.eltaza()) // 直接传入View对象
            setShape(GuideView.MyShape.RECTANGULAR) // 设置为矩形（圆角矩形）
            setRadiusOne(8.dp) // 设置圆角半径
            setTextGuideView(TextView(activity))
            setDirection(GuideView.Direction.TOP) // 设置引导布局在上方
            setContain(true)
            // All overlay touches go to onGuideTouch, which acts only on touches inside the
            // highlighted item.
            setOnclickListener { event ->
                onGuideTouch(targetView, event)
            }
            setBgColor(
                androidx.core.content.ContextCompat.getColor(
                    requireContext(),
                    com.qualeren.art.ai.R.color.color_black_75
                )
            )
            setClickInfo()
        }
        guideView?.show()
        // The first argument differs between showing (1), skipping (2) and tapping through (3).
        // The second argument is 2 in all three calls.
        DebugReport.logGuideInfo(1, 2)
    }

    /**
     * 处理新手引导点击事件
     * 当点击高亮区域时调用，触发真实点击并结束引导
     * 
     * @param touchView 触摸到的目标视图
     * @param event 触摸事件
     */
    private fun onGuideTouch(touchView: View, event: MotionEvent) {
        // 检查触摸事件是否在目标视图范围内
        if (isTouchInside(event, touchView)) {
            // Touches outside the target view do nothing, and the overlay stays up.
            DebugReport.logGuideInfo(3, 2)
            // 点击在目标view上才生效
            guideView?.hide()
            // 结束新手引导
            HomeCache.setTemplateGuide(false)
            // 触发目标视图的点击
            touchView.performClick()
        }
    }

    /**
     * 处理跳过引导点击事件
     * 当点击Skip按钮时调用，结束新手引导
     * 
     * @param view 点击的跳过按钮视图
     */
    private fun onGuideSkip(view: View) {
        // Skipping clears the same guide flag as tapping through, but does not click the target.
        guideView?.hide()
        // 结束新手引导
        HomeCache.setTemplateGuide(false)
        DebugReport.logGuideInfo(2, 2)
    }

    override fun onDestroyView() {
        // Unregistered here, matching the registration in setupListeners, so a destroyed view's
        // binding is not touched by later VIP changes.
        VipInfoManager.getInstance().removeListener(vipObserver)
        super.onDestroyView()
    }

    /**
     * item是否展示
     */
    private lateinit var itemShowDetector: VisibleItemTracker

    /**
     * Positions come from the ConcatAdapter, where the header sits at 0, so position - 1 indexes
     * the paged snapshot. For example, position 3 maps to item 2. viewModel.templateIds records
     * each reported index so it is sent only once while the view model lives, even across view
     * recreation. A footer position past the end of the snapshot gives null from getOrNull, so
     * nothing is reported, but its index is still recorded.
     */
    private fun createItemShowDetector(): VisibleItemTracker {
        return VisibleItemTracker(binding.forYouRecyclerView) { position ->
            if (position - 1 < 0) {
                return@VisibleItemTracker
            }
            runCatching {
                if (viewModel.templateIds.contains(position - 1)) {
                    return@runCatching
                }
                viewModel.templateIds.add(position - 1)
                forYouAdapter.snapshot().items.getOrNull(position - 1)?.let { data->
                    val report = ReportTracker
                    report.reportShow(
                        data,
                        data.isCache,
                        report.bottomList()
                    )
                }
            }
        }.apply {
            // An item counts as shown once half of it is visible. Tracked positions are not
            // cleared when views detach, and scroll callbacks are enabled.
            visibilityThresholdPercent = 50
            clearOnDetach = false
            enableScrollCallback = true
        }
    }
}

// dp转px
private val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
