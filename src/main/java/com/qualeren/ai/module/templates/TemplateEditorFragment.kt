/*
 * Drives the result screen of a picture template. It shows the generated picture, lets the user
 * switch between results, ask for an HD copy, regenerate, re-edit, save, share or remove the
 * watermark, and lists more templates below. Editing state lives in an activity-scoped
 * TemplateEditorViewModel that the hosting TemplateEditorActivity shares, while task, result-list
 * and sharing work goes through fragment-scoped view models. loadData starts lifecycle-bound
 * collectors, setupViews sizes the cover and wires the adapters, and setupListeners connects the
 * buttons. Many actions end by reopening TemplateEditorActivity with the current state, or by
 * showing a dialog whose answer comes back through a fragment result key.
 */
package com.qualeren.ai.module.templates

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.report.TemplateLabelReport
import com.qualeren.ai.base.utils.setBottomMarginWithInset
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.base.utils.isTouchInside
import com.qualeren.ai.base.utils.ReviewHelper
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.common.viewmodel.SDTaskViewModel
import com.qualeren.ai.common.viewmodel.SharePlatFormViewModel
import com.qualeren.ai.common.viewmodel.VideoSDTaskViewModel
import com.qualeren.ai.data.model.UdPayVipTemplateBean
import com.qualeren.ai.module.aiart.AiArtGuideActivity
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.module.purchase.VideoPurchaseActivity
import com.qualeren.ai.module.templates.bean.AiPictureResultBean
import com.qualeren.ai.module.templates.bean.response.getReportCategory
import com.qualeren.ai.module.templates.bean.response.isVideoTemplate
import com.qualeren.ai.module.templates.viewmodel.TemplateEditorViewModel
import com.qualeren.ai.module.templates.viewmodel.TemplateResultViewModel
import com.qualeren.ai.module.video_template.VideoTemplateEditorActivity
import com.qualeren.ai.network.ConnectionLiveData
import com.qualeren.ai.pop.ScorePopup
import com.qualeren.ai.util.cancelSafely
import com.qualeren.ai.util.showMessage
import com.qualeren.ai.util.QuotaLimits
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.VisibleItemTracker
import com.qualeren.ai.view.GuideView
import com.qualeren.ai.view.dialog.GenderSelectorDialog
import com.qualeren.ai.view.dialog.LimitUseDialog
import com.qualeren.ai.view.dialog.PhotoDialog
import com.qualeren.ai.view.dialog.RegenerateDialog
import com.qualeren.ai.view.dialog.TemplateHdDialog
import com.qualeren.art.ai.R
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.gone
import com.bribeza.base.util.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import overdrawn.FragmentTemplateEditorBinding
import overdrawn.GuideHdLayoutBinding

/**
 * Image loads go through imageLoadJob, so starting a new load cancels the previous one and only
 * the latest picture reaches the cover.
 */
class TemplateEditorFragment : BaseFragment<FragmentTemplateEditorBinding>() {

    /**
     * Set once the first picture has loaded. It gates the one-time watermark and tip handling in
     * handleAiPictureResultLoadImage, and it stops setupViews from showing the re-edit tip again.
     */
    private var imageLoaded = false
    /**
     * Makes showHdGuide a one-shot for this fragment instance.
     */
    private var guideShown = false
    /**
     * Guard flag that handleHdPicture sets only while hdTask is suspended, so a second tap during
     * that wait returns early.
     */
    private var hdRequesting = false
    /**
     * The running load started by loadPicture, kept so the next load can cancel it.
     */
    private var imageLoadJob: Job? = null
    /**
     * The HD guide overlay currently on screen, kept so it can be hidden before a new one is shown
     * or when the overlay is tapped.
     */
    private var guideView: GuideView? = null

