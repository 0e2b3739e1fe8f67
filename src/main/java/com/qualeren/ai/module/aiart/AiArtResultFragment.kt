package com.qualeren.ai.module.aiart

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.request.RequestOptions
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.AiReport
import com.qualeren.ai.base.report.ResultReport
import com.qualeren.ai.base.utils.RateUtil
import com.qualeren.ai.base.utils.StatusBarUtil
import com.qualeren.ai.base.utils.ViewUtils
import com.qualeren.ai.cache.AiArtCache
import com.qualeren.ai.common.ImageLoader
import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.viewmodel.SDTaskViewModel
import com.qualeren.ai.common.viewmodel.SharePlatFormViewModel
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.module.aiart.adapter.MoreInspirationAdapter
import com.qualeren.ai.module.aiart.adapter.ResultAdapter
import com.qualeren.ai.module.aiart.bean.AiArtPicture
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.dialog.AiArtGenerateDialog
import com.qualeren.ai.module.aiart.dialog.AiArtListInspirationPreviewDialog
import com.qualeren.ai.module.aiart.dialog.BatchCreateDialog
import com.qualeren.ai.module.aiart.viewmodel.AiArtGenerateViewModel
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.module.templates.bean.TemplateResult
import com.qualeren.ai.pop.ScorePopup
import com.qualeren.ai.report.ExportReport
import com.qualeren.ai.util.FakeProgress
import com.qualeren.ai.util.ItemShowDetector
import com.qualeren.ai.util.LimitUtil
import com.qualeren.ai.util.NavUtils
import com.qualeren.ai.util.ToastUtil
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.view.SpaceItemDecoration
import com.qualeren.ai.view.dialog.HdPictureDialog
import com.qualeren.ai.view.dialog.LimitUseDialog
import com.qualeren.ai.view.dialog.PhotoDialog
import com.qualeren.art.ai.R
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.gone
import com.bribeza.base.util.visible
import com.telsavio.handler.handler.AdHandler
import com.telsavio.handler.handler.AppHandler
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import overdrawn.AiArtResultBinding

/**
 * 生成结果页
 */
class AiArtResultFragment : BaseFragment<AiArtResultBinding>() {

    /**
     * Records each inspiration position at most once, after 50 is reached as the visibility
     * threshold. The list check also guards against duplicates.
     */
    private val itemShowDetector: ItemShowDetector by lazy {
        ItemShowDetector(binding.moreInspirationRecyclerView) { position ->
            // Remember which inspiration items have been shown
            if (!selectedInspirationIds.contains(position)) {
                selectedInspirationIds.add(position)
            }
        }.apply {
            setThreshold(50)
            setOnlyOnce(true)
            setEnabled(true)
        }

    }
    private val sdTaskViewModel by viewModels<SDTaskViewModel>()
    private val generateViewModel by activityViewModels<AiArtGenerateViewModel>()
    private val sharePlatFormViewModel by viewModels<SharePlatFormViewModel>()

