/*
 * Shows the templates of one category, passed in through the launch intent, as a two-column paged
 * grid. initViews builds the grid, its load-state footer and spacing, and sets the pro and
 * video-times controls according to the mode. initData then shows the spinner and starts
 * collecting the view model's paged templates. It also shows any cached templates first, marked as
 * cached, and asks the view model for fresh ones. Scroll tracking reports each visible position
 * once, using a set held in the view model, while a network observer toggles the no-network view
 * and retries failed loads.
 */
package com.qualeren.ai.module.templates

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.setBottomMarginWithInset
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.common.UserManager
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.module.purchase.VideoPurchaseActivity
import com.qualeren.ai.module.templates.adapter.ForYouTemplateAdapter
import com.qualeren.ai.module.templates.adapter.LoadingFooterAdapter
import com.qualeren.ai.module.templates.bean.response.TemplateCategoryResponse
import com.qualeren.ai.module.templates.viewmodel.TemplateCategoryViewModel
import com.qualeren.ai.network.ConnectionLiveData
import com.qualeren.ai.report.ReportTracker
import com.qualeren.ai.util.VisibleItemTracker
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.purchase.VipStateListener
import com.qualeren.ai.view.GridSpacingItemDecoration
import com.bribeza.base.util.hide
import com.bribeza.base.util.show
import kotlinx.coroutines.launch
import overdrawn.ActivityTemplateCategoryBinding

class TemplateCategoryActivity : BaseActivity<ActivityTemplateCategoryBinding>() {

    /**
     * Hides the pro button for VIP users and shows it otherwise, but only in picture mode; in
     * video mode the button stays hidden as set in initViews.
     */
    private val vipObserver = VipStateListener { isVip ->
        if (!isVideo) {
            binding.btnPro.visibility = if (isVip) View.GONE else View.VISIBLE
        }
    }

    companion object {
        private const val CATEGORY_KEY = "categoryKey"
        private const val IS_VIDEO_KEY = "isVideoKey"

        /**
         * Packs the category and the mode flag into the intent; isVideo defaults to false, which
         * opens the picture list.
         */
        fun start(context: Context, category: TemplateCategoryResponse, isVideo: Boolean = false) {
            val starter = Intent(context, TemplateCategoryActivity::class.java).apply {
                putExtra(CATEGORY_KEY, category)
                putExtra(IS_VIDEO_KEY, isVideo)
            }
            context.startActivity(starter)
        }
    }

    private val viewModel: TemplateCategoryViewModel by viewModels()

    /**
     * Read lazily on first use; stays null if the intent carries no category, in which case the
     * title is empty and initData fetches nothing.
     */
    private val category: TemplateCategoryResponse? by lazy {
        intent.getParcelableExtra(CATEGORY_KEY)
    }

    private val isVideo: Boolean by lazy {
        intent.getBooleanExtra(IS_VIDEO_KEY, false)
    }

    private val adapter: ForYouTemplateAdapter by lazy {
        ForYouTemplateAdapter(ReportTracker.secondLevelList(), isVideo)
    }

    private val itemShowDetector: VisibleItemTracker by lazy {
        VisibleItemTracker(binding.recyclerView, onVisibilityChanged = {
            runCatching {
                // templateIds lives in the view model, so a position reported once is not reported
                // again, even after the activity is recreated on a configuration change.
                if (viewModel.templateIds.contains(it)) return@VisibleItemTracker
                viewModel.templateIds.add(it)
                adapter.snapshot().items.let { list ->
                    if (it < list.size) {
                        val showTemplate = list[it]
                        ReportTracker.reportShow(showTemplate, showTemplate.isCache, ReportTracker.secondLevelList())
                    }
                }
            }
        }).apply {
            // Counts an item as shown once at least half of it is visible, and keeps scroll
            // callbacks on.
            visibilityThresholdPercent = 50
            clearOnDetach = false
            enableScrollCallback = true
        }
    }

    private fun updateNoNetwork(isConnected: Boolean) {
        binding.noNetWork.visibility = if (!isConnected) {
            // 显示没有网络视图
            View.VISIBLE
        } else {
            // 隐藏没有网络视图
            View.GONE
        }

        // Converts with the system density and rounds down: at density 2.0 this gives 22.5 × 2 +
        // 0.5 = 45.5, truncated to 45 px. The margin is set on every network change, connected or
        // not.
        val navBarHeight =
            (Resources.getSystem().displayMetrics.density * 22.5f + 0.5f).toInt()
        val marginParams = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.topMargin = navBarHeight
    }

    /**
     * Starts the frame animation only if the drawable is an AnimationDrawable; hideLoading stops
     * it after hiding the views.
     */
    private fun showLoading() {
        val loadingDrawable = binding.loading.drawable
        (loadingDrawable as? AnimationDrawable)?.start()
        binding.loading.show()
        binding.loadingText.show()
    }

