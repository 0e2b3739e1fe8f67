/*
 * Runs the screen that shows the results of an image generation: a strip of generated pictures, a
 * large cover of the current one over a blurred copy of itself, tabs for 1x, 2x and 3x HD
 * versions, save, share and watermark actions, re-edit and regenerate entry points, and a
 * scrolling list of more inspirations. Most state lives in the activity-scoped
 * AiArtGenerateViewModel; loadData collects its flows while the fragment is started and pushes
 * them into the adapters and views, and click handlers write settings back into it before
 * navigating to the regenerate destination. HD upscaling runs from executeHDTask through
 * SDTaskViewModel.hdTask into HdTaskLambda, while a ProgressSimulator drives the percentage text.
 * The page opens in the loading state set in setupViews, and that state ends when the inspirations
 * collector receives enough items.
 */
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
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.report.ResultPageReport
import com.qualeren.ai.base.utils.RateStorage
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.base.utils.setTopInsetPadding
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.viewmodel.SDTaskViewModel
import com.qualeren.ai.common.viewmodel.SharePlatFormViewModel
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.module.aiart.adapter.InspirationListAdapter
import com.qualeren.ai.module.aiart.adapter.AiArtPictureAdapter
import com.qualeren.ai.module.aiart.bean.AiArtPicture
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.dialog.AiArtGenerateDialog
import com.qualeren.ai.module.aiart.dialog.AiArtListInspirationPreviewDialog
import com.qualeren.ai.module.aiart.dialog.BatchCreateDialog
import com.qualeren.ai.module.aiart.viewmodel.AiArtGenerateViewModel
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.module.templates.bean.SDTaskRecord
import com.qualeren.ai.pop.ScorePopup
import com.qualeren.ai.report.ReportTracker
import com.qualeren.ai.util.ProgressListener
import com.qualeren.ai.util.ProgressSimulator
import com.qualeren.ai.util.QuotaLimits
import com.qualeren.ai.util.VisibleItemTracker
import com.qualeren.ai.util.navigateIfPossible
import com.qualeren.ai.util.showMessage
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.view.SpaceItemDecoration
import com.qualeren.ai.view.dialog.HdPictureDialog
import com.qualeren.ai.view.dialog.LimitUseDialog
import com.qualeren.ai.view.dialog.PhotoDialog
import com.qualeren.art.ai.R
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.gone
import com.bribeza.base.util.visible
import com.telsavio.handler.handler.InterstitialAdHandler
import com.telsavio.handler.handler.RewardedAdHandler
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import overdrawn.FragmentAiArtResultBinding

/**
 * 生成结果页
 */
class AiArtResultFragment : BaseFragment<FragmentAiArtResultBinding>() {

    /**
     * Lazy because it needs the binding, so it can be created only once the view exists. Items
     * count as shown once at least 50 percent of them is visible, and shown state is kept when a
     * view detaches. It is added as a scroll listener in setupViews and re-checked on each
     * inspirations emission.
     */
    private val itemShowDetector: VisibleItemTracker by lazy {
        VisibleItemTracker(binding.moreInspirationRecyclerView, TempItemShowDetector(this)).apply {
            visibilityThresholdPercent = 50
            clearOnDetach = false
            enableScrollCallback = true
        }

    }
    /**
     * Scoped to this fragment; it runs the HD requests, and back press cancels them through
     * cancelAll.
     */
    private val sdTaskViewModel by viewModels<SDTaskViewModel>()
    /**
     * Activity-scoped, so the prompt, settings, results and HD multiple are shared with the other
     * fragments of the same activity, including the regenerate destination.
     */
    internal val generateViewModel by activityViewModels<AiArtGenerateViewModel>()
    internal val sharePlatFormViewModel by viewModels<SharePlatFormViewModel>()

    internal val selectedInspirationIds = mutableListOf<Int>()
    /**
     * currentPicture() on this adapter supplies the picture for the cover, the HD tabs, save and
     * reload.
     */
    internal val resultAdapter by lazy { AiArtPictureAdapter(AiArtGenerateViewModel.MAX_RESULT_COUNT) }
    /**
     * Starts true; within this class only the success callback in handleReloadPicture clears it,
     * and save ignores clicks while it is true.
     */
    internal var pictureLoading: Boolean = true
    internal val moreInspirationAdapter by lazy { InspirationListAdapter() }

