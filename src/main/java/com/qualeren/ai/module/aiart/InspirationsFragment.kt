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
import com.blankj.utilcode.util.foundrous_2
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.ActionReport
import com.qualeren.ai.base.report.ClickReport
import com.qualeren.ai.base.report.GenerateReport
import com.qualeren.ai.base.report.MeasureReport
import com.qualeren.ai.base.report.StayReport
import com.qualeren.ai.base.utils.ViewUtils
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
import com.qualeren.ai.module.templates.adapter.FooterAdapter
import com.qualeren.ai.report.InspirationReport
import com.qualeren.ai.util.ItemShowDetector
import com.qualeren.ai.util.RewardAdManager
import com.qualeren.ai.util.ScreenUtils
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.view.SpaceItemDecoration
import com.qualeren.ai.view.dialog.LimitUseDialog
import com.qualeren.ai.databinding.FragmentInspirationsBinding
import com.bribeza.base.util.hide
import com.bribeza.base.util.show
import kotlinx.coroutines.launch

class InspirationsFragment : BaseFragment<FragmentInspirationsBinding>() {

    companion object {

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
    private val inspirationsCategory: InspirationsCategory? by lazy {
        arguments?.getParcelable(KEY_INSPIRATIONS_CATEGORY)
    }

    private val columnCount = if (ScreenUtils.isTablet()) 4 else 2
    private val adapter by lazy { InspirationAdapter(columnCount) }
    private val footerAdapter by lazy { FooterAdapter() }

    private val itemShowDetector: ItemShowDetector by lazy {
        ItemShowDetector(binding.recyclerView, { index ->
            runCatching {
                // Positions are recorded once per ViewModel lifetime, so a detail report is sent
                // only on an item's first exposure and not again after scrolling back or
                // recreating the view.
                if (index !in inspirationsPageViewModel.exposedPositions) {
                    inspirationsPageViewModel.exposedPositions.add(index)
                    val items = adapter.snapshot().items
                    // The snapshot can be shorter than the detected position, for example while
                    // the footer row is visible, so out-of-range indexes are skipped.
                    if (index < items.size) {
                        val inspiration = items[index]
                        // Reward cards are left out of detail reporting; their clicks go through
                        // the reward dialog instead.
                        if (!inspiration.isReward) {
                            InspirationReport.reportDetail(inspiration, inspiration.isCache, InspirationReport.pageLevel())
                        }
                    }
                }
            }
        }).apply {
            // An item counts as shown only once at least this share of it is visible.
            setExposureThreshold(50)
            setEnabled(true)
            setLoopDetect(true)
        }
    }

    private val generateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An array of words is stored even when the extra is absent, so a previous run's
                // words are replaced by an empty list.
                val nsfwWords = result.data?.getStringArrayExtra("nsfwWords")
                aiArtViewModel.setNsfwWords(nsfwWords ?: arrayOf())
                // The dialog appears only when at least one word came back; the words are shown
                // comma-separated.
                if (!nsfwWords.isNullOrEmpty()) {
                    val sensitiveWordsDialog =
                        SensitiveWordsDialog.newInstance(nsfwWords.joinToString())
                    sensitiveWordsDialog.show(childFragmentManager, null)
                }
            }
        }

    override fun initData() {
        showLoading()

        // A failed first load is retried automatically with no user action, while a failed append
        // shows the error group with the retry button.
        adapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Error) {
                adapter.retry()
            }
            if (loadState.append is LoadState.Error) {
                binding.errorGroup.visibility = ViewGroup.VISIBLE
            }
        }

        lifecycleScope.launch {
            // Collection runs from CREATED, so paging data keeps being submitted while the
            // fragment is stopped but not destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                inspirationsPageViewModel.pagingData.collect{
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
                foundrous_2.tepee()
                Resources.getSystem().displayMetrics.density
                binding.recyclerView.height
            }
        }

        // The tag id is set last, after the listeners and collector are in place, so the first
        // load triggered by it is observed. A null category passes a null tag.
        inspirationsPageViewModel.setTagId(inspirationsCategory?.tagId)
    }

    override fun initView() {
        ViewUtils.setVisible(binding.goToTop, true)
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                (14 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
        val layoutManager = StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager

        // The footer adapter shows the append load state below the items, so positions past the
        // item count belong to the footer.
        val concatAdapter = adapter.withLoadStateFooter(footerAdapter)
        binding.recyclerView.adapter = concatAdapter
        binding.recyclerView.addOnScrollListener(itemShowDetector)
    }

    override fun initListener() {
        adapter.setOnItemClick { inspiration -> handleClickInspiration(inspiration) }

        adapter.setOnTryClick { inspiration ->
            InspirationReport.reportExposure(inspiration, InspirationReport.pageLevel())
            InspirationReport.reportClick(inspiration)
            handleTryInspiration(inspiration)
        }

        (binding.recyclerView.layoutManager as StaggeredGridLayoutManager).gapStrategy = 0
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemIndex =
                    (recyclerView.layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(
                        null
                    )
                if (firstVisibleItemIndex.isNotEmpty()) {
                    // The button shows once the first span's last visible position reaches four
                    // rows of items: 8 on a phone with 2 columns, 16 on a tablet with 4.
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

        // The error group is hidden and the spinner restarted before refreshing, so the append
        // listener can hide the spinner again.
        binding.retryButton.setOnClickListener {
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
        // Each resume sends a stay report, so returning from a dialog-launched activity counts
        // again.
        StayReport.report(
            60
        )
    }

    private fun handleClickInspiration(inspiration: AiArtInspiration) {
        if (inspiration.isReward) {
            ActionReport.Record(1)
            showMysteriousRewardDialog(false)
        } else {
            // The preview pages only through non-reward items, so the clicked item's index is
            // looked up in this filtered list rather than the adapter positions.
            val inspirations = adapter.snapshot().items.filterNot { it.isReward }
            if (inspirations.isEmpty()) return

            MeasureReport.report(
                0,
                0,
                inspiration.contentTagId
            )
            InspirationReport.reportExposure(inspiration, InspirationReport.pageLevel())
            ClickReport.reportTemplateClick(
                "click_inspiration_template_png",
                "text2png",
                inspiration.styleId,
                "page_level2"
            )
            runCatching {
                lifecycleScope.launch {
                    // A missing item falls back to the first page rather than an invalid index.
                    val idx = inspirations.indexOf(inspiration).let { if (it == -1) 0 else it }
                    val dialog = AiArtListInspirationPreviewDialog.newInstance(
                        inspirations.toTypedArray(),
                        idx,
                        "page_level2"
                    )
                    dialog.setOnTryListener {
                        handleTryInspiration(it)
                    }
                    dialog.show(childFragmentManager, null)
                }
            }
        }
    }

    private fun handleTryInspiration(inspiration: AiArtInspiration) {
        MeasureReport.report(
            0,
            0,
            inspiration.contentTagId
        )
        ClickReport.reportTemplateClick(
            "click_inspiration_template_png",
            "text2png",
            inspiration.styleId,
            "page_level2"
        )
        // Non-VIP users are sent to purchase only for VIP templates; every other template opens
        // the generate dialog.
        if (!VipInfoManager.getInstance().isVip() && inspiration.isVipTpl == 1) {
            PurchaseActivity.start(
                requireActivity(),
                "txt2img_nsfw"
            )
        } else {
            val dialog = AiArtGenerateDialog.newInstance(
                inspiration,
                triggerSource = "home_page"
            )
            dialog.show(childFragmentManager, null)
        }
    }

    private fun showMysteriousRewardDialog(isNewUser: Boolean) {
        val dialog = MysteriousRewardDialog.newInstance(isNewUser)
        dialog.show(childFragmentManager, null)
        // The listener is set after show; it waits for the dialog's result, and nothing happens
        // unless the result is true.
        dialog.setFragmentResultListener("MysteriousRewardRequestKey") { _, result ->
            if (result.getBoolean("MysteriousRewardResult", false)) {
                // A rewarded ad is required only for non-VIP users when an ad is already loaded;
                // otherwise generation starts at once without an ad.
                if (!VipInfoManager.getInstance().isVip() && RewardAdManager.isAdLoaded()) {
                    LimitUseDialog.newInstance("ad_scenes_txt2img_limit_count", "").apply {
                        setOnAdFinished {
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
        // Nothing happens when the shared ViewModel has no selected inspiration, and also when it
        // has no reward images.
        aiArtViewModel.selectedInspiration?.let { inspiration ->
            ClickReport.reportClick(
                "click_create_art_work",
                "text2png",
                pageLevel = "page_level"
            )
            ClickReport.reportEvent("click_create_art_work", "text2png")
            val imgUrls = inspiration.rewardImages
            if (imgUrls.isEmpty()) return

            if (newUser) {
                GenerateReport.reportState("success")
            }

            ActionReport.Record(2)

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
                    triggerSource = "home_page",
                    isEdit = false
                )
                // The result comes back to generateLauncher, which stores any returned NSFW words.
                generateLauncher.launch(intent)
            }
        }
    }
}