    private fun hideLoading() {
        binding.loading.hide()
        binding.loadingText.hide()
        val loadingDrawable = binding.loading.drawable
        (loadingDrawable as? AnimationDrawable)?.stop()
    }

    override fun createBinding(): ActivityTemplateCategoryBinding {
        return ActivityTemplateCategoryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreReportUtil.logAction("show_pic_template_list", "ai_tpl")
    }

    override fun onDestroy() {
        VipInfoManager.getInstance().removeListener(vipObserver)
        super.onDestroy()
    }

    override fun initViews() {
        binding.back.addScaleClick()
        binding.back.setTopMarginWithInset(true)
        binding.recyclerView.setBottomMarginWithInset(true)

        binding.back.setOnClickListener {
            finish()
        }

        binding.videoTimesContainer.visibility = if (isVideo) View.VISIBLE else View.GONE
        // The pro button shows only in picture mode for non-VIP users; its click opens the
        // purchase screen that matches the current mode.
        binding.btnPro.visibility = if (!isVideo && !VipInfoManager.getInstance().isVip()) View.VISIBLE else View.GONE
        binding.btnPro.setOnClickListener {
            if (isVideo) {
                VideoPurchaseActivity.start(this, "video_template")
            } else {
                PurchaseActivity.start(this, "template_category_list")
            }
        }

        binding.title.text = category?.tagName ?: ""

        val loadStateFooterAdapter = LoadingFooterAdapter()
        // Two columns with the same pixel spacing in both directions; the decoration also receives
        // the footer adapter.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                (Resources.getSystem().displayMetrics.density * 10f + 0.5f).toInt(),
                (Resources.getSystem().displayMetrics.density * 10f + 0.5f).toInt(),
                footerAdapter = loadStateFooterAdapter
            )
        )
        // The footer is concatenated after the template items, so its position equals
        // adapter.itemCount.
        binding.recyclerView.adapter = adapter.withLoadStateFooter(loadStateFooterAdapter)

        val gridLayoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The footer adapter has one item only while it shows a loading or error state;
                // with 10 templates, the footer sits at position 10 and spans both columns.
                return if (loadStateFooterAdapter.itemCount == 1 && position == adapter.itemCount) {
                    // 如果是加载更多项，则占两列
                    2
                } else {
                    // 其他情况占一列
                    1
                }
            }
        }

        binding.recyclerView.addOnScrollListener(itemShowDetector)

        binding.addVideoTimes.setOnClickListener {
            VideoPurchaseActivity.start(this, "video_template_add_times")
        }
    }

    override fun initData() {
        // The spinner stays until the first refresh finishes or fails, as handled by the load
        // state listener below.
        showLoading()
        lifecycleScope.launch {
            // CREATED keeps the collection running from creation until destroy, including while
            // the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.templatePages.collect {
                    adapter.submitData(it)
                }
            }
        }
        // Shows the remaining video times; their container is visible only in video mode.
        UserManager.videoTimes.observe(this) {
            binding.videoTimes.text = it.toString()
        }

        lifecycleScope.launch {
            // 监听网络状态变化
            ConnectionLiveData(this@TemplateCategoryActivity).observe(this@TemplateCategoryActivity) { isConnected ->
                updateNoNetwork(isConnected)
                // When the network is back, the adapter retries a failed page load, if any.
                if (isConnected) {
                    adapter.retry()
                }
            }
        }

        // Only the refresh state drives the spinner; append states are shown by the footer.
        adapter.addLoadStateListener {
            if (it.refresh is LoadState.NotLoading || it.refresh is LoadState.Error) {
                hideLoading()
            }
            // A failed page load is retried when the network comes back, not right away.
        }
        category?.run {
            // Cached templates, if any, are flagged as cached so that show reports carry the flag,
            // then shown at once as static paging data. When the fetched pages are submitted
            // later, they replace this data.
            viewModel.getCachedTemplates(tagId)?.takeIf {
                it.isNotEmpty()
            }?.run {
                onEach {
                    it.isCache = true
                }
                lifecycleScope.launch {
                    adapter.submitData(PagingData.from(this@run))
                }
            }
            // The cache is cleared once it has been read, and a fresh fetch starts for the same
            // tag.
            viewModel.clearCache(tagId)
            viewModel.fetchTemplateCategoryList(tagId)
        }

        // Registered after the views are set up; onDestroy removes it.
        VipInfoManager.getInstance().addListener(vipObserver)

        if (isVideo) {
            // Runs only in video mode, with an empty callback.
            UserManager.refresh {  }
        }
    }

}