    /**
     * Activity-scoped, so this instance is the same one the hosting activity and its other
     * fragments see. The view models below are scoped to this fragment only.
     */
    internal val templateViewModel by activityViewModels<TemplateEditorViewModel>()
    internal val sdTaskViewModel by viewModels<SDTaskViewModel>()
    internal val templateResultViewModel by viewModels<TemplateResultViewModel>()
    internal val sharePlatFormViewModel by viewModels<SharePlatFormViewModel>()
    internal val adapter by lazy { com.qualeren.ai.module.templates.adapter.TemplateSelectAdapter() }
    internal val moreStyleAdapter by lazy { com.qualeren.ai.module.templates.adapter.TemplateGridAdapter() }

    /**
     * Runs when the fragment object is built, before any lifecycle callback. The class comparison
     * is exact, so subclasses of TemplateEditorActivity are not matched.
     */
    init {
        // Only the first TemplateEditorActivity found in the activity list is kept
        var found = false
        ActivityUtils.getActivityList().forEach { activity ->
            if (activity.javaClass == TemplateEditorActivity::class.java) {
                if (found) {
                    activity.finish()
                } else {
                    found = true
                }
            }
        }
    }

    private val shownItems = mutableListOf<Int>()
    /**
     * Lazy because it reads binding. It is first touched when setupViews adds it as a scroll
     * listener, so the view must exist by then. Items count as shown once at least half of them is
     * visible.
     */
    private val tempItemShowDetector by lazy {
        VisibleItemTracker(binding.moreStyleRecyclerView, TempItemShowAction(this)).apply {
            visibilityThresholdPercent = 50
            clearOnDetach = true
            enableScrollCallback = true
        }
    }

