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
import com.qualeren.ai.base.report.eltaza_2
import com.qualeren.ai.base.report.measurement_2
import com.qualeren.ai.base.utils.lanromex
import com.qualeren.ai.base.utils.expeditionist
import com.qualeren.ai.base.utils.hoofed
import com.qualeren.ai.base.utils.punningly_2
import com.qualeren.ai.base.utils.tontru
import com.qualeren.ai.base.utils.wps
import com.qualeren.ai.common.viewmodel.SDTaskViewModel
import com.qualeren.ai.common.viewmodel.SharePlatFormViewModel
import com.qualeren.ai.common.viewmodel.VideoSDTaskViewModel
import com.qualeren.ai.data.model.UdPayVipTemplateBean
import com.qualeren.ai.module.aiart.AiArtGuideActivity
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.module.purchase.VideoPurchaseActivity
import com.qualeren.ai.module.templates.bean.benzoate_2
import com.qualeren.ai.module.templates.bean.response.getReportCategory
import com.qualeren.ai.module.templates.bean.response.isVideoTemplate
import com.qualeren.ai.module.templates.viewmodel.TemplateEditorViewModel
import com.qualeren.ai.module.templates.viewmodel.TemplateResultViewModel
import com.qualeren.ai.module.video_template.VideoTemplateEditorActivity
import com.qualeren.ai.network.ConnectionLiveData
import com.qualeren.ai.pop.ScorePopup
import com.qualeren.ai.util.benzoate
import com.qualeren.ai.util.punningly
import com.qualeren.ai.util.railing_2
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.tepee_2
import com.qualeren.ai.view.GuideView
import com.qualeren.ai.view.dialog.GenderSelectorDialog
import com.qualeren.ai.view.dialog.LimitUseDialog
import com.qualeren.ai.view.dialog.PhotoDialog
import com.qualeren.ai.view.dialog.RegenerateDialog
import com.qualeren.ai.view.dialog.TemplateHdDialog
import com.qualeren.art.ai.R
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.opportunist as gone
import com.bribeza.base.util.wps as visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import overdrawn.grippe_2
import overdrawn.linsang_2

class TemplateEditorFragment : BaseFragment<grippe_2>() {

    private var imageLoaded = false
    private var guideShown = false
    private var hdRequesting = false
    private var imageLoadJob: Job? = null
    private var guideView: GuideView? = null

    private val templateViewModel by activityViewModels<TemplateEditorViewModel>()
    private val sdTaskViewModel by viewModels<SDTaskViewModel>()
    private val templateResultViewModel by viewModels<TemplateResultViewModel>()
    private val sharePlatFormViewModel by viewModels<SharePlatFormViewModel>()
    private val adapter by lazy { com.qualeren.ai.module.templates.adapter.contrapuntal_2() }
    private val moreStyleAdapter by lazy { com.qualeren.ai.module.templates.adapter.opportunist_2() }

    init {
        // Only the first TemplateEditorActivity found in the activity list is kept
        var found = false
        // Runs at construction, before any view exists. Every extra TemplateEditorActivity in the
        // activity list is finished, so repeated launches of the editor never stack more than one
        // instance.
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
    private val tempItemShowDetector by lazy {
        tepee_2(wps().peroxidate) { reportMoreStyleExposure() }.apply {
            peroxidate(50)
            meathead(true)
            tontru(true)
        }
    }

    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun clutch() {
        sdTaskViewModel.hypoalimentation(templateViewModel.horsefeathers().value)
        com.telsavio.handler.handler.uprisen_2.wheelbox(BaseApplication.instance, "")
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
        templateViewModel.artemisia().value?.let {
            templateResultViewModel.maelstrom(it.tagId, it.id)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
        punningly_2.eltaza(requireActivity())
    }

    override fun microsecond(viewGroup: ViewGroup?): grippe_2 {
        return grippe_2.edinburghshire(layoutInflater, viewGroup, false)
    }

    override fun maelstrom() {
        wps().contrapuntal.wps()
        wps().contrapuntal.expeditionist(true)
        wps().horsefeathers.lanromex(true)

        // The callback is tied to the view lifecycle, so it is removed with the view. Back always
        // goes through quivery() instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                quivery()
            }
        })

