/*
 * Shows one inspiration category as a paged staggered grid and turns taps into generation flows.
 * Paging data from the fragment-scoped page view model goes into InspirationAdapter, and
 * load-state listeners drive the loading animation and the error group. Ordinary items open a
 * preview dialog and then a generate dialog, or the purchase screen for VIP templates when the
 * user is not VIP. Reward items are stored in the activity-scoped AiArtViewModel and read back
 * after the reward dialog, and the generation result comes back through generateLauncher.
 */
package com.qualeren.ai.module.aiart

import android.app.Activity
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.BoxReport
import com.qualeren.ai.base.report.ClickReport
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.report.TemplateLabelReport
import com.qualeren.ai.base.utils.setBottomMarginWithInset
import com.qualeren.ai.module.aiart.adapter.InspirationAdapter
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.bean.response.InspirationsCategory
import com.qualeren.ai.module.aiart.dialog.AiArtGenerateDialog
import com.qualeren.ai.module.aiart.dialog.AiArtListInspirationPreviewDialog
import com.qualeren.ai.module.aiart.dialog.MysteriousRewardDialog
import com.qualeren.ai.module.aiart.dialog.SensitiveWordsDialog
import com.qualeren.ai.module.aiart.viewmodel.AiArtViewModel
import com.qualeren.ai.module.aiart.viewmodel.InspirationsPageViewModel
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.module.templates.adapter.LoadingFooterAdapter
import com.qualeren.ai.report.ReportTracker
import com.qualeren.ai.util.VisibleItemTracker
import com.telsavio.handler.handler.RewardedAdHandler
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.view.SpaceItemDecoration
import com.qualeren.ai.view.dialog.LimitUseDialog
import overdrawn.FragmentInspirationsBinding
import com.bribeza.base.util.hide
import com.bribeza.base.util.show
import kotlinx.coroutines.launch

class InspirationsFragment : BaseFragment<FragmentInspirationsBinding>() {

    companion object {

        /**
         * The category goes into the fragment arguments rather than a field, so it is still there
         * when the system recreates the fragment.
         */
        fun newInstance(category: InspirationsCategory): InspirationsFragment {
            val fragment = InspirationsFragment()
            val args = Bundle()
            args.putParcelable(KEY_INSPIRATIONS_CATEGORY, category)
            fragment.arguments = args
            return fragment
        }

        private const val KEY_INSPIRATIONS_CATEGORY = "inspirationsCategory"
    }

    private val inspirationsPageViewModel by viewModels<InspirationsPageViewModel>()
    private val aiArtViewModel by activityViewModels<AiArtViewModel>()
    /**
     * This is null when the arguments lack the key, and then fetchInspirations receives a null
     * tagId.
     */
    private val inspirationsCategory: InspirationsCategory? by lazy {
        arguments?.getParcelable(KEY_INSPIRATIONS_CATEGORY)
    }

    /**
     * This is fixed when the fragment is constructed: 4 on tablets and 2 otherwise. The adapter,
     * the span count and the go-to-top threshold all share it.
     */
    private val columnCount = if (DeviceUtils.isTablet()) 4 else 2
    private val adapter by lazy { InspirationAdapter(columnCount) }
    private val footerAdapter by lazy { LoadingFooterAdapter() }

    /**
     * The tracker is lazy because it reads binding.recyclerView, so it must first be touched after
     * the view exists, which setupViews does.
     */
    private val itemShowDetector: VisibleItemTracker by lazy {
        VisibleItemTracker(binding.recyclerView, { index ->
            runCatching {
                // indexes lives in the fragment-scoped view model, so each position is reported at
                // most once, even across configuration changes. An index is recorded even when
                // nothing is reported for it.
                if (index !in inspirationsPageViewModel.indexes) {
                    inspirationsPageViewModel.indexes.add(index)
                    val items = adapter.snapshot().items
                    // The tracker counts positions in the concat adapter, which can include the
                    // footer, so any index beyond the loaded items is skipped.
                    if (index < items.size) {
                        val inspiration = items[index]
                        // Reward items are never reported as shown.
                        if (!inspiration.isReward) {
                            ReportTracker.reportInspirationShow(inspiration, inspiration.isCache, ReportTracker.secondLevelList())
                        }
                    }
                }
            }
        }).apply {
            // An item counts as visible once at least half of it is on screen.
            visibilityThresholdPercent = 50
            enableScrollCallback = true
            clearOnDetach = true
        }
    }