    /**
     * The grant result is ignored; nothing here waits on the user's answer.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ ->
    }

    /**
     * Only a RESULT_OK whose open_source extra is exactly "img2img_batch_recreate" leads on,
     * navigating with a batch size of 4; a missing extra becomes an empty string and so never
     * matches.
     */
    internal val batchRecreateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val openSource = result.data?.getStringExtra("open_source") ?: ""
            if (openSource == "img2img_batch_recreate") {
                navigateToGenerate(4)
            }
        }
    }


    /**
     * Runs at construction, before the fragment is attached. The first AiArtGenerateActivity found
     * in the activity list is kept and every later match is finished. The comparison is on the
     * exact class, so subclasses are not matched.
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
     * With error true the overlay reports an HD failure and its button reruns executeHDTask with
     * the same multiple; otherwise it reports a plain load failure and reloads the current
     * picture. Each call replaces the click listener, so the mode set by the latest call wins. The
     * overlay is hidden before the retry starts.
     */
    internal fun showImageLoadFailed(error: Boolean = false, hdMultiple: Int = 0) {
        binding.imageLoadFailed.root.visible()
        binding.imageLoadFailed.failTips.text = getString(
            if (error) R.string.image_hd_processing_failed else R.string.image_load_failed_tips,
        )
        binding.imageLoadFailed.buttonText.text =
            getString(if (error) R.string.retry else R.string.reload,)
        binding.imageLoadFailed.reload.setOnClickListener {
            binding.imageLoadFailed.root.gone()
            if (error) {
                executeHDTask(hdMultiple)
            } else {
                handleReloadPicture()
            }
        }
    }

    /**
     * If the drawable is not an AnimationDrawable, the safe cast means only the visibility
     * changes.
     */
    private fun startLoadingAnimation() {
        binding.loading.visible()
        (binding.loading.drawable as? AnimationDrawable)?.start()

    }
    /**
     * Listens on the dialog itself for "hdRequest". Only an hdResult of true stores the multiple
     * and starts the HD task; getBoolean defaults to false, so a missing key does nothing.
     */
    private fun showHDPictureDialog(hdMultiple: Int, originalUrl: String?) {
        val hDPictureDialog = HdPictureDialog.newInstance(hdMultiple, originalUrl ?: "")
        hDPictureDialog.show(childFragmentManager, HdPictureDialog::class.java.simpleName)
        hDPictureDialog.setFragmentResultListener("hdRequest") { _, bundle ->
            val boolean = bundle.getBoolean("hdResult")
            if (boolean) {
                generateViewModel.setHdMultiple(hdMultiple)
                executeHDTask(hdMultiple)
            }
        }

    }

    internal fun changeLoadingViewStatus(loading: Boolean) {
        // The re-edit button shows once loading has ended with 10 or more inspirations (the
        // threshold of 10 in initData that ends the loading state, when the re-edit tip shows).
        binding.reedit.visibility = if (loading || generateViewModel.inspirations.value.size < 10) View.GONE else View.VISIBLE
        binding.container.visibility = if (loading) View.VISIBLE else View.GONE
        // Save stays disabled for the whole loading state; invalidate redraws it in the new
        // enabled state.
        binding.save.apply { isClickable = !loading; isEnabled = !loading; invalidate() }
        binding.bgSaveCover.visibility = if (loading) View.VISIBLE else View.GONE
        binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
        // The && short-circuits, so consumeTextToImgGenerateGuide is called only on calls that end
        // loading, and the guide flag is consumed only then.
        when (if (!loading && HomeCache.consumeTextToImgGenerateGuide()) 1 else 0) {
            1 -> {
                // hasReeditTipShown limits the tip to once per fragment instance. The tip stays
                // visible for 10000 ms, that is 10 seconds, and the coroutine is cancelled with
                // lifecycleScope if the fragment is destroyed first.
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

    /**
     * Plain fields, so they reset when the fragment is recreated and are not saved in any state
     * bundle.
     */
    private var hasReeditTipShown = false
    private var hasHdTipShown = false

    internal fun stopLoadingAnimation() {
        (binding.loading.drawable as? AnimationDrawable)?.stop()
        binding.loading.gone()
    }

    /**
     * Acts only on API 33 (TIRAMISU) and later, and only while the permission is not yet granted;
     * earlier versions need no runtime request. The system request is launched whether or not a
     * rationale is suggested.
     */
    private fun requestNotificationPermission() {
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

    /**
     * Hides any failure overlay, shows the spinner and paints the blurred background straight
     * away, using BlurTransformation with radius 25 and sampling 8. The cover stays disabled until
     * the loader's callback runs, which also stops the spinner and then calls onSuccess. A null
     * URL is passed to the loader as an empty string.
     */
    internal fun loadPicture(
        view: ImageView,
        picture: AiArtPicture,
        hdMultiple: Int? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        binding.imageLoadFailed.root.gone()
        startLoadingAnimation()
        val url = picture.urlFor(hdMultiple)
        Glide.with(view).load(url)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 8)))
            .into(binding.background)
        binding.cover.isEnabled = false
        lifecycleScope.launch {
            // The loader runs while the fragment is at least CREATED and is cancelled when the
            // fragment is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                AiArtResultPictureLoader(this@AiArtResultFragment, url ?: "", view) {
                    stopLoadingAnimation()
                    binding.cover.isEnabled = true
                    onSuccess?.invoke()
                }.load()
            }
        }
    }

    private fun showHdLoading() {
        binding.hdLoadingContainer.visible()
        (binding.hdLoading.drawable as? AnimationDrawable)?.start()
    }

    /**
     * Puts back the text without a percentage so that the next HD run starts from the plain label.
     */
    internal fun resetHdLoading() {
        binding.hdProcessingText.text = getString(R.string.hd_processing)
        (binding.hdLoading.drawable as? AnimationDrawable)?.stop()
        binding.hdLoadingContainer.gone()
    }

    /**
     * If an HD task is running, its flags are cleared first so that the regenerate screen does not
     * inherit them. isLoading is the inverse of isRecreate, so the default recreate leaves it
     * false. batchSize is set before navigating so the destination can read it.
     */
    internal fun navigateToGenerate(batchProduction: Int, isRecreate: Boolean = true) {
        if (generateViewModel.isHdInProgress()) {
            generateViewModel.setHdRunning(false)
            generateViewModel.setLoadingVisible(false)
        }
        generateViewModel.isLoading = !isRecreate
        generateViewModel.batchSize = batchProduction
        findNavController().navigateIfPossible(
            AiArtRegenerateDirections.actionRegenerate()
        )
    }

    /**
     * Shows the overlay in HD-error mode, so its Retry button reruns the same multiple.
     */
    internal fun onHdRequestFailed(originalUrl: String?, hdMultiple: Int) {
        showImageLoadFailed(true, hdMultiple)
    }

    /**
     * Only the first URL is used. For example, urls [a, b] with hdMultiple 3 store a as the 3x
     * picture for that prompt. Null data or an empty list changes nothing.
     */
    internal fun onTemplateResult(
        prompt: String,
        resource: Resource<SDTaskRecord>,
        hdMultiple: Int
    ) {
        val data = resource.data
        if (data != null && data.urls.isNotEmpty()) {
            val url = data.urls.first()
            generateViewModel.updateHdPicture(prompt, url, hdMultiple)
        }
    }

    /**
     * 执行高清任务
     */
    private fun executeHDTask(hdMultiple: Int) {
        // The overlay and the simulated progress start before the network call. Each tick sets the
        // label to the hd_processing string followed by the number and "%", so a tick of 40 shows
        // that label plus "40%". Ticks are skipped once the fragment is detached.
        showHdLoading()
        val progress = ProgressSimulator()
        progress.scheduleNext(5, object : ProgressListener {
            override fun onProgress(progress: Int) {
                if (activity != null)
                    binding.hdProcessingText.text =
                        BaseApplication.instance?.getString(R.string.hd_processing) + progress + "%"
            }

            override fun reset() {
            }

        })
        lifecycleScope.launch {
            // With no current picture or no origin URL, the coroutine ends here without calling
            // hdTask.
            val picture = resultAdapter.currentPicture() ?: return@launch
            val originalUrl = picture.originUrl ?: return@launch
            val result = sdTaskViewModel.hdTask(originalUrl, hdMultiple)
            // A null result shows a network error toast, stops the progress, hides the overlay and
            // shows the retry overlay.
            if (result == null) {
                showMessage(R.string.network_error, 3)
                progress.cancel()
                resetHdLoading()
                onHdRequestFailed(originalUrl, hdMultiple)
            }
            // HdTaskLambda runs each time the fragment reaches STARTED and is cancelled when it
            // stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                HdTaskLambda(
                    result,
                    hdMultiple,
                    progress,
                    this@AiArtResultFragment,
                    originalUrl
                ).execute()
            }
        }
    }

    /**
     * 显示重新编辑对话框
     */
    internal fun showReeditDialog(selectedIds: List<String> = emptyList()) {
        // Builds the dialog from the current settings in the shared view model and the host
        // activity. The cast requires the host to be AiArtGenerateActivity. The prompt is sent as
        // empty when taskId equals promptStyle.
        CoreReportUtil.logAction("click_re-edit_btn", "text2png")
        val activity = requireActivity() as AiArtGenerateActivity
        val prompt = generateViewModel.taskId
        val selectedPrompt = generateViewModel.radioItem
        val guidanceScale = generateViewModel.ratio
        val denoisingStrength = generateViewModel.hdScale
        val samplingSteps = generateViewModel.hdLevel
        val selectedMedia = generateViewModel.localMedia
        val selectedModId = activity.contentLabelId
        val imageCount = activity.images.size
        val styleId = generateViewModel.modelName
        val selectedStyle = generateViewModel.requestId
        val negativePrompt = generateViewModel.promptStyle
        val customPrompt = generateViewModel.promptStyle
        val realPrompt = if (prompt == negativePrompt) "" else prompt
        val inspiration = AiArtInspiration(prompt = realPrompt, style = selectedStyle, negativePrompt = negativePrompt, imageCount = imageCount, selectedModId = selectedModId )
        val dialog = AiArtGenerateDialog.newInstance(inspiration, styleId, selectedMedia,
            selectedPrompt, guidanceScale, denoisingStrength,
            samplingSteps, true, selectedIds, generateViewModel.sessionId, customPrompt
        )
        dialog.show(childFragmentManager, AiArtGenerateDialog::class.simpleName)
        // Values are written back to view model fields whose names differ from the bundle keys;
        // for example, styleId goes to aspectRatio and customPrompt goes to modelName. Missing
        // strings become empty strings. The radioItem cast is not nullable, so a bundle without it
        // throws.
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
            generateViewModel.prompt = promptValue ?: ""
            generateViewModel.modelName = customPrompt ?: ""
            generateViewModel.taskId = selectedPromptValue ?: ""
            generateViewModel.requestId = selectedStyleIdValue ?: ""
            generateViewModel.radioItem = selectedPromptData
            generateViewModel.aspectRatio = styleIdValue ?: ""
            generateViewModel.localMedia = mediaValue
            generateViewModel.promptStyle = negativePromptValue ?: ""
            // Each optional number is applied only if its key is present and the value is not the
            // -1 sentinel. For example, a cfgScale of 7.5 sets hdScale to 7.5, while a key holding
            // -1 keeps the old value.
            if (bundle.containsKey("denosingStrength")) {
                val mDenoisingStrength = bundle.getDouble("denosingStrength",-1.0)
                if (mDenoisingStrength != -1.0) {
                    generateViewModel.ratio = mDenoisingStrength
                }
            }
            if (bundle.containsKey("cfgScale")) {
                val cfgScale = bundle.getDouble("cfgScale",-1.0)
                if (cfgScale != -1.0) {
                    generateViewModel.hdScale = cfgScale
                }
            }
            if (bundle.containsKey("samplingSteps")) {
                val mSamplingSteps = bundle.getInt("samplingSteps", -1)
                if (mSamplingSteps != -1) {
                    generateViewModel.hdLevel = mSamplingSteps
                }
            }
            // batchProduction defaults to 1, and isRecreate keeps its default of true.
            navigateToGenerate(batchProductionValue)
        }
    }

    /**
     * Wires the view model flows to the views, then saves the prompt and requests the first page
     * of inspirations. The first four collectors run only while the fragment is started and
     * restart when it starts again.
     */
    override fun loadData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null emissions are skipped, and a fresh copy of the list is submitted each time.
                generateViewModel.results.collect { picture ->
                    if (picture != null) {
                        val content = picture
                        resultAdapter.submitList(content.toMutableList())
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // startIndex is read before the adapter changes. Loading ends when at least 10
                // inspirations have arrived or when the reload spinner flag is set, and this
                // happens even for an empty list. An empty list then stops here. Both branches
                // replace the adapter's whole list.
                generateViewModel.inspirations.collect { inspirationList ->
                    val startIndex = moreInspirationAdapter.itemCount
                    val listSize = inspirationList.size
                    if (listSize >= 10 || generateViewModel.isReloadLoadingVisible()) {
                        changeLoadingViewStatus(false)
                    }
                    if (inspirationList.isEmpty()) {
                        return@collect
                    }
                    itemShowDetector.checkVisibility()
                    when (startIndex) {
                        0 -> {
                            moreInspirationAdapter.replaceInspirations(inspirationList.toMutableList())
                        }

                        else -> {
                            val newItems = inspirationList.drop(startIndex)
                            moreInspirationAdapter.replaceInspirations(inspirationList)
                        }
                    }
                }
            }

        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Exactly one tab is selected for the values 1, 2 and 3; any other value leaves
                // all three unselected.
                generateViewModel.hdMultipleLiveData.collect { hdMultiple ->
                    binding.tabFirst.isSelected = hdMultiple == 1
                    binding.tabSecond.isSelected = hdMultiple == 2
                    binding.tabThird.isSelected = hdMultiple == 3
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                CoverLoader(this@AiArtResultFragment).load()
            }
        }

        // Not tied to repeatOnLifecycle, so save results are still handled while the fragment is
        // in the background, until it is destroyed. The activity is passed as null if it is not a
        // BaseActivity.
        lifecycleScope.launch {
            generateViewModel.saveResults.collect(ExportStatusCollector(activity as? BaseActivity<*>, this@AiArtResultFragment))
        }
        lifecycleScope.launch { observeSensitiveWords(this@AiArtResultFragment) }
        // Each click launches its own coroutine to share the picture.
        binding.share.setOnClickListener { lifecycleScope.launch { shareGeneratedPicture(this@AiArtResultFragment) } }

        // Saves the current prompt, fetches inspirations for the current aspect ratio, and turns
        // status bar light mode off on this page.
        val defaultPrompt = generateViewModel.prompt
        generateViewModel.savePrompt(defaultPrompt)
        generateViewModel.fetchMoreStyleInspirations(generateViewModel.aspectRatio)
        BarUtils.setStatusBarLightMode(requireActivity(), false)
    }


    /**
     * The spacing converts dp to px and rounds the result; at a density of 3.0, 5 dp gives 5 * 3 +
     * 0.5 = 15.5, which becomes 15 px. It uses system display metrics, not the activity's.
     */
    override fun setupViews() {
        binding.close.addScaleClick()
        binding.close.let {
            it.isClickable = true
        }
        binding.root.apply {
            setTopInsetPadding(true)
        }
        binding.resultRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                0
            )
        )
        binding.resultRecyclerView.adapter = resultAdapter
        // Ignored while throttled or while the picture is still loading.
        binding.save.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            if (pictureLoading) return@setOnClickListener
            save()
        }
        binding.close.setOnClickListener {
            activity?.onBackPressed()
        }
        // The 1x tab has no VIP gate. It loads the original picture and then stores the multiple.
        binding.tabFirst.setOnClickListener {
            val picture = resultAdapter.currentPicture() ?: return@setOnClickListener
            loadPicture(binding.cover, picture, 1)
            generateViewModel.setHdMultiple(1)
        }
        // Non-VIP users go to the purchase page with a source tag. A null 2x URL does nothing, a
        // blank one opens the HD dialog to create it, and an existing one is shown directly.
        binding.tabSecond.setOnClickListener {
            CoreReportUtil.logAction("click_hd_btn", "text2png")
            if (!VipInfoManager.getInstance().isVip()) {
                PurchaseActivity.start(requireActivity(), "txt2img_hd_x2")
                return@setOnClickListener
            }
            val picture = resultAdapter.currentPicture() ?: return@setOnClickListener
            val hd2xUrl = picture.hd2xUrl ?: return@setOnClickListener
            if (hd2xUrl.isBlank()) {
                showHDPictureDialog(2, picture.originUrl)
            } else {
                generateViewModel.setHdMultiple(2)
                loadPicture(binding.cover, picture, 2)
            }
        }
        // Follows the same rules as the 2x tab, using the 3x URL and its own purchase source tag.
        binding.tabThird.setOnClickListener {
            CoreReportUtil.logAction("click_hd_btn", "text2png")
            if (!VipInfoManager.getInstance().isVip()) {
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
        // Clears the list and enters the loading state before refetching. The inspirations
        // collector ends the loading state once 10 or more items arrive.
        binding.moreStyle.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            lifecycleScope.launch {
                moreInspirationAdapter.replaceInspirations(mutableListOf())
                changeLoadingViewStatus(true)
                generateViewModel.fetchMoreStyleInspirations(generateViewModel.aspectRatio)
            }
        }
        binding.faq.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            val prompt = generateViewModel.prompt
            AiArtGuideActivity.start(it.context, 2)
        }
        // Opens the URL for the selected HD multiple in a full-screen dialog; a null URL is
        // ignored.
        binding.cover.setOnClickListener {
            val hdMultiple = generateViewModel.hdMultipleLiveData.value
            val picture = resultAdapter.currentPicture() ?: return@setOnClickListener
            val originalUrl = picture.urlFor(hdMultiple)
            if (originalUrl != null) {
                PhotoDialog.newInstance(originalUrl).showDialog(childFragmentManager, null)
            }
        }
        // An empty listener makes the overlay clickable, so taps on it do not reach the views
        // beneath.
        binding.hdLoadingContainer.setOnClickListener { }
        binding.reedit.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            showReeditDialog()
        }
        // The page starts in the loading state, before any data arrives.
        startLoadingAnimation()
        changeLoadingViewStatus(true)
        binding.imageLoadFailed.root.setOnClickListener {
        }
        // Copying the full prompt is for VIP users only; other users go to the purchase page.
        binding.copyPrompt.setOnClickListener {
            if(VipInfoManager.getInstance().isVip()) {
                val clipboard = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setText(generateViewModel.getFullPrompt())
                showMessage(R.string.copy_success, 2)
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
        // An empty list is ignored. The list is copied into an array for the preview dialog, which
        // starts at the tapped position and is tagged "page_level3".
        moreInspirationAdapter.setOnInspirationClickListener { position, list ->
            if (list.isEmpty()) return@setOnInspirationClickListener
            val dialog =
                AiArtListInspirationPreviewDialog.newInstance(
                    ArrayList(list).toTypedArray(),
                    position,
                    "page_level3"
                )
            val callback = object : OnInspirationPreviewCallback {
                override fun onUseClick(sourcePage: String?, position: Int, data: Parcelable) {
                    CoreReportUtil.logAction("click_use_btn", AiArtParams.AI_ART_RESULT_PAGE)
                    handleUseClick(data)
                }

                override fun onShowCallback(sourcePage: String?, position: Int) {
                    CoreReportUtil.logCallbackEvent("show_", AiArtParams.AI_ART_RESULT_PAGE)
                }

                override fun onPrevClick(sourcePage: String?, position: Int) {
                    CoreReportUtil.logAction("click_up_arrow_btn", AiArtParams.AI_ART_RESULT_PAGE)
                }

                override fun onNextClick(sourcePage: String?, position: Int) {
                    CoreReportUtil.logAction("click_down_arrow_btn", AiArtParams.AI_ART_RESULT_PAGE)
                }

                override fun onCardClickAsTips(sourcePage: String?, position: Int) {
                }

                override fun onCardDoubleClickAsStyle(
                    sourcePage: String?,
                    position: Int,
                    data: Parcelable,
                ) {
                    CoreReportUtil.logAction("double_click_card", AiArtParams.AI_ART_RESULT_PAGE, position.toString())
                    handleUseClick(data)
                }

                override fun onCardDoubleClickAsVipUnlocked(sourcePage: String?, position: Int) {
                    showMessage(R.string.ai_art_inspiration_vip_unlocked_tips, 2)
                }

                // The shared view model is cleaned before the purchase page opens.
                override fun onCardDoubleClickAsVipLocked(sourcePage: String?, position: Int) {
                    val activity = requireActivity()
                    generateViewModel.clean()
                    PurchaseActivity.start(
                        activity,
                        "inspiration_preview_dialog_use_button"
                    )
                }

                // The cast throws if the item is not an AiArtInspiration. Items that fail the
                // hasVisibleItem check only show the VIP tip.
                private fun handleUseClick(
                    data: Parcelable,
                ) {
                    val aiArtInspiration = data as AiArtInspiration
                    if (AiArtViewUtils.hasVisibleItem(aiArtInspiration)) {
                        CoreReportUtil.logAction(
                            "click_high_popularity_use",
                            AiArtParams.AI_ART_RESULT_PAGE
                        )
                        AiArtViewUtils.navigateToGenerate(
                            aiArtInspiration,
                            requireActivity(),
                            generateViewModel
                        )
                    } else {
                        showMessage(
                            R.string.ai_art_inspiration_vip_unlocked_tips,
                            2
                        )
                    }
                }
            }
            // Selecting in the dialog goes through the same path as the Use button, with the
            // position that was tapped.
            dialog.onSelected = { callback.onUseClick("page_level3", position, it) }
            dialog.show(childFragmentManager, null)
        }
    }

    override fun setupListeners() {
        // Tapping a result item makes it the current picture in the shared view model.
        resultAdapter.setOnItemClickListener {
            generateViewModel.updateCurrentPicture(it)
        }
        // VIP users regenerate a single picture straight away. Other users get the batch dialog
        // when canSave is true, the limit dialog when their quota is used up, and otherwise a
        // single regenerate.
        binding.recreate.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            CoreReportUtil.logAction("click_regenerate_btn", "text2png")
            if (VipInfoManager.getInstance().isVip()) {
                navigateToGenerate(1)
            } else {
                val useNewFeature = generateViewModel.canSave
                if (useNewFeature) {
                    val originalUrl = generateViewModel.currentPicture.value?.originUrl ?: ""
                    val dialog = BatchCreateDialog.newInstance(originalUrl)
                    dialog.show(childFragmentManager, null)
                    dialog.setFragmentResultListener("BatchCreateDialogRequestKey",
                        BatchCreateResultListener(this)
                    )
                } else if (QuotaLimits.isTxt2imgLimitReached()) {
                    val batchCreateExtraInfo = ""
                    val limitUseDialog =
                        LimitUseDialog.newInstance("ad_scenes_txt2img_limit_count", batchCreateExtraInfo)
                    limitUseDialog.setOnContinue(SelectTabOneAction(this))
                    limitUseDialog.show(childFragmentManager, null)
                } else {
                    navigateToGenerate(1)
                }
            }
        }
        // One listener serves both views. closeWatermark is nullable in the binding, so the view
        // exists only in some layout variants.
        val listener = View.OnClickListener {
            if (it.isThrottled()) return@OnClickListener
            removeWatermark()
        }
        binding.watermark.setOnClickListener(listener)
        binding.closeWatermark?.setOnClickListener(listener)
    }

    /**
     * Reloads the current picture. On success it clears pictureLoading, ends the loading state and
     * redraws every result item.
     */
    private fun handleReloadPicture() {
        val picture = resultAdapter.currentPicture() ?: return
        loadPicture(binding.cover, picture) {
            stopLoadingAnimation()
            pictureLoading = false
            changeLoadingViewStatus(false)
            resultAdapter.notifyDataSetChanged()
        }
    }

    /**
     * VIP users only hide the watermark in the view model; other users are sent to the purchase
     * page, but only while a context is attached.
     */
    private fun removeWatermark() {
        val isVip = VipInfoManager.getInstance().isVip()
        CoreReportUtil.logAction("click_remove_watermark", "text2png")
        if (isVip) {
            generateViewModel.setWatermarkVisible(false)
        } else {
            context?.let {
                PurchaseActivity.start(it, "dialog_remove_watermark")
            }
        }
    }

    /**
     * Logs and reports the export first, then saves on the main thread's lifecycle scope.
     */
    private fun save() {
        CoreReportUtil.logAction("click_export", "text2png")
        CoreReportUtil.logCallbackEvent("click_export", "text2png")
        val activity = requireActivity() as AiArtGenerateActivity
        val originalPrompt = generateViewModel.prompt
        val imageCount = activity.images.size
        val aiArtInspiration = AiArtInspiration(prompt = originalPrompt, imageCount = imageCount)
        ReportTracker.reportInspirationExport(aiArtInspiration)
        lifecycleScope.launch {
            val hdMultiple = generateViewModel.hdMultipleLiveData.value
            val picture = resultAdapter.currentPicture() ?: return@launch
            // Watermark processing is requested only for watermarked pictures, and not for VIP
            // users with auto-remove on. For example, a VIP user with auto-remove on gets false,
            // while a non-VIP user with a watermarked picture gets true.
            val isTemplate = picture.hasWatermark()
            val isVip = VipInfoManager.getInstance().isVip()
            val shouldSkipProcessing = (isVip && HomeCache.isAutoRemoveWatermark)
            val originalUrl = resultAdapter.currentPicture()?.urlFor(hdMultiple)
            // Blank or null URLs are skipped, but the rating or permission step below still runs.
            if (originalUrl != null && originalUrl.isNotBlank()) {
                generateViewModel.savePicture(
                    originalUrl,
                    !shouldSkipProcessing && isTemplate
                )
            }
            // A due rating popup takes precedence, and the notification request is made only when
            // none is due.
            if (RateStorage.shouldShowRate()) {
                ScorePopup(requireActivity()).showPopupWindow()
            } else {
                requestNotificationPermission()
            }
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentAiArtResultBinding {
        return FragmentAiArtResultBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Preloads a rewarded ad, logs that the result page was shown and clears the text-to-image
     * help guide flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RewardedAdHandler.checkAndLoad(BaseApplication.instance, "")
        CoreReportUtil.logCallbackEvent("show_result_page", "text2png")
        HomeCache.textToImgHelpGuide = false
    }

    /**
     * Reports the exit with the current number of inspirations before the fragment is torn down.
     */
    override fun onDestroy() {
        val imageCount = generateViewModel.inspirations.value.size
        ResultPageReport.reportResultPageInfo("exit", imageCount)
        super.onDestroy()
    }

    /**
     * The callback is tied to the view's lifecycle and created enabled, so every back press goes
     * to technicalization while the view exists. The close button also ends up here through
     * onBackPressed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                technicalization()
            }

        })
    }

    /**
     * While the HD overlay is visible, back cancels all SD tasks, hides the overlay and returns to
     * 1x without leaving the page. Otherwise it shows an interstitial or its fallback and then
     * finishes the activity.
     */
    fun technicalization() {
        val hdContainer = binding.hdLoadingContainer
        if (hdContainer.visibility == View.VISIBLE) {
            sdTaskViewModel.cancelAll()
            binding.hdLoadingContainer.gone()
            generateViewModel.setHdMultiple(1)
        } else {
            InterstitialAdHandler.showAdOrFallback(requireActivity(), "ad_scenes_txt2img_completed", null)
            activity?.finish()
        }
    }

}