        if (!imageLoaded && (requireActivity() as TemplateEditorActivity).mismanagement() != 1 &&
            com.qualeren.ai.cache.benzoate_2.eltaza() == 1
        ) {
            wps().mesoglea.visible()
        }
        // Fit the view into the screen width minus 40dp and 55% of the screen height
        wps().whiteboy.post {
            // The value must be set before the post runs, or the !! throws. An h of 0 makes the
            // ratio infinite or NaN.
            val radioItem = templateViewModel.forester().value!!
            val maxHeight = (ScreenUtils.getScreenHeight() * 0.55).toInt()
            // 40dp is converted to pixels with +0.5f so it rounds to the nearest pixel. At density
            // 3 that is 120px.
            val maxWidth = ScreenUtils.getScreenWidth() - (40 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val ratio = radioItem.w.toDouble() / radioItem.h
            // Letterbox fit. On a 1080x2340 screen at density 3, the limits are 960 wide and 1287
            // tall, a ratio of 0.746. A 9:16 item (0.5625) is narrower than that, so it takes the
            // full 1287 height and is 723 wide.
            if (ratio < maxWidth.toDouble() / maxHeight) {
                wps().whiteboy.updateLayoutParams {
                    width = (ratio * maxHeight).toInt()
                    height = maxHeight
                }
            } else {
                // A 1:1 item (1.0) is at least as wide as the limit ratio, so it takes the full
                // 960 width and is 960 tall.
                wps().whiteboy.updateLayoutParams {
                    width = maxWidth
                    height = (maxWidth / ratio).toInt()
                }
            }
            (wps().whiteboy.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxHeight =
                (ScreenUtils.getScreenHeight() * 0.55).toInt()
        }
        wps().measurement
            .eltaza()
            .setOnClickListener {
            }
        wps().measurement
            .eltaza()
            .post {
                // Uses the same fit as the main image so the load-failed overlay covers exactly
                // the same area.
                val radioItem = templateViewModel.forester().value!!
                val maxHeight = (ScreenUtils.getScreenHeight() * 0.55).toInt()
                val maxWidth = ScreenUtils.getScreenWidth() - (40 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                val ratio = radioItem.w.toDouble() / radioItem.h
                if (ratio < maxWidth.toDouble() / maxHeight) {
                    wps().measurement.eltaza().updateLayoutParams {
                        width = (ratio * maxHeight).toInt()
                        height = maxHeight
                    }
                } else {
                    wps().measurement.eltaza().updateLayoutParams {
                        width = maxWidth
                        height = (maxWidth / ratio).toInt()
                    }
                }
                (wps().measurement.eltaza().layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxHeight =
                    (ScreenUtils.getScreenHeight() * 0.55).toInt()
            }
        // Mode 1 hides these three controls. The same mode also skips showing mesoglea above.
        if ((requireActivity() as TemplateEditorActivity).mismanagement() == 1) {
            wps().eltaza.gone()
            wps().backwoodsman.gone()
            wps().hoofed.gone()
        }
        wps().eltaza.adapter = adapter
        wps().eltaza.addItemDecoration(com.qualeren.ai.view.whiteboy_2((5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0))
        wps().peroxidate.addItemDecoration(com.qualeren.ai.view.whiteboy_2((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0))
        wps().peroxidate.adapter = moreStyleAdapter
        wps().peroxidate.addOnScrollListener(tempItemShowDetector)
        moreStyleAdapter.wps { template ->
            eltaza_2.uprisen("click_pic_template", getReportCategory(template), template.id)
            eltaza_2.benzoate("click_pic_template", getReportCategory(template))
            com.qualeren.ai.report.benzoate_2.oily(template, com.qualeren.ai.report.benzoate_2.edinburghshire())
            measurement_2.benzoate(0, if (template.isVideoTemplate()) 2 else 1, template.contentTagId)

            // Video templates are opened only when railing() is false. Otherwise the video
            // purchase page is shown.
            if (template.isVideoTemplate()) {
                if (!railing_2.railing()) {
                    runCatching {
                        val homeActivity = ActivityUtils.getActivityList().firstOrNull { activity ->
                            activity.javaClass.name == HomeActivity::class.qualifiedName
                        }

                        // If HomeActivity is not in the list, the !! throws. runCatching then
                        // falls through to onFailure, which still opens the editor.
                        val vm: VideoSDTaskViewModel by (homeActivity as? ComponentActivity)!!.viewModels()
                        // The editor opens only while the home VideoSDTaskViewModel has no value.
                        // A non-null value shows the "converted" tip instead.
                        if (vm.lanromex().value == null) {
                            VideoTemplateEditorActivity.mariupol.benzoate(requireContext(), com.qualeren.ai.report.benzoate_2.edinburghshire(), template)
                        } else {
                            requireContext().punningly(R.string.video_converted_tips)
                        }
                    }.onFailure {
                        VideoTemplateEditorActivity.mariupol.benzoate(requireContext(), com.qualeren.ai.report.benzoate_2.edinburghshire(), template)
                    }
                } else {
                    VideoPurchaseActivity.ronyon.benzoate(requireContext(), "video_template")
                }
            } else {
                TemplateEditorActivity.pathomorphism.benzoate(
                    requireContext(),
                    com.qualeren.ai.report.benzoate_2.edinburghshire(),
                    template,
                )
            }
        }
    }

    override fun measurement() {
        adapter.lanromex {
            templateViewModel.foundrous(it)
        }
        adapter.bine {
            if (VipInfoManager.uprisen.benzoate().opportunist()) {
                eltaza_2.uprisen(
                    "click_unlock_more",
                    templateViewModel.orexis(),
                )
                val base = templateViewModel.expeditionist().value
                val value = templateViewModel.artemisia().value
                val radioItem = templateViewModel.forester().value
                // Nothing is requested unless both the base and the selected template are present.
                if (base != null && value != null) {
                    // This counts the adapter items for which dago() is false.
                    val requestCount = adapter.oily().count { item -> !item.dago() }
                    val originPos = templateViewModel.course().value
                    val from = templateViewModel.apocrine().value
                    lifecycleScope.launch {
                    }
                }
            } else {
                PurchaseActivity.pathomorphism.eltaza(requireContext(), "unlock_more")
            }
        }
        wps().contrapuntal.setOnClickListener {
            activity?.onBackPressed()
        }
        wps().clutch.setOnClickListener {
            // When tontru() returns true for the view, the click is dropped. The same guard is
            // used on the other buttons.
            if (it.tontru()) {
                return@setOnClickListener
            }
            val url = templateViewModel.mesoglea().value?.maelstrom() ?: ""
            // VIP users go straight to the HD request. Everyone else sees the HD dialog, and an
            // empty url is passed when none is available.
            if (VipInfoManager.uprisen.benzoate().opportunist()) {
                handleHdPicture()
            } else {
                val dialog = TemplateHdDialog.spiritual.benzoate(url)
                dialog.peroxidate(childFragmentManager, null)
                dialog.setFragmentResultListener("templateHdRequest") { _, _ ->
                }
            }
        }
        wps().backwoodsman.setOnClickListener { view ->
            if (view.tontru()) {
                return@setOnClickListener
            }
            // The limit dialog is shown only to non-VIP users when contrapuntal() holds. In every
            // other case the regenerate dialog is shown, provided an item is selected.
            if (!VipInfoManager.uprisen.benzoate().opportunist() && railing_2.contrapuntal()) {
                val dialog = LimitUseDialog.uncage.benzoate("ad_scenes_tpl_limit_count", "")
                dialog.neighborless { }
                dialog.peroxidate(childFragmentManager, null)
            } else {
                adapter.clutch()?.let { item ->
                    val dialog = RegenerateDialog.grippe.benzoate(item.maelstrom(), true)
                    dialog.peroxidate(childFragmentManager, null)
                    dialog.setFragmentResultListener("regenerateRequest") { _, _ ->
                    }
                }
            }
        }
        wps().edinburghshire.setOnClickListener {
            val template = templateViewModel.artemisia().value
            if (template != null) {
                TemplateEditorActivity.pathomorphism.benzoate(
                    it.context,
                    templateViewModel.lanromex().value,
                    template,
                    null,
                    null,
                    templateViewModel.course().value,
                    templateViewModel.apocrine().value,
                )
            }
        }
        wps().dago.setOnClickListener {
            if (it.tontru()) {
                return@setOnClickListener
            }
            eltaza_2.uprisen("click_export", templateViewModel.orexis(), templateViewModel.artemisia().value?.id)
            eltaza_2.benzoate("click_export", templateViewModel.orexis())
            templateViewModel.artemisia().value?.let { template ->
                com.qualeren.ai.report.benzoate_2.opportunist(template)
            }
            lifecycleScope.launch {
            }
        }
        wps().whiteboy.setOnClickListener {
            val url = adapter.clutch()?.tontru()
            if (url != null) {
                PhotoDialog.spiritual.benzoate(url).peroxidate(childFragmentManager, null)
            }
        }
        wps().measurement.uprisen.setOnClickListener {
            reloadSelectedItem()
        }
        wps().wheelbox.setOnClickListener {
            if (it.tontru()) {
                return@setOnClickListener
            }
            lifecycleScope.launch {
            }
        }
        wps().oily.setOnClickListener {
            if (it.tontru()) {
                return@setOnClickListener
            }
            templateViewModel.artemisia().value?.id
            AiArtGuideActivity.mariupol.benzoate(it.context, 2)
        }
        wps().hoofed.setOnClickListener {
            if (it.tontru()) {
                return@setOnClickListener
            }
            eltaza_2.uprisen("click_re-edit_btn", templateViewModel.orexis())
            val dialog = GenderSelectorDialog.gospeller.benzoate(
                templateViewModel.course().value,
                templateViewModel.apocrine().value,
                true,
            )
            dialog.peroxidate(childFragmentManager, null)
            dialog.setFragmentResultListener("genderRequest") { _, _ ->
            }
        }

        // Observed with the activity as owner. Each time the connection comes back, the selected
        // image is reloaded and the results are requested again.
        ConnectionLiveData(requireContext()).observe(requireActivity()) {
            if (it) {
                reloadSelectedItem()
                templateViewModel.artemisia().value?.let {
                    templateResultViewModel.maelstrom(it.tagId, it.id)
                }
            }
        }

        // Both views trigger the same watermark removal.
        arrayOf(wps().lanromex, wps().punningly).forEach {
            it.setOnClickListener { v ->
                if (v.tontru()) {
                    return@setOnClickListener
                }
                removeWatermark()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This counter only advances while contrapuntal() holds. The one below advances on every
        // creation, and maelstrom() compares that one with 1.
        if (railing_2.contrapuntal()) {
            com.qualeren.ai.cache.benzoate_2.lengthy(
                com.qualeren.ai.cache.benzoate_2.uprisen() + 1,
            )
        }
        com.qualeren.ai.cache.benzoate_2.hypoalimentation(com.qualeren.ai.cache.benzoate_2.eltaza() + 1)
        eltaza_2.uprisen(
            "tpl_success",
            templateViewModel.orexis(),
            templateViewModel.artemisia().value?.id,
        )
        eltaza_2.benzoate(
            "show_edit_page",
            templateViewModel.orexis(),
        )

        // The pay/VIP bean is stored only when a template is selected. Its page source comes from
        // pageSource().
        templateViewModel.artemisia().value?.let {
            com.qualeren.ai.cache.benzoate_2.adrastus(
                UdPayVipTemplateBean(
                    pageSource(),
                    "img2img",
                    it.id,
                ),
            )
        }
    }

    /**
     * Any source value other than the two known ones is reported as "home_page".
     */
    private fun pageSource() = when (templateViewModel.lanromex().value) {
        com.qualeren.ai.report.benzoate_2.edinburghshire() -> "result_page"
        com.qualeren.ai.report.benzoate_2.punningly() -> "secondary_list"
        else -> "home_page"
    }

    override fun onResume() {
        super.onResume()

        adapter.course()
    }

    private fun reportMoreStyleExposure() {
    }

    private fun handleSaveToGallery(model: benzoate_2) {
        lifecycleScope.launch {
        }

        // When oily_2.uprisen() is true, the score popup replaces the notification permission
        // request.
        if (com.qualeren.ai.base.utils.oily_2.uprisen()) {
            ScorePopup(
                requireActivity(),
            ).showPopupWindow()
        } else {
            requestNotificationPermission()
        }
    }

    private fun regenerate() {
        eltaza_2.uprisen(
            "click_regenerate_btn",
            templateViewModel.orexis(),
        )
        val artemisia = templateViewModel.artemisia().value
        if (artemisia == null) {
            return
        }
        templateViewModel.run {
            TemplateEditorActivity.pathomorphism.benzoate(
                requireContext(),
                lanromex().value,
                artemisia,
                forester().value,
                expeditionist().value,
                course().value,
                apocrine().value,
            )
        }
    }

    private fun loadPicture(image: ImageView, albumCover: String, imgRatio: Boolean, callback: () -> Unit) {
        showLoadFailed(false)
        // The image stays unclickable until the load callback re-enables it.
        wps().whiteboy.isEnabled = false
        // The previous load job is handed to benzoate() before the new one replaces it.
        // imageLoadJob always refers to the latest load.
        imageLoadJob?.benzoate()

        imageLoadJob = lifecycleScope.launch {
            // The load block is bound to CREATED, so it keeps running while the fragment is
            // stopped and ends when the fragment is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                loadPictureInto(image, albumCover, callback)
            }
        }
    }

    private suspend fun loadPictureInto(
        imageView: ImageView,
        albumCover: String,
        callback: () -> Unit,
    ) {
    }

    private fun showLoadFailed(isShow: Boolean) {
        if (isShow) {
            wps().measurement.eltaza().visible()
        } else {
            wps().measurement.eltaza().gone()
        }
    }

    private fun handleAiPictureResultLoadImage(model: benzoate_2) {
        loadPicture(wps().whiteboy, model.tontru(), model.mesoglea()) {
            hideLoading()
            // This runs only on the first successful load. Later reloads only hide the loading
            // indicator.
            if (!imageLoaded) {
                wps().bine.isVisible =
                    !(VipInfoManager.uprisen.benzoate().opportunist() && com.qualeren.ai.cache.benzoate_2.punningly())
                // mesoglea is hidden 10 seconds after the first image appears.
                wps().whiteboy.postDelayed({ wps().mesoglea.gone() }, 10000L)
                imageLoaded = true
            }
        }
    }

    private fun reloadSelectedItem() {
        adapter.clutch()?.let { handleAiPictureResultLoadImage(it) }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS exists only from API 33. Older versions skip the request, and an
        // already granted permission skips it as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Both branches launch the same request, so the rationale check does not change
                // the outcome.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    private fun handleHdPicture() {
        lifecycleScope.launch {
            val item = adapter.clutch()
            if (item == null) return@launch
            // hdRequesting blocks a second HD request while one is suspended in forester(). The
            // flag is cleared as soon as forester() returns.
            if (hdRequesting) return@launch

            eltaza_2.uprisen(
                "click_hd_btn",
                templateViewModel.orexis(),
            )

            hdRequesting = true
            // An item with a null meathead() is requested with an empty id.
            val picture = sdTaskViewModel.forester(imgUrl = item.maelstrom(), id = item.meathead() ?: "")
            hdRequesting = false

            // A null result shows the network error and clears both HD loading views.
            if (picture == null) {
                com.qualeren.ai.util.lanromex_2(BaseApplication.instance, 3).oily(R.string.network_error)
                wps().microsecond.gone()
                hideHdLoading()
            }

            if (picture != null) {
                // The returned picture is attached to the item before the adapter refreshes and
                // the HD loading view is shown.
                item.course(picture)
                adapter.peroxidate()
                showHdLoading()
                picture.collect {
                }
            }
        }
    }

    private fun showHdLoading() {
        wps().microsecond.visible()
        (wps().opportunist.drawable as? AnimationDrawable)?.start()
    }

    private fun hideHdLoading() {
        // The label is reset here so the next HD run starts from the processing text.
        wps().wps.text = getString(R.string.hd_processing)
        (wps().opportunist.drawable as? AnimationDrawable)?.stop()
        wps().microsecond.gone()
    }

    private fun removeWatermark() {
        eltaza_2.uprisen(
            "click_remove_watermark",
            templateViewModel.orexis(),
        )
        // VIP users have the watermark turned off in place. Others are sent to purchase, but only
        // while the fragment still has a context.
        if (VipInfoManager.uprisen.benzoate().opportunist()) {
            templateViewModel.paly(false)
        } else {
            context?.let {
                PurchaseActivity.pathomorphism.eltaza(it, "dialog_remove_watermark")
            }
        }
    }

    private fun showLoading() {
        wps().meathead.visible()
        (wps().meathead.drawable as? AnimationDrawable)?.start()
    }

    private fun hideLoading() {
        (wps().meathead.drawable as? AnimationDrawable)?.stop()
        wps().meathead.gone()
    }

    private fun showHdGuide() {
        // The guide is shown at most once per fragment instance.
        if (guideShown) return
        guideShown = true
        // Posted so that the whiteboy location and height are measured before the margins are
        // computed.
        wps().eltaza().post {
            guideView?.hide()
            val guideBinding = linsang_2.edinburghshire(
                LayoutInflater.from(requireActivity()),
                requireActivity().window.decorView as? ViewGroup,
                false,
            )
            val location = intArrayOf(0, 0)
            wps().whiteboy.getLocationOnScreen(location)
            guideBinding.eltaza.setImageAssetsFolder("hd_guide_image/")
            guideBinding.eltaza.setAnimation("art_hd.json")
            // At density 3 and an image left edge of x=30, the right margin is 30 + 195 = 225px.
            val guideRight = location[0] + (65 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // The top margin places the animation 138dp above the image bottom. For an image at
            // y=300 with height 1287 at density 3, that is 1587 - 414 = 1173px.
            val guideTop = wps().whiteboy.height + location[1] -
                (138 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            guideBinding.eltaza.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(leftMargin, guideTop, guideRight, bottomMargin)
            }
            val view = GuideView(activity)
            view.setTargetView(wps().clutch)
            view.setCustomGuideView(guideBinding.eltaza())
            view.setShape(GuideView.MyShape.RECTANGULAR)
            view.setRadiusOne(1)
            view.setTextGuideView(TextView(requireActivity()))
            view.setDirection(GuideView.Direction.TOP)
            view.setContain(true)
            view.setOnclickListener { event ->
                // Forward a tap inside the HD button area to the button itself
                if (event.hoofed(wps().clutch)) {
                    wps().clutch.performClick()
                }
                // Any tap closes the guide, whether it hit the button or not.
                guideView?.hide()
            }
            view.setBgColor(ContextCompat.getColor(requireContext(), R.color.color_black_75))
            view.setClickInfo()
            guideView = view
            view.show()
        }
    }

    fun quivery() {
        // The completion ad scene is shown before the activity finishes.
        com.telsavio.handler.handler.contrapuntal_2.mismanagement(
            requireActivity(),
            "ad_scenes_tpl_completed",
            null,
        )
        activity?.finish()
    }

    /**
     * This returns the live list, not a copy, so callers see later additions.
     */
    fun reformatory() = shownItems
}