    private val selectedInspirationIds = mutableListOf<Int>()
    private val resultAdapter by lazy { ResultAdapter() }
    private var pictureLoading: Boolean = true
    private val moreInspirationAdapter by lazy { MoreInspirationAdapter() }

    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ ->
    }

    private val batchRecreateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a successful result tagged "img2img_batch_recreate" leads to page 4 of the
            // generate flow. Any other source, or a cancelled result, is ignored.
            val openSource = result.data?.getStringExtra("open_source") ?: ""
            if (openSource == "img2img_batch_recreate") {
                navigateToGenerate(4)
            }
        }
    }


    /**
     * Runs when the fragment object is constructed, before it is attached. It keeps the first
     * AiArtGenerateActivity found in the activity list and finishes every later one, so at most
     * one generate activity stays alive behind this page.
     */
    init {
        var found = false
        val activityList = ActivityUtils.getActivityList()
        for (activity in activityList) {
            if (activity.javaClass == AiArtGenerateActivity::class.java) {
                if (!found) {
                    found = true
                } else {
                    activity.finish()
                }
            }
        }
    }

    /**
     * With error set, the overlay offers a retry of the HD task at hdMultiple. Without it, the
     * overlay offers a reload of the current picture at the default size.
     */
    private fun showImageLoadFailed(error: Boolean = false, hdMultiple: Int = 0) {
        binding.imageLoadFailed.root.visible()
        binding.imageLoadFailed.message.text = getString(
            if (error) R.string.image_hd_processing_failed else R.string.image_load_failed_tips,
        )
        binding.imageLoadFailed.actionText.text =
            getString(if (error) R.string.retry else R.string.reload,)
        binding.imageLoadFailed.retryView.setOnClickListener {
            binding.imageLoadFailed.root.gone()
            if (error) {
                executeHDTask(hdMultiple)
            } else {
                handleReloadPicture()
            }
        }
    }

    private fun startLoadingAnimation() {
        binding.loading.visible()
        (binding.loading.drawable as? AnimationDrawable)?.start()

    }
    private fun showHDPictureDialog(hdMultiple: Int, originalUrl: String?) {
        val hDPictureDialog = HdPictureDialog.newInstance(hdMultiple, originalUrl)
        hDPictureDialog.show(childFragmentManager, HdPictureDialog::class.java.simpleName)
        // The listener is registered after show(). It only acts when "hdResult" is true, and in
        // that case it records the chosen multiple before starting the task.
        hDPictureDialog.setFragmentResultListener("hdRequest") { _, bundle ->
            val boolean = bundle.getBoolean("hdResult")
            if (boolean) {
                generateViewModel.setHdMultiple(hdMultiple)
                executeHDTask(hdMultiple)
            }
        }

    }

    private fun changeLoadingViewStatus(loading: Boolean) {
        // The re-edit button is hidden while loading and once 10 or more inspirations exist. The
        // same threshold of 10 in initData ends the loading state.
        binding.reeditButton.visibility = if (loading || generateViewModel.getInspirationList().value.size >= 10) View.GONE else View.VISIBLE
        binding.generatingContainer.visibility = if (loading) View.VISIBLE else View.GONE
        binding.saveButton.apply { isClickable = !loading; isEnabled = !loading; invalidate() }
        binding.loadingMask.visibility = if (loading) View.VISIBLE else View.GONE
        binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
        // AiArtCache.tipState selects a one-time tip. State 1 shows the re-edit tip for 10 seconds
        // after the first load finishes. State 2 only records that the HD tip was due. Both flags
        // live on the fragment, so each tip appears at most once per instance.
        when (AiArtCache.tipState) {
            1 -> {
                if (!loading && !hasReeditTipShown) {
                    hasReeditTipShown = true
                    lifecycleScope.launch {
                        binding.reeditTips.visible()
                        delay(10000)
                        binding.reeditTips.gone()
                    }
                }
            }

            2 -> {
                if (!loading && !hasHdTipShown) {
                    hasHdTipShown = true
                }
            }

            else -> {}
        }
    }

    private var hasReeditTipShown = false
    private var hasHdTipShown = false

    private fun stopLoadingAnimation() {
        (binding.loading.drawable as? AnimationDrawable)?.stop()
        binding.loading.gone()
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that the request is
        // skipped. Both branches launch the same request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS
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

    private fun loadPicture(
        view: ImageView,
        picture: AiArtPicture,
        hdMultiple: Int? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        binding.imageLoadFailed.root.gone()
        startLoadingAnimation()
        // The same URL feeds both the sharp cover and a blurred copy behind it, radius 25 and
        // sampling 8. The cover is not clickable until the load settles either way.
        val url = picture.urlFor(hdMultiple)
        ImageLoader.with(view).load(url)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 8)))
            .into(binding.blurBackground)
        binding.cover.isEnabled = false
        lifecycleScope.launch {
            // The load is awaited inside repeatOnLifecycle(CREATED). If the view is re-created,
            // the await and its callbacks run again for the same URL.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                val loaded = ImageLoader.awaitLoad(view, url)
                stopLoadingAnimation()
                binding.cover.isEnabled = true
                if (loaded) {
                    onSuccess?.invoke()
                } else {
                    showImageLoadFailed()
                }
            }
        }
    }

    private fun showHdLoading() {
        binding.hdLoadingContainer.visible()
        (binding.hdLoadingImage.drawable as? AnimationDrawable)?.start()
    }

    private fun resetHdLoading() {
        binding.hdProgressText.text = getString(R.string.hd_processing)
        (binding.hdLoadingImage.drawable as? AnimationDrawable)?.stop()
        binding.hdLoadingContainer.gone()
    }

    /**
     * Any HD job in progress is marked stopped and its loading hidden before navigating, so the
     * generate page does not inherit a running HD state.
     */
    private fun navigateToGenerate(batchProduction: Int, isRecreate: Boolean = true) {
        if (generateViewModel.isHdInProgress()) {
            generateViewModel.setHdRunning(false)
            generateViewModel.setLoadingVisible(false)
        }
        generateViewModel.setRecreate(isRecreate)
        generateViewModel.setPage(batchProduction)
        NavUtils.navigate(
            findNavController(),
            AiArtNavigation.toGenerate()
        )
    }

    private fun onHdRequestFailed(originalUrl: String?, hdMultiple: Int) {
        showImageLoadFailed(true, hdMultiple)
    }

    private fun onTemplateResult(
        prompt: String,
        resource: Resource<TemplateResult>,
        hdMultiple: Int
    ) {
        val data = resource.data
        if (data != null && data.images.isNotEmpty()) {
            val url = data.images.first()
            generateViewModel.saveTemplatePicture(prompt, url, hdMultiple)
        }
    }

    /**
     * 执行高清任务
     */
    private fun executeHDTask(hdMultiple: Int) {
        showHdLoading()
        val progress = FakeProgress()
        // FakeProgress only animates the percentage text; the real completion is handled by
        // HdResultHandler. The activity null check prevents writing to the binding after the
        // fragment has been detached.
        progress.start(5, object : FakeProgress.Listener {
            override fun onProgress(progress: Int) {
                if (activity != null)
                    binding.hdProgressText.text =
                        BaseApplication.instance?.getString(R.string.hd_processing) + progress + "%"
            }

            override fun onFinish() {
            }

        })
        lifecycleScope.launch {
            val picture = resultAdapter.currentPicture() ?: return@launch
            val originalUrl = picture.originUrl ?: return@launch
            // Both early returns above leave the HD overlay visible and the fake progress still
            // running. Nothing on those paths calls resetHdLoading or progress.finish.
            val result = sdTaskViewModel.submitHdTask(originalUrl, hdMultiple)
            if (result == null) {
                ToastUtil.show(this@AiArtResultFragment, R.string.network_error, 3)
                progress.finish()
                resetHdLoading()
                onHdRequestFailed(originalUrl, hdMultiple)
            }
            // This block is reached even when submitHdTask returned null. In that case the failure
            // UI has already been shown above, and HdResultHandler receives a null result. It is
            // re-run each time the fragment returns to STARTED, so the handler can be invoked more
            // than once for the same task.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                HdResultHandler(
                    this@AiArtResultFragment,
                    result,
                    hdMultiple,
                    progress,
                    originalUrl
                )
            }
        }
    }

    /**
     * 显示重新编辑对话框
     */
    private fun showReeditDialog(selectedIds: List<String> = emptyList()) {
        AiReport.report("click_re-edit_btn", "text2png")
        val activity = requireActivity() as AiArtGenerateActivity
        val prompt = generateViewModel.originalPrompt
        val selectedPrompt = generateViewModel.selectedRadioItem
        val guidanceScale = generateViewModel.guidanceScale
        val denoisingStrength = generateViewModel.denoisingStrength
        val samplingSteps = generateViewModel.samplingSteps
        val selectedMedia = generateViewModel.selectedMedia
        val selectedModId = activity.modelId()
        val imageCount = activity.imageCount()
        val styleId = generateViewModel.styleId
        val selectedStyle = generateViewModel.selectedStyle
        val negativePrompt = generateViewModel.negativePrompt
        val customPrompt = generateViewModel.customPrompt
        // When the prompt equals the negative prompt, the dialog is opened with an empty prompt
        // instead, so the same text does not appear in both fields.
        val realPrompt = if (prompt == negativePrompt) "" else prompt
        val inspiration = AiArtInspiration(prompt = realPrompt, style = selectedStyle, negativePrompt = negativePrompt, imageCount = imageCount, selectedModId = selectedModId )
        val dialog = AiArtGenerateDialog.newInstance(inspiration, styleId, selectedMedia,
            selectedPrompt, guidanceScale, denoisingStrength,
            samplingSteps, true, selectedIds, generateViewModel.promptType, customPrompt
        )
        dialog.show(childFragmentManager, AiArtGenerateDialog::class.simpleName)
        dialog.setFragmentResultListener("AiArtGenerateRequestKey") { _, bundle ->
            val promptValue = bundle.getString("prompt")
            val customPrompt = bundle.getString("customPrompt")
            val selectedPromptValue = bundle.getString("selectedPrompt")
            val selectedStyleIdValue = bundle.getString("selectedStyleId")
            val selectedPromptData =
                bundle.getSerializable("radioItem") as RadioItem
            val styleIdValue = bundle.getString("styleId")
            val mediaValue =
                bundle.getParcelable<Parcelable>("media") as? LocalMedia
            val negativePromptValue = bundle.getString("negativePrompt")
            val batchProductionValue = bundle.getInt("batchProduction", 1)
            generateViewModel.setPrompt(promptValue ?: "")
            generateViewModel.setCustomPrompt(customPrompt ?: "")
            generateViewModel.setSelectedPrompt(selectedPromptValue ?: "")
            generateViewModel.setSelectedStyleId(selectedStyleIdValue ?: "")
            generateViewModel.setRadioItem(selectedPromptData)
            generateViewModel.setStyleId(styleIdValue ?: "")
            generateViewModel.setMedia(mediaValue)
            generateViewModel.setNegativePrompt(negativePromptValue ?: "")
            // The dialog reports "not set" either by leaving a key out or by sending -1. In both
            // cases the view model keeps its previous denoising, CFG and step values. The key
            // spelling "denosingStrength" must match the one the dialog writes.
            if (bundle.containsKey("denosingStrength")) {
                val mDenoisingStrength = bundle.getDouble("denosingStrength",-1.0)
                if (mDenoisingStrength != -1.0) {
                    generateViewModel.setDenoisingStrength(mDenoisingStrength)
                }
            }
            if (bundle.containsKey("cfgScale")) {
                val cfgScale = bundle.getDouble("cfgScale",-1.0)
                if (cfgScale != -1.0) {
                    generateViewModel.setCfgScale(cfgScale)
                }
            }
            if (bundle.containsKey("samplingSteps")) {
                val mSamplingSteps = bundle.getInt("samplingSteps", -1)
                if (mSamplingSteps != -1) {
                    generateViewModel.setSamplingSteps(mSamplingSteps)
                }
            }
            navigateToGenerate(batchProductionValue)
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                generateViewModel.pictureLiveData.collect { picture ->
                    if (picture != null) {
                        val content = listOf(picture)
                        resultAdapter.submitList(content.toMutableList())
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The adapter is treated as append-only. When it already holds items, only the
                // entries after its current count are added. For example, with 6 shown and a
                // 10-item list, items 6 to 9 are appended. The reload button clears the adapter
                // first, so the next emission takes the full-list path.
                generateViewModel.getInspirationList().collect { inspirationList ->
                    val startIndex = moreInspirationAdapter.itemCount
                    val listSize = inspirationList.size
                    // Loading ends either when the list reaches 10 items or when the view model
                    // reports the reload loading as visible. An empty list still ends loading this
                    // way but adds nothing to the adapter.
                    if (listSize >= 10 || generateViewModel.isReloadLoadingVisible()) {
                        changeLoadingViewStatus(false)
                    }
                    if (inspirationList.isEmpty()) {
                        return@collect
                    }
                    sharePlatFormViewModel.requestShareList(inspirationList)
                    when (startIndex) {
                        0 -> {
                            moreInspirationAdapter.submitList(inspirationList.toMutableList())
                        }

                        else -> {
                            val newItems = inspirationList.drop(startIndex)
                            moreInspirationAdapter.addItems(newItems)
                        }
                    }
                }
            }

        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                generateViewModel.hdMultipleLiveData.collect { hdMultiple ->
                    binding.originalButton.isSelected = hdMultiple == 1
                    binding.hd2xButton.isSelected = hdMultiple == 2
                    binding.hd3xButton.isSelected = hdMultiple == 3
                }
            }
        }

        // Unlike the other collectors, this one is not tied to repeatOnLifecycle. Template results
        // are therefore handled, and the loading dialog dismissed, even while the fragment is
        // stopped, for as long as lifecycleScope lives.
        lifecycleScope.launch {
            val baseActivity = activity as? BaseActivity
            generateViewModel.templateResultFlow.collect { templateResult ->
                baseActivity?.dismissLoadingDialog()
                onTemplateResult(templateResult.prompt, templateResult.resource, templateResult.hdMultiple)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                generateViewModel.watermarkEnabled.collect { enabled ->
                    binding.watermarkButton.visibility = if (enabled) View.VISIBLE else View.GONE
                }
            }
        }

        // Collected from CREATED rather than STARTED, so HD errors raised while the page is in the
        // background still switch the failure overlay on.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                sdTaskViewModel.hdErrorState.collect { hdError ->
                    if (hdError.isError) {
                        showImageLoadFailed(true, hdError.hdMultiple)
                    }
                }
            }
        }

        val defaultPrompt = generateViewModel.originalPrompt
        generateViewModel.savePrompt(defaultPrompt)
        StatusBarUtil.apply(requireActivity())
    }


    override fun initUI() {
        ViewUtils.addPressEffect(binding.close)
        binding.close.let {
            ViewUtils.setClickable(it, true)
        }
        binding.root.apply {
            ViewUtils.setStatusBarPadding(this, true)
        }
        binding.resultRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                0
            )
        )
        binding.resultRecyclerView.adapter = resultAdapter
        binding.saveButton.setOnClickListener {
            if (ViewUtils.isFastClick(it)) return@setOnClickListener
            // pictureLoading starts true and only clears after a successful reload through
            // handleReloadPicture. Until then, save clicks are ignored.
            if (pictureLoading) return@setOnClickListener
            save()
        }
        binding.close.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.originalButton.setOnClickListener {
            val picture = resultAdapter.currentPicture() ?: return@setOnClickListener
            loadPicture(binding.cover, picture, 1)
            generateViewModel.setHdMultiple(1)
        }
        binding.hd2xButton.setOnClickListener {
            AiReport.report("click_hd_btn", "text2png")
            if (!VipInfoManager.isVip()) {
                PurchaseActivity.start(requireActivity(), "txt2img_hd_x2")
                return@setOnClickListener
            }
            val picture = resultAdapter.currentPicture() ?: return@setOnClickListener
            val hd2xUrl = picture.hd2xUrl ?: return@setOnClickListener
            // A blank HD URL means that size has not been produced yet, so the user is asked to
            // confirm an HD task. A null URL makes the click do nothing. Non-VIP users go to
            // purchase before either check.
            if (hd2xUrl.isBlank()) {
                showHDPictureDialog(2, picture.originUrl)
            } else {
                generateViewModel.setHdMultiple(2)
                loadPicture(binding.cover, picture, 2)
            }
        }
        binding.hd3xButton.setOnClickListener {
            AiReport.report("click_hd_btn", "text2png")
            if (!VipInfoManager.isVip()) {
                PurchaseActivity.start(requireActivity(), "txt2img_hd_x3")
                return@setOnClickListener
            }
            val picture = resultAdapter.currentPicture() ?: return@setOnClickListener
            val hd3xUrl = picture.hd3xUrl ?: return@setOnClickListener
            if (hd3xUrl.isBlank()) {
                showHDPictureDialog(3, picture.originUrl)
            } else {
                generateViewModel.setHdMultiple(3)
                loadPicture(binding.cover, picture, 3)
            }

        }
        binding.reloadButton.setOnClickListener {
            if (ViewUtils.isFastClick(it)) return@setOnClickListener
            lifecycleScope.launch {
                moreInspirationAdapter.submitList(mutableListOf())
                changeLoadingViewStatus(true)
                generateViewModel.requestInspirationList()
            }
        }
        binding.guideButton.setOnClickListener {
            if (ViewUtils.isFastClick(it)) return@setOnClickListener
            val prompt = generateViewModel.originalPrompt
            AiArtGuideActivity.start(it.context, 2)
        }
        binding.cover.setOnClickListener {
            val hdMultiple = generateViewModel.hdMultipleLiveData.value
            val picture = resultAdapter.currentPicture() ?: return@setOnClickListener
            val originalUrl = picture.urlFor(hdMultiple)
            if (originalUrl != null) {
                PhotoDialog.newInstance(originalUrl).show(childFragmentManager, null)
            }
        }
        // This empty listener consumes taps so touches do not reach views under the HD overlay.
        binding.hdLoadingContainer.setOnClickListener { }
        binding.reeditButton.setOnClickListener {
            if (ViewUtils.isFastClick(it)) return@setOnClickListener
            showReeditDialog()
        }
        startLoadingAnimation()
        changeLoadingViewStatus(true)
        // This empty listener consumes taps so touches do not reach views under the failure
        // overlay.
        binding.imageLoadFailed.root.setOnClickListener {
        }
        binding.copyPromptButton.setOnClickListener {
            if(VipInfoManager.isVip()) {
                val clipboard = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setText(generateViewModel.getFullPrompt())
                ToastUtil.show(this, R.string.copy_success, 2)
            }else{
                PurchaseActivity.start(it.context, "ai_art_result_copy_prompt")
            }
        }
        binding.moreInspirationRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                0
            )
        )
        binding.moreInspirationRecyclerView.adapter = moreInspirationAdapter
        binding.moreInspirationRecyclerView.addOnScrollListener(itemShowDetector)
        moreInspirationAdapter.setOnMoreClickListener { position, list ->
            if (list.isEmpty()) return@setOnMoreClickListener
            val dialog =
                AiArtListInspirationPreviewDialog.newInstance(
                    ArrayList(list).toTypedArray(),
                    position,
                    "page_level3"
                )
            dialog.setCallback(object : OnInspirationPreviewCallback {
                override fun onUseClick(sourcePage: String?, position: Int, data: Parcelable) {
                    AiReport.report("click_use_btn", AiArtParams.AI_ART_RESULT_PAGE)
                    handleUseClick(data)
                }

                override fun onShowCallback(sourcePage: String?, position: Int) {
                    AiReport.log("show_", AiArtParams.AI_ART_RESULT_PAGE)
                }

                override fun onPrevClick(sourcePage: String?, position: Int) {
                    AiReport.report("click_up_arrow_btn", AiArtParams.AI_ART_RESULT_PAGE)
                }

                override fun onNextClick(sourcePage: String?, position: Int) {
                    AiReport.report("click_down_arrow_btn", AiArtParams.AI_ART_RESULT_PAGE)
                }

                override fun onCardClickAsTips(sourcePage: String?, position: Int) {
                }

                override fun onCardDoubleClickAsStyle(
                    sourcePage: String?,
                    position: Int,
                    data: Parcelable,
                ) {
                    AiReport.report("double_click_card", AiArtParams.AI_ART_RESULT_PAGE, mapOf("card_index" to position))
                    handleUseClick(data)
                }

                override fun onCardDoubleClickAsVipUnlocked(sourcePage: String?, position: Int) {
                    ToastUtil.show(this@AiArtResultFragment, R.string.ai_art_inspiration_vip_unlocked_tips, 2)
                }

                // This uses the adapter's current item and real index, not the callback's position
                // argument. The shared view model is cleaned before the purchase page opens.
                override fun onCardDoubleClickAsVipLocked(sourcePage: String?, position: Int) {
                    val activity = requireActivity()
                    val inspiration = moreInspirationAdapter.currentInspiration()
                    val position = moreInspirationAdapter.currentRealIndex()
                    generateViewModel.clean()
                    PurchaseActivity.start(
                        activity,
                        "inspiration_preview_dialog_use_button",
                        position,
                        inspiration
                    )
                }

                private fun handleUseClick(
                    data: Parcelable,
                ) {
                    // This is a hard cast. Preview data must be an AiArtInspiration. Items without
                    // a visible entry only get the unlocked-tips toast.
                    val aiArtInspiration = data as AiArtInspiration
                    if (AiArtViewUtils.hasVisibleItem(aiArtInspiration)) {
                        AiReport.report(
                            "click_high_popularity_use",
                            AiArtParams.AI_ART_RESULT_PAGE
                        )
                        AiArtViewUtils.navigateToGenerate(
                            aiArtInspiration,
                            requireActivity(),
                            generateViewModel
                        )
                    } else {
                        ToastUtil.show(
                            this@AiArtResultFragment,
                            R.string.ai_art_inspiration_vip_unlocked_tips,
                            2
                        )
                    }
                }
            })
            dialog.show(childFragmentManager, null)
        }
    }

    override fun initListener() {
        resultAdapter.setOnItemClickListener {
            generateViewModel.selectPicture(it)
        }
        binding.batchButton.setOnClickListener {
            if (ViewUtils.isFastClick(it)) return@setOnClickListener
            AiReport.report("click_regenerate_btn", "text2png")
            if (VipInfoManager.isVip()) {
                navigateToGenerate(1)
            } else {
                // For non-VIP users, batch mode opens the batch dialog. Otherwise, a reached limit
                // opens the limit dialog, and below the limit the flow goes straight to
                // generating.
                val useNewFeature = generateViewModel.isBatchMode()
                if (useNewFeature) {
                    val originalUrl = generateViewModel.pictureLiveData.value?.originUrl ?: ""
                    val dialog = BatchCreateDialog.newInstance(originalUrl)
                    dialog.show(childFragmentManager, null)
                    dialog.setFragmentResultListener("BatchCreateDialogRequestKey",
                        BatchCreateListener(this)
                    )
                } else if (LimitUtil.isLimitReached()) {
                    val batchCreateExtraInfo = ""
                    val limitUseDialog =
                        LimitUseDialog.newInstance("ad_scenes_txt2img_limit_count", batchCreateExtraInfo)
                    limitUseDialog.setCallback(LimitUseListener(this))
                    limitUseDialog.show(childFragmentManager, null)
                } else {
                    navigateToGenerate(1)
                }
            }
        }
        val listener = View.OnClickListener {
            if (ViewUtils.isFastClick(it)) return@OnClickListener
            removeWatermark()
        }
        binding.watermarkButton.setOnClickListener(listener)
        binding.watermarkButtonAlt?.setOnClickListener(listener)
    }

    private fun handleReloadPicture() {
        val picture = resultAdapter.currentPicture() ?: return
        // On success this clears pictureLoading, which enables saving, ends the loading state and
        // redraws the result list.
        loadPicture(binding.cover, picture) {
            stopLoadingAnimation()
            pictureLoading = false
            changeLoadingViewStatus(false)
            resultAdapter.notifyDataSetChanged()
        }
    }

    private fun removeWatermark() {
        val isVip = VipInfoManager.isVip()
        AiReport.report("click_remove_watermark", "text2png")
        if (isVip) {
            generateViewModel.setWatermarkEnabled(false)
        } else {
            context?.let {
                PurchaseActivity.start(it, "dialog_remove_watermark")
            }
        }
    }

    private fun save() {
        AiReport.report("click_export", "text2png")
        AiReport.log("click_export", "text2png")
        val activity = requireActivity() as AiArtGenerateActivity
        val originalPrompt = generateViewModel.originalPrompt
        val imageCount = activity.imageCount()
        val aiArtInspiration = AiArtInspiration(prompt = originalPrompt, imageCount = imageCount)
        ExportReport.report(aiArtInspiration)
        lifecycleScope.launch {
            val hdMultiple = generateViewModel.hdMultipleLiveData.value
            val picture = resultAdapter.currentPicture() ?: return@launch
            val isTemplate = picture.isTemplate
            val isVip = VipInfoManager.isVip()
            // Processing for a template picture is skipped only for a VIP user with no-watermark
            // enabled. Non-template pictures are never processed here. A null or blank URL saves
            // nothing, but the rating or permission prompt still follows.
            val shouldSkipProcessing = (isVip && AiArtCache.isNoWatermark())
            val originalUrl = resultAdapter.currentPicture()?.urlFor(hdMultiple)
            if (originalUrl != null && originalUrl.isNotBlank()) {
                generateViewModel.savePicture(
                    originalUrl,
                    !shouldSkipProcessing && isTemplate
                )
            }
            // After a save, either the rating popup or the notification permission request is
            // shown, never both.
            if (RateUtil.shouldShow()) {
                ScorePopup(requireActivity()).showPopupWindow()
            } else {
                requestNotificationPermission()
            }
        }
    }

    override fun createBinding(container: ViewGroup?): AiArtResultBinding {
        return AiArtResultBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHandler.init(BaseApplication.instance, "")
        AiReport.log("show_result_page", "text2png")
        // Resets the cache flag to false each time this page is created.
        AiArtCache.setResultPageOpened(false)
    }

    /**
     * Reports exit with the current inspiration count. This happens before super.onDestroy, while
     * the activity view model is still reachable.
     */
    override fun onDestroy() {
        val imageCount = generateViewModel.getInspirationList().value.size
        ResultReport.report("exit", imageCount)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed with the view and back presses
        // are routed to technicalization only while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                technicalization()
            }

        })
    }

    /**
     * Back first cancels a visible HD task and falls back to the original size. Only when no HD
     * task is showing does back show the completion ad and finish the activity.
     */
    fun technicalization() {
        val hdContainer = binding.hdLoadingContainer
        if (hdContainer.visibility == View.VISIBLE) {
            sdTaskViewModel.cancelTask()
            binding.hdLoadingContainer.gone()
            generateViewModel.setHdMultiple(1)
        } else {
            AdHandler.showAd(requireActivity(), "ad_scenes_txt2img_completed", null)
            activity?.finish()
        }
    }

}