    /**
     * This is registered as a property initializer so that registration happens before the
     * fragment reaches STARTED, which the activity-result API requires.
     */
    private val generateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val nsfwWords = result.data?.getStringArrayExtra("nsfwWords")
                // The shared view model always gets an array, empty when the extra is missing, so
                // a stale word list from an earlier generation is replaced.
                aiArtViewModel.setSensitiveWords(nsfwWords ?: arrayOf())
                // The dialog only appears for a non-empty list. For example, the extra ["a","b"]
                // appears as "a, b", using the joinToString default separator.
                if (!nsfwWords.isNullOrEmpty()) {
                    val sensitiveWordsDialog =
                        SensitiveWordsDialog.newInstance(nsfwWords.joinToString())
                    sensitiveWordsDialog.show(childFragmentManager, null)
                }
            }
        }

    override fun loadData() {
        showLoading()

        // A failed first load or a failed append shows the error group with the retry button.
        adapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Error) {
                binding.errorGroup.visibility = ViewGroup.VISIBLE
            }
            if (loadState.append is LoadState.Error) {
                binding.errorGroup.visibility = ViewGroup.VISIBLE
            }
        }

        lifecycleScope.launch {
            // Collection stops when the lifecycle falls below CREATED and restarts if it reaches
            // CREATED again. submitData suspends while each generation of paging data is active.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                inspirationsPageViewModel.pagingDataFlow.collect{
                    adapter.submitData(it)
                }
            }
        }

        adapter.addLoadStateListener { loadState ->
            if (loadState.append is LoadState.Error || loadState.append is LoadState.NotLoading) {
                hideLoading()
            }
            if (loadState.refresh is LoadState.NotLoading && loadState.refresh.endOfPaginationReached) {
                Math.ceil(adapter.itemCount / 2.0)
                ScreenUtils.getScreenWidth()
                Resources.getSystem().displayMetrics.density
                binding.recyclerView.height
            }
        }

        // The fetch starts after both listeners and the collector are in place.
        inspirationsPageViewModel.fetchInspirations(inspirationsCategory?.tagId)
    }

    override fun setupViews() {
        binding.goToTop.setBottomMarginWithInset(true)
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                (14 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
        val layoutManager = StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager

        // withLoadStateFooter wraps the adapter in a concat adapter whose footer follows the
        // append state. Positions seen by the layout therefore include the footer.
        val concatAdapter = adapter.withLoadStateFooter(footerAdapter)
        binding.recyclerView.adapter = concatAdapter
        binding.recyclerView.addOnScrollListener(itemShowDetector)
    }

    override fun setupListeners() {
        // An item tap goes through the preview dialog first. The cover button skips the preview
        // and goes straight to the try flow.
        adapter.setOnItemClickListener { inspiration -> handleClickInspiration(inspiration) }

        adapter.setOnCoverButtonClickListener { inspiration ->
            ReportTracker.reportInspirationClick(inspiration, ReportTracker.secondLevelList())
            ReportTracker.reportInspirationUse(inspiration)
            handleTryInspiration(inspiration)
        }

        (binding.recyclerView.layoutManager as StaggeredGridLayoutManager).gapStrategy = 0
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This reads the last visible position in each span and uses span 0. Once it
                // reaches columnCount * 4 (8 on phones, 16 on tablets), the go-to-top button
                // shows.
                val firstVisibleItemIndex =
                    (recyclerView.layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(
                        null
                    )
                if (firstVisibleItemIndex.isNotEmpty()) {
                    if (firstVisibleItemIndex[0] >= columnCount * 4) {
                        binding.goToTop.visibility = ViewGroup.VISIBLE
                    } else {
                        binding.goToTop.visibility = ViewGroup.GONE
                    }
                }
            }
        })

        binding.goToTop.setOnClickListener {
            binding.recyclerView.scrollToPosition(0)
        }

        // Retry hides the error group and restarts paging from the first page. hideLoading then
        // runs again through the append listener.
        binding.retry.setOnClickListener {
            binding.errorGroup.visibility = ViewGroup.GONE
            showLoading()
            adapter.refresh()
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentInspirationsBinding {
        return FragmentInspirationsBinding.inflate(layoutInflater, container, false)
    }

    private fun showLoading() {
        (binding.loading.drawable as? AnimationDrawable)?.start()
        binding.loading.show()
        binding.loadingText.show()
    }

    private fun hideLoading() {
        (binding.loading.drawable as? AnimationDrawable)?.stop()
        binding.loading.hide()
        binding.loadingText.hide()
    }

    override fun onResume() {
        super.onResume()
        ClickReport.reportClickBtnInfo(
            60
        )
    }

    /**
     * Reward items skip the preview. They are stored in AiArtViewModel so that
     * generateFromInspiration can read them after the reward dialog.
     */
    private fun handleClickInspiration(inspiration: AiArtInspiration) {
        if (inspiration.isReward) {
            BoxReport.logBox(1)
            aiArtViewModel.selectInspiration(inspiration)
            showMysteriousRewardDialog(false)
        } else {
            // The preview only pages through non-reward items, so positions in this list can
            // differ from adapter positions.
            val inspirations = adapter.snapshot().items.filterNot { it.isReward }
            if (inspirations.isEmpty()) return

            TemplateLabelReport.logTemplateLabel(
                0,
                0,
                inspiration.contentTagId
            )
            ReportTracker.reportInspirationClick(inspiration, ReportTracker.secondLevelList())
            CoreReportUtil.logAction(
                "click_inspiration_template_png",
                "text2png",
                inspiration.styleId,
                "page_level2"
            )
            runCatching {
                lifecycleScope.launch {
                    // If the tapped item is not found in the filtered list, the preview opens at
                    // the first item instead of failing.
                    val idx = inspirations.indexOf(inspiration).let { if (it == -1) 0 else it }
                    val dialog = AiArtListInspirationPreviewDialog.newInstance(
                        inspirations.toTypedArray(),
                        idx,
                        "page_level2"
                    )
                    // Picking an item in the preview runs the same try flow as the cover button.
                    dialog.onSelected = {
                        handleTryInspiration(it)
                    }
                    dialog.show(childFragmentManager, null)
                }
            }
        }
    }

    private fun handleTryInspiration(inspiration: AiArtInspiration) {
        TemplateLabelReport.logTemplateLabel(
            0,
            0,
            inspiration.contentTagId
        )
        CoreReportUtil.logAction(
            "click_inspiration_template_png",
            "text2png",
            inspiration.styleId,
            "page_level2"
        )
        // Only VIP templates (isVipTpl == 1) shown to non-VIP users go to purchase. Every other
        // case opens the generate dialog.
        if (!VipInfoManager.getInstance().isVip() && inspiration.isVipTpl == 1) {
            PurchaseActivity.start(
                requireActivity(),
                "txt2img_nsfw"
            )
        } else {
            val dialog = AiArtGenerateDialog.newInstance(
                inspiration,
                pageSource = "home_page"
            )
            dialog.show(childFragmentManager, null)
        }
    }

    private fun showMysteriousRewardDialog(isNewUser: Boolean) {
        val dialog = MysteriousRewardDialog.newInstance(isNewUser)
        dialog.show(childFragmentManager, null)
        // Only a true result continues. When the user is not VIP and a rewarded ad is ready,
        // LimitUseDialog gates the generation; otherwise it runs directly.
        dialog.setFragmentResultListener("MysteriousRewardRequestKey") { _, result ->
            if (result.getBoolean("MysteriousRewardResult", false)) {
                if (!VipInfoManager.getInstance().isVip() && RewardedAdHandler.isAnyReady(requireContext())) {
                    LimitUseDialog.newInstance("ad_scenes_txt2img_limit_count", "").apply {
                        setOnContinue {
                            generateFromInspiration(isNewUser)
                        }
                    }
                        .show(childFragmentManager, null)
                } else {
                    generateFromInspiration(isNewUser)
                }
            }
        }
    }

    private fun generateFromInspiration(newUser: Boolean) {
        // This reads the inspiration that handleClickInspiration selected before showing the
        // reward dialog.
        aiArtViewModel.selectedInspirationFlow.value.let { inspiration ->
            CoreReportUtil.logAction(
                "click_create_art_work",
                "text2png",
                page = "page_level"
            )
            CoreReportUtil.logCallbackEvent("click_create_art_work", "text2png")
            val imgUrls = inspiration.rewardImages
            // The click events above are logged even when there are no reward images and nothing
            // is launched.
            if (imgUrls.isEmpty()) return

            if (newUser) {
                CoreReportUtil.logAction("success", "text2png")
            }

            BoxReport.logBox(2)

            activity?.let {
                val intent = AiArtGenerateActivity.createIntent(
                    it,
                    inspiration.prompt,
                    RadioItem.defaultItem(),
                    inspiration.styleId,
                    null,
                    null,
                    null,
                    null,
                    inspiration.contentTagId,
                    inspiration.isNsfw,
                    true,
                    imgUrls.toTypedArray(),
                    "",
                    inspiration.prompt,
                    inspiration.relationStyleId,
                    false,
                    pageSource = "home_page"
                )
                // Launching through generateLauncher routes the result to its sensitive-word
                // handling.
                generateLauncher.launch(intent)
            }
        }
    }
}