    /**
     * Registered at construction, as the Activity Result API requires. The grant result is
     * ignored.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * Seeds the task view model with the current result URL and preloads an interstitial ad.
     */
    override fun loadData() {
        sdTaskViewModel.setResultUrl(templateViewModel.awsImageData.value)
        com.telsavio.handler.handler.InterstitialAdHandler.preloadWheelbox(BaseApplication.instance, "")
        // CREATED keeps initDataJob3 collecting while the fragment is stopped. The STARTED blocks
        // below are cancelled on stop and restarted on each start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                initDataJob3()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                initDataJob5()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeTemplates()
            }
        }
        // The more-styles list is fetched once here with the template's tag and id. setupListeners
        // fetches it again when the connection comes back.
        templateViewModel.template.value?.let {
            templateResultViewModel.fetchTemplateCategoryListV2(it.tagId, it.id)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeRatios()
            }
        }
        ReviewHelper.requestReview(requireActivity())
    }

    /**
     * Inflated without attaching, so the caller decides where the root view goes.
     */
    override fun createBinding(viewGroup: ViewGroup?): FragmentTemplateEditorBinding {
        return FragmentTemplateEditorBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun setupViews() {
        binding.back.addScaleClick()
        // Keeps the back button clear of the status bar and the scroll content clear of the
        // navigation bar.
        binding.back.setTopMarginWithInset(true)
        binding.scrollView.setBottomMarginWithInset(true)

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // System back then goes through quivery instead of popping normally.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                quivery()
            }
        })

        // The re-edit tip appears only before the first picture has loaded, outside templateType
        // 1, and only while aiGenerateCount equals 1.
        if (!imageLoaded && (requireActivity() as TemplateEditorActivity).templateType != 1 &&
            com.qualeren.ai.cache.HomeCache.aiGenerateCount == 1
        ) {
            binding.reeditTips.visible()
        }
        // Fit the view into the screen width minus 40dp and 55% of the screen height
        binding.cover.post {
            val radioItem = templateViewModel.selectedRatio.value!!
            val maxHeight = (ScreenUtils.getScreenHeight() * 0.55).toInt()
            val maxWidth = ScreenUtils.getScreenWidth() - (40 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val ratio = radioItem.w.toDouble() / radioItem.h
            if (ratio < maxWidth.toDouble() / maxHeight) {
                binding.cover.updateLayoutParams {
                    width = (ratio * maxHeight).toInt()
                    height = maxHeight
                }
            } else {
                binding.cover.updateLayoutParams {
                    width = maxWidth
                    height = (maxWidth / ratio).toInt()
                }
            }
            (binding.cover.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxHeight =
                (ScreenUtils.getScreenHeight() * 0.55).toInt()
        }
        binding.imageLoadFailed
            .eltaza()
            .setOnClickListener {
            }
        // Gives the load-failed overlay exactly the same box as the cover, using the same
        // arithmetic, so it covers the picture area.
        binding.imageLoadFailed
            .eltaza()
            .post {
                val radioItem = templateViewModel.selectedRatio.value!!
                val maxHeight = (ScreenUtils.getScreenHeight() * 0.55).toInt()
                val maxWidth = ScreenUtils.getScreenWidth() - (40 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                val ratio = radioItem.w.toDouble() / radioItem.h
                if (ratio < maxWidth.toDouble() / maxHeight) {
                    binding.imageLoadFailed.eltaza().updateLayoutParams {
                        width = (ratio * maxHeight).toInt()
                        height = maxHeight
                    }
                } else {
                    binding.imageLoadFailed.eltaza().updateLayoutParams {
                        width = maxWidth
                        height = (maxWidth / ratio).toInt()
                    }
                }
                (binding.imageLoadFailed.eltaza().layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxHeight =
                    (ScreenUtils.getScreenHeight() * 0.55).toInt()
            }
        // In templateType 1 the album strip, regenerate and re-edit controls are hidden, leaving
        // only a single result to view and export.
        if ((requireActivity() as TemplateEditorActivity).templateType == 1) {
            binding.albumRecyclerView.gone()
            binding.regenerate.gone()
            binding.reedit.gone()
        }
        binding.albumRecyclerView.adapter = adapter
        // Spacing is converted from dp to pixels with rounding: 5dp for the album strip and 10dp
        // for the more-styles grid.
        binding.albumRecyclerView.addItemDecoration(com.qualeren.ai.view.SpaceItemDecoration((5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0))
        binding.moreStyleRecyclerView.addItemDecoration(com.qualeren.ai.view.SpaceItemDecoration((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0))
        binding.moreStyleRecyclerView.adapter = moreStyleAdapter
        // Adding the listener creates tempItemShowDetector on first access.
        binding.moreStyleRecyclerView.addOnScrollListener(tempItemShowDetector)
        moreStyleAdapter.setOnTemplateClickListener { template ->
            CoreReportUtil.logAction("click_pic_template", template.getReportCategory(), template.id)
            CoreReportUtil.logCallbackEvent("click_pic_template", template.getReportCategory())
            com.qualeren.ai.report.ReportTracker.reportClick(template, com.qualeren.ai.report.ReportTracker.resultsList())
            TemplateLabelReport.logTemplateLabel(0, if (template.isVideoTemplate()) 2 else 1, template.contentTagId)

            // Video templates need quota. With quota left, the HomeActivity's VideoSDTaskViewModel
            // is checked so that a second video job is not started while one already has a state.
            if (template.isVideoTemplate()) {
                if (!QuotaLimits.isQuotaEmpty()) {
                    runCatching {
                        val homeActivity = ActivityUtils.getActivityList().firstOrNull { activity ->
                            activity.javaClass.name == HomeActivity::class.qualifiedName
                        }

                        // Resolves the view model from the HomeActivity's own store, so it is the
                        // instance that activity uses. The !! throws when no HomeActivity is in
                        // the list, and onFailure then opens the video editor anyway.
                        val vm: VideoSDTaskViewModel by (homeActivity as? ComponentActivity)!!.viewModels()
                        if (vm.taskStateStream.value == null) {
                            VideoTemplateEditorActivity.start(requireContext(), com.qualeren.ai.report.ReportTracker.resultsList(), template)
                        } else {
                            requireContext().showMessage(R.string.video_converted_tips)
                        }
                    }.onFailure {
                        VideoTemplateEditorActivity.start(requireContext(), com.qualeren.ai.report.ReportTracker.resultsList(), template)
                    }
                } else {
                    // No video quota left sends the user to the video purchase screen instead.
                    VideoPurchaseActivity.start(requireContext(), "video_template")
                }
            } else {
                // Picture templates open a fresh TemplateEditorActivity.
                TemplateEditorActivity.start(
                    requireContext(),
                    com.qualeren.ai.report.ReportTracker.resultsList(),
                    template,
                )
            }
        }
    }

    override fun setupListeners() {
        // Selecting a thumbnail makes it the current picture in the shared view model.
        adapter.setOnItemSelectedListener {
            templateViewModel.updateCurrentPicture(it)
        }
        // For VIP users, tapping a locked thumbnail generates one picture per still-locked item.
        // For example, four items with one unlocked gives a requestCount of 3. Missing gender or
        // skin values are passed as empty strings, and nothing is generated without both a source
        // file and a template.
        adapter.setOnLockClickListener {
            if (VipInfoManager.getInstance().isVip()) {
                CoreReportUtil.logAction(
                    "click_unlock_more",
                    templateViewModel.reportCategory(),
                )
                val base = templateViewModel.sourceFile.value
                val value = templateViewModel.template.value
                val radioItem = templateViewModel.selectedRatio.value
                if (base != null && value != null) {
                    val requestCount = adapter.currentList.count { item -> !item.isUnlock }
                    val originPos = templateViewModel.gender.value
                    val from = templateViewModel.skin.value
                    lifecycleScope.launch {
                        generateTemplate(this@TemplateEditorFragment, base, value, radioItem, requestCount, originPos ?: "", from ?: "")
                    }
                }
            } else {
                PurchaseActivity.start(requireContext(), "unlock_more")
            }
        }
        binding.back.setOnClickListener {
            activity?.onBackPressed()
        }
        // Non-VIP users get the HD upsell dialog, and TemplatedResultListener handles its answer
        // under the "templateHdRequest" key. The listener is registered through the dialog, so it
        // lives only as long as the dialog.
        binding.hdPicture.setOnClickListener {
            if (it.isThrottled()) {
                return@setOnClickListener
            }
            val url = templateViewModel.currentPicture.value?.picture ?: ""
            if (VipInfoManager.getInstance().isVip()) {
                handleHdPicture()
            } else {
                val dialog = TemplateHdDialog.newInstance(url)
                dialog.showDialog(childFragmentManager, null)
                dialog.setFragmentResultListener("templateHdRequest") { key, bundle ->
                    TemplatedResultListener(this@TemplateEditorFragment).invoke(key, bundle)
                }
            }
        }
        binding.regenerate.setOnClickListener { view ->
            if (view.isThrottled()) {
                return@setOnClickListener
            }
            // Non-VIP users at the template-to-image limit see the limit dialog first, and
            // RegenerateAction continues from there. Everyone else confirms through
            // RegenerateDialog for the selected picture, provided one is selected.
            if (!VipInfoManager.getInstance().isVip() && QuotaLimits.isTpl2imgLimitOnlyReached()) {
                val dialog = LimitUseDialog.newInstance("ad_scenes_tpl_limit_count", "")
                dialog.setOnContinue(RegenerateAction(this))
                dialog.showDialog(childFragmentManager, null)
            } else {
                adapter.selectedItem()?.let { item ->
                    val dialog = RegenerateDialog.newInstance(item.picture, true)
                    dialog.showDialog(childFragmentManager, null)
                    dialog.setFragmentResultListener("regenerateRequest") { key, bundle ->
                        RegenerateResultListener(this@TemplateEditorFragment).invoke(key, bundle)
                    }
                }
            }
        }
        binding.change.setOnClickListener {
            val template = templateViewModel.template.value
            if (template != null) {
                // Reopens the editor with the same template, module, gender and skin but with no
                // ratio and no source file. regenerate passes both of those.
                TemplateEditorActivity.start(
                    it.context,
                    templateViewModel.module.value,
                    template,
                    null,
                    null,
                    templateViewModel.gender.value,
                    templateViewModel.skin.value,
                )
            }
        }
        binding.save.setOnClickListener {
            if (it.isThrottled()) {
                return@setOnClickListener
            }
            CoreReportUtil.logAction("click_export", templateViewModel.reportCategory(), templateViewModel.template.value?.id)
            CoreReportUtil.logCallbackEvent("click_export", templateViewModel.reportCategory())
            templateViewModel.template.value?.let { template ->
                com.qualeren.ai.report.ReportTracker.reportExport(template)
            }
            // The save runs in a coroutine, and handleSaveToGallery starts its own nested one for
            // the actual save.
            lifecycleScope.launch {
                adapter.selectedItem()?.let { handleSaveToGallery(it) }
            }
        }
        binding.cover.setOnClickListener {
            // Opens the full-size viewer with the HD picture when there is one, falling back to
            // the normal picture. Nothing happens when no item is selected.
            val url = adapter.selectedItem()?.hdPictureOrPicture()
            if (url != null) {
                PhotoDialog.newInstance(url).showDialog(childFragmentManager, null)
            }
        }
        binding.imageLoadFailed.reload.setOnClickListener {
            reloadSelectedItem()
        }
        binding.share.setOnClickListener {
            if (it.isThrottled()) {
                return@setOnClickListener
            }
            lifecycleScope.launch {
                initListenerJob10()
            }
        }
        binding.faq.setOnClickListener {
            if (it.isThrottled()) {
                return@setOnClickListener
            }
            templateViewModel.template.value?.id
            AiArtGuideActivity.start(it.context, 2)
        }
        binding.reedit.setOnClickListener {
            if (it.isThrottled()) {
                return@setOnClickListener
            }
            CoreReportUtil.logAction("click_re-edit_btn", templateViewModel.reportCategory())
            // Opens the gender and skin picker prefilled with the current values. ListenerResult12
            // handles the answer under "genderRequest".
            val dialog = GenderSelectorDialog.newInstance(
                templateViewModel.gender.value,
                templateViewModel.skin.value,
                true,
            )
            dialog.showDialog(childFragmentManager, null)
            dialog.setFragmentResultListener("genderRequest") { key, bundle ->
                ListenerResult12(this@TemplateEditorFragment).invoke(key, bundle)
            }
        }

        // Observed with the activity as lifecycle owner, not the view. Every reconnect reloads the
        // selected picture and fetches the more-styles list again.
        ConnectionLiveData(requireContext()).observe(requireActivity()) {
            if (it) {
                reloadSelectedItem()
                templateViewModel.template.value?.let {
                    templateResultViewModel.fetchTemplateCategoryListV2(it.tagId, it.id)
                }
            }
        }

        // The watermark and its close button share the same throttled handler.
        arrayOf(binding.watermark, binding.closeWatermark).forEach {
            it.setOnClickListener { v ->
                if (v.isThrottled()) {
                    return@setOnClickListener
                }
                removeWatermark()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Counts a reward use when the template-to-image limit is already reached. aiGenerateCount
        // is raised on every creation of this fragment.
        if (QuotaLimits.isTpl2imgLimitOnlyReached()) {
            com.qualeren.ai.cache.HomeCache.aiRewardCount =
                com.qualeren.ai.cache.HomeCache.aiRewardCount + 1
        }
        com.qualeren.ai.cache.HomeCache.aiGenerateCount = com.qualeren.ai.cache.HomeCache.aiGenerateCount + 1
        CoreReportUtil.logAction(
            "tpl_success",
            templateViewModel.reportCategory(),
            templateViewModel.template.value?.id,
        )
        CoreReportUtil.logCallbackEvent(
            "show_edit_page",
            templateViewModel.reportCategory(),
        )

        // Stores the source page, the "img2img" type and the template id, but only when a template
        // is present.
        templateViewModel.template.value?.let {
            com.qualeren.ai.cache.HomeCache.setUdPayVipTemplate(
                UdPayVipTemplateBean(
                    pageSource(),
                    "img2img",
                    it.id,
                ),
            )
        }
    }

    /**
     * Matches the shared module value against the two known list constants. Any other value,
     * including null, reports as "home_page".
     */
    private fun pageSource() = when (templateViewModel.module.value) {
        com.qualeren.ai.report.ReportTracker.resultsList() -> "result_page"
        com.qualeren.ai.report.ReportTracker.secondLevelList() -> "secondary_list"
        else -> "home_page"
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the selection state when the screen comes back to the foreground.
        adapter.notifySelectedChanged()
    }

    private fun reportMoreStyleExposure() {
    }

    /**
     * The save runs in its own coroutine, so the prompt below appears without waiting for it. Each
     * call shows either the rating popup or the notification permission request, never both.
     */
    private fun handleSaveToGallery(model: AiPictureResultBean) {
        lifecycleScope.launch {
            saveToGallery(model)
        }

        if (com.qualeren.ai.base.utils.RateStorage.shouldShowRate()) {
            ScorePopup(
                requireActivity(),
            ).showPopupWindow()
        } else {
            requestNotificationPermission()
        }
    }

    /**
     * Restarts the editor with every piece of the current state, including ratio and source file,
     * so the same input is generated again. It returns silently when there is no template.
     */
    internal fun regenerate() {
        CoreReportUtil.logAction(
            "click_regenerate_btn",
            templateViewModel.reportCategory(),
        )
        val artemisia = templateViewModel.template.value
        if (artemisia == null) {
            return
        }
        templateViewModel.run {
            TemplateEditorActivity.start(
                requireContext(),
                module.value,
                artemisia,
                selectedRatio.value,
                sourceFile.value,
                gender.value,
                skin.value,
            )
        }
    }

    /**
     * Hides the failure overlay and disables cover taps while loading, then cancels any earlier
     * load so that only one writes into the image view.
     */
    private fun loadPicture(image: ImageView, albumCover: String, imgRatio: Boolean, callback: () -> Unit) {
        showLoadFailed(false)
        binding.cover.isEnabled = false
        imageLoadJob?.cancelSafely()

        imageLoadJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                loadPictureInto(image, albumCover, callback)
            }
        }
    }

    /**
     * Hands off to a loadPicture overload that takes the fragment, which runs the callback.
     */
    private suspend fun loadPictureInto(
        imageView: ImageView,
        albumCover: String,
        callback: () -> Unit,
    ) {
        loadPicture(imageView, albumCover, this, callback)
    }

    internal fun showLoadFailed(isShow: Boolean) {
        if (isShow) {
            binding.imageLoadFailed.eltaza().visible()
        } else {
            binding.imageLoadFailed.eltaza().gone()
        }
    }

    /**
     * The callback always hides the spinner. The first successful load also decides watermark
     * visibility: it is hidden only for VIP users with auto-removal on. That first load also hides
     * the re-edit tip after 10 seconds.
     */
    internal fun handleAiPictureResultLoadImage(model: AiPictureResultBean) {
        loadPicture(binding.cover, model.hdPictureOrPicture(), model.isOrigin) {
            hideLoading()
            if (!imageLoaded) {
                binding.watermarkGroup.isVisible =
                    !(VipInfoManager.getInstance().isVip() && com.qualeren.ai.cache.HomeCache.isAutoRemoveWatermark)
                binding.cover.postDelayed({ binding.reeditTips.gone() }, 10000L)
                imageLoaded = true
            }
        }
    }

    private fun reloadSelectedItem() {
        adapter.selectedItem()?.let { handleAiPictureResultLoadImage(it) }
    }

    /**
     * Only Android 13 and later have a runtime notification permission. The request is made only
     * while it is not yet granted.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * Does nothing without a selected item or while a request is pending. A null result shows a
     * network error and clears the HD loading views.
     */
    internal fun handleHdPicture() {
        lifecycleScope.launch {
            val item = adapter.selectedItem()
            if (item == null) return@launch
            if (hdRequesting) return@launch

            CoreReportUtil.logAction(
                "click_hd_btn",
                templateViewModel.reportCategory(),
            )

            hdRequesting = true
            val picture = sdTaskViewModel.hdTask(item.picture, sdTaskId = item.taskId ?: "")
            hdRequesting = false

            if (picture == null) {
                com.qualeren.ai.util.CustomToast(BaseApplication.instance, 3).showResText(R.string.network_error)
                binding.hdLoadingGroup.gone()
                hideHdLoading()
            }

            if (picture != null) {
                // The returned flow is kept on the item and the adapter is refreshed. Each emitted
                // value goes to HdPictureCollector together with that flow and item.
                item.flow = picture
                adapter.refreshSelection()
                showHdLoading()
                picture.collect {
                    HdPictureCollector(this@TemplateEditorFragment, picture, item).emit(it)
                }
            }
        }
    }

    internal fun showHdLoading() {
        binding.hdLoadingGroup.visible()
        (binding.hdLoading.drawable as? AnimationDrawable)?.start()
    }

    /**
     * Resets the label to the default processing text, so the next showHdLoading starts from it.
     */
    internal fun hideHdLoading() {
        binding.hdLoadingText.text = getString(R.string.hd_processing)
        (binding.hdLoading.drawable as? AnimationDrawable)?.stop()
        binding.hdLoadingGroup.gone()
    }

    private fun removeWatermark() {
        CoreReportUtil.logAction(
            "click_remove_watermark",
            templateViewModel.reportCategory(),
        )
        if (VipInfoManager.getInstance().isVip()) {
            templateViewModel.setWatermarkVisible(false)
        } else {
            context?.let {
                PurchaseActivity.start(it, "dialog_remove_watermark")
            }
        }
    }

    internal fun showLoading() {
        binding.loading.visible()
        (binding.loading.drawable as? AnimationDrawable)?.start()
    }

    internal fun hideLoading() {
        (binding.loading.drawable as? AnimationDrawable)?.stop()
        binding.loading.gone()
    }

    /**
     * Posted on the root so the cover has been laid out and its on-screen position is valid. With
     * density 3, the guide's right margin is the cover's x plus 195 px, and its top margin is the
     * cover's bottom edge minus 414 px.
     */
    internal fun showHdGuide() {
        if (guideShown) return
        guideShown = true
        binding.eltaza().post {
            guideView?.hide()
            // Inflated with the decor view as parent only to get layout params. GuideView is the
            // one that attaches it.
            val guideBinding = GuideHdLayoutBinding.inflate(
                LayoutInflater.from(requireActivity()),
                requireActivity().window.decorView as? ViewGroup,
                false,
            )
            val location = intArrayOf(0, 0)
            binding.cover.getLocationOnScreen(location)
            guideBinding.lottie.setImageAssetsFolder("hd_guide_image/")
            guideBinding.lottie.setAnimation("art_hd.json")
            val guideRight = location[0] + (65 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val guideTop = binding.cover.height + location[1] -
                (138 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            guideBinding.lottie.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(leftMargin, guideTop, guideRight, bottomMargin)
            }
            val view = GuideView(activity)
            view.setTargetView(binding.hdPicture)
            view.setCustomGuideView(guideBinding.eltaza())
            view.setShape(GuideView.MyShape.RECTANGULAR)
            view.setRadiusOne(1)
            view.setTextGuideView(TextView(requireActivity()))
            view.setDirection(GuideView.Direction.TOP)
            view.setContain(true)
            // Taps anywhere dismiss the guide.
            view.setOnclickListener { event ->
                // Forward a tap inside the HD button area to the button itself
                if (isTouchInside(event, binding.hdPicture)) {
                    binding.hdPicture.performClick()
                }
                guideView?.hide()
            }
            view.setBgColor(ContextCompat.getColor(requireContext(), R.color.color_black_75))
            view.setClickInfo()
            guideView = view
            view.show()
        }
    }

    /**
     * Offers an interstitial for the completed-template scene, then finishes the activity right
     * after that call returns.
     */
    fun quivery() {
        com.telsavio.handler.handler.InterstitialAdHandler.showAdOrFallback(
            requireActivity(),
            "ad_scenes_tpl_completed",
            null,
        )
        activity?.finish()
    }

    /**
     * Returns the live list itself, not a copy, so callers can change it.
     */
    fun reformatory() = shownItems
}
