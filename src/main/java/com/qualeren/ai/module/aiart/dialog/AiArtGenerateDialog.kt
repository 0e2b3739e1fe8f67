/*
 * Full-window dialog where the user composes a text-to-image request from prompt text, style,
 * ratio, an optional reference image, VIP-only tuning values and a batch count. Launch arguments
 * are read lazily from the bundle built by newInstance and pushed into AiArtViewModel in loadData.
 * While the dialog is started, the views mirror that view model's flows. Child dialogs for prompt
 * input, style, advanced settings, history and exit confirmation report back through fragment
 * results. On generate, the state is either handed back under REQUEST_KEY in re-edit mode or sent
 * to AiArtGenerateActivity, whose result returns sensitive words to show.
 */
package com.qualeren.ai.module.aiart.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.cloud.CloudConfigManager
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.report.CreateReport
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.base.utils.setBottomMarginWithInset
import com.bumptech.glide.Glide
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.module.aiart.AiArtGenerateActivity
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.viewmodel.AiArtViewModel
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.util.QuotaLimits
import com.qualeren.ai.util.showMessage
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.purchase.VipStateListener
import com.qualeren.ai.view.dialog.LimitUseDialog
import com.qualeren.art.ai.R
import overdrawn.DialogAiArtGenerateBinding
import com.bribeza.base.util.gone
import kotlinx.coroutines.launch

/**
 * AI 作画生成弹窗
 */
class AiArtGenerateDialog : BaseDialogFragment<DialogAiArtGenerateBinding>() {

    /**
     * Several argument keys (MEDIA, RADIO_ITEM, CUSTOM_PROMPT, NEGATIVE_PROMPT and the three
     * tuning keys) are reused as keys of the re-edit result bundle, so a caller can pass a
     * returned bundle's values straight back into newInstance.
     */
    companion object {
        // 页面来源
        const val PAGE_SOURCE = "pageSource"

        // 创作灵感数据
        const val INSPIRATION = "inspiration"

        // 用户自定义提示词
        const val CUSTOM_PROMPT = "customPrompt"

        // 参考图
        const val MEDIA = "media"

        // 模型
        const val RADIO_ITEM = "radioItem"

        // 降噪强度
        const val DENOISING_STRENGTH = "denosingStrength"

        /**
         * Key for the guidance-scale value; like the denoising strength it is read back as -1.0
         * when missing or stored as null.
         */
        const val CFG_SCALE = "cfgScale"

        // 采样步数
        const val SAMPLING_STEPS = "samplingSteps"

        // 是否为重新编辑模式
        const val IS_REEDIT = "isReedit"

        // 敏感词列表
        const val NSFW_WORDS = "nsfwWords"

        // 负面提示词
        const val NEGATIVE_PROMPT = "negativePrompt"

        /**
         * Nullable values are stored as they are. A null Double or Int reads back through
         * Bundle.getDouble/getInt as the supplied default, so an omitted tuning value turns into
         * the -1 sentinel that loadData skips.
         */
        fun newInstance(
            inspiration: AiArtInspiration,
            customPrompt: String? = null,
            media: LocalMedia? = null,
            radioItem: RadioItem? = null,
            denosingStrength: Double? = null,
            cfgScale: Double? = null,
            samplingSteps: Int? = null,
            isReedit: Boolean = false,
            nsfwWords: List<String> = emptyList(),
            pageSource: String = "home_page",
            negativePrompt: String? = null,
        ) = AiArtGenerateDialog().apply {
            // Keys must match the lazy readers below; renaming one side silently yields null or
            // the -1 sentinel.
            arguments = bundleOf(
                INSPIRATION to inspiration,
                CUSTOM_PROMPT to customPrompt,
                MEDIA to media,
                RADIO_ITEM to radioItem,
                DENOISING_STRENGTH to denosingStrength,
                CFG_SCALE to cfgScale,
                SAMPLING_STEPS to samplingSteps,
                IS_REEDIT to isReedit,
                NSFW_WORDS to nsfwWords,
                PAGE_SOURCE to pageSource,
                NEGATIVE_PROMPT to negativePrompt
            )
        }

        // 重新编辑模式下回传生成参数的 request key
        const val REQUEST_KEY = "AiArtGenerateRequestKey"

        const val RESULT_KEY = "AiArtGenerateResultKey"
        /**
         * Used both in the re-edit result bundle and to read the chosen id from the style picker's
         * result.
         */
        const val STYLE_ID = "styleId"
        /**
         * Holds the final prompt sent to generation, which may have the style's prompt prepended.
         */
        const val PROMPT = "prompt"

        /**
         * The selected inspiration's prompt and the selected style id travel separately from the
         * combined PROMPT, so a re-edit can restore each part.
         */
        const val SELECTED_PROMPT = "selectedPrompt"
        const val SELECTED_STYLE_ID = "selectedStyleId"
        /**
         * Batch count as an Int, taken from batchProductionFlow at generate time.
         */
        const val BATCH_PRODUCTION = "batchProduction"
    }

    // 传入的灵感数据
    internal val inspirationArg by lazy { arguments?.getParcelable<AiArtInspiration>(INSPIRATION) as? AiArtInspiration }

    // 用户自定义提示词
    private val customPromptArg by lazy { arguments?.getString(CUSTOM_PROMPT) ?: "" }

    // 参考图
    private val mediaArg by lazy { arguments?.getParcelable<LocalMedia>(MEDIA) as? LocalMedia }

    // 模型
    private val radioItemArg by lazy { arguments?.getSerializable(RADIO_ITEM) as? RadioItem }

    // 降噪强度
    private val denoisingStrengthArg by lazy { arguments?.getDouble(DENOISING_STRENGTH, -1.0) }

    /**
     * -1.0 means no guidance scale was supplied; loadData only forwards other values.
     */
    private val cfgScaleArg by lazy { arguments?.getDouble(CFG_SCALE, -1.0) }

    /**
     * Empty when the key is absent, so initViews only seeds the view model when the caller passed
     * words.
     */
    private val nsfwWordsArg: List<String> by lazy {
        arguments?.getStringArrayList(NSFW_WORDS) ?: emptyList()
    }

    // 采样步数
    private val samplingStepsArg by lazy { arguments?.getInt(SAMPLING_STEPS, -1) }

    // 是否为重新编辑模式
    private val isReeditArg by lazy { arguments?.getBoolean(IS_REEDIT, false) ?: false }

    // 负面提示词
    private val negativePromptArg by lazy { arguments?.getString(NEGATIVE_PROMPT) }

    // 仅保留初始提示词的灵感副本
    private val initialInspiration by lazy {
        // Copy holding only the prompt as it was on open; jumpToGenerateActivity compares against
        // it for reporting, and showInputDialog passes it to the input dialog as the baseline.
        AiArtInspiration().apply {
            // A null inspiration or prompt becomes "", so later comparisons never see null here.
            prompt = inspirationArg?.prompt ?: ""
        }
    }

    // 来源
    private val pageSourceArg by lazy { arguments?.getString(PAGE_SOURCE, "home_page") ?: "home_page" }

    /**
     * 风格、提示词、参考图（VIP 另含高级参数）任一项与初始值不同即视为有改动
     */
    private fun hasUnsavedChanges(): Boolean {
        // Style counts as changed when the view model's selection differs from the inspiration's
        // relationStyleId, including when either side is null.
        val currentStyleId = viewModel.txt2ImgStyleSelectedFlow.value?.styleId
        val styleChanged = currentStyleId != inspirationArg?.relationStyleId
        val isVip = VipInfoManager.getInstance().isVip()

        // A null view model value counts as unchanged, so tuning values never touched do not
        // trigger the exit prompt.
        val denosingChanged =
            viewModel.primaryScale?.let { it != inspirationArg?.denoisingStrength } ?: false
        val cfgScaleChanged = viewModel.secondaryScale?.let { it != inspirationArg?.cfgScale } ?: false
        val samplingStepsChanged =
            viewModel.selectedIndex?.let { it != inspirationArg?.steps } ?: false
        // Any reference image counts as a change, whichever image the dialog opened with.
        val mediaChanged = viewModel.imageToImgMediaFlow.value != null

        // Compares the raw field text, so adding and then deleting a trailing space still counts
        // as equal.
        val promptChanged = binding.etPrompt.text.toString() != inspirationArg?.prompt

        // Non-VIP users cannot send the tuning values, so only style, image and prompt decide for
        // them.
        return if (isVip) {
            styleChanged || denosingChanged || cfgScaleChanged || samplingStepsChanged || mediaChanged || promptChanged
        } else {
            styleChanged || mediaChanged || promptChanged
        }
    }

    // VIP status listener
    private val vipListener = VipStateListener { isVip ->
        lengthy(isVip)
    }

    // 启动生成页面，返回时处理命中的敏感词
    private val imagePickerResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSensitiveWordsResult(result)
        }

    // 生成页面返回结果处理
    private fun onSensitiveWordsResult(result: ActivityResult) {
        // Cancelled or failed returns leave the current sensitive words untouched.
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val data = result.data
            // The generate screen returns the words it rejected under the same NSFW_WORDS key used
            // for arguments.
            val hitWords = data?.getStringArrayExtra(NSFW_WORDS)
            // Always replaces the stored list; a missing array clears it, so words from an earlier
            // attempt do not linger after a successful run.
            viewModel.setSensitiveWords(hitWords ?: emptyArray())
            // 展示命中的敏感词
            if (!hitWords.isNullOrEmpty()) {
                // Words are shown as one comma-separated string, e.g. ["a","b"] becomes "a, b".
                val dialog = SensitiveWordsDialog.newInstance(hitWords.joinToString())
                dialog.showDialog(childFragmentManager, null)
            }
        }
    }

    /**
     * Scoped to this fragment via viewModels, so its state survives configuration changes for as
     * long as the dialog fragment exists.
     */
    internal val viewModel by viewModels<AiArtViewModel>()

    private fun refreshAfterVipChange() {}

    /**
     * Inflated from layoutInflater with no parent; the base class is expected to attach it.
     */
    override fun createBinding(): DialogAiArtGenerateBinding =
        DialogAiArtGenerateBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * A custom Dialog is needed so the back key goes through the unsaved-changes check instead of
     * simply dismissing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                // Does not call super, so back never dismisses directly; onGenerateExitBack
                // decides.
                onGenerateExitBack()
            }
        }
    }

    /**
     * Removes the listener added in onViewCreated so VipInfoManager stops calling into a destroyed
     * fragment.
     */
    override fun onDestroy() {
        VipInfoManager.getInstance().removeListener(vipListener)
        super.onDestroy()
    }

    /**
     * VIP status is re-read each time the dialog returns to the foreground, for example after the
     * purchase screen, so the batch "add" control reflects it even when no listener event arrived.
     */
    override fun onResume() {
        super.onResume()
        val isVip = VipInfoManager.getInstance().isVip()
        viewModel.updateBatchProductionEnable(isVip)
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied in onStart because the dialog window exists only after the
        // dialog is created and shown.
        dialog?.window?.apply {
            setStatusBarColor(Color.TRANSPARENT)
            // Gravity BOTTOM with MATCH_PARENT in both directions makes the window fill the
            // screen, with content laid out from the bottom; the transparent background lets the
            // layout draw its own backdrop.
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Touching outside cancels without the unsaved-changes check; only the back key and close
        // button go through it.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter/exit animation style is set per window once the view exists.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)

        // 注册VIP status listener
        VipInfoManager.getInstance().addListener(vipListener)
    }

    /**
     * Public entry for callers that already know the filtered words; unlike onSensitiveWordsResult
     * it replaces the stored list and shows the dialog even when the list is empty.
     */
    fun onFilterChanged(filterWords: List<String>) {
        viewModel.setSensitiveWords(filterWords.toTypedArray())
        val dialog = SensitiveWordsDialog.newInstance(filterWords.joinToString())
        dialog.showDialog(childFragmentManager, null)
    }

    /**
     * Arguments are pushed into the view model before the collectors start and before fetchAll, so
     * the first emissions already include the restored values.
     */
    override fun loadData() {
        inspirationArg?.let { viewModel.selectInspiration(it) }
        viewModel.updateImageToImgSearchPrompt(customPromptArg)
        mediaArg?.let { viewModel.imageToImgMedia(it) }
        radioItemArg?.let { viewModel.selectRatio(it) }
        // -1 is the sentinel for "not supplied" produced by the lazy readers, so callers' real
        // values are forwarded and defaults stay untouched.
        if (denoisingStrengthArg != -1.0) {
            viewModel.updatePrimaryScale(denoisingStrengthArg)
        }
        if (cfgScaleArg != -1.0) {
            viewModel.updateSecondaryScale(cfgScaleArg)
        }
        if (samplingStepsArg != -1) {
            viewModel.updateSelectedIndex(samplingStepsArg)
        }
        // 恢复负面提示词
        negativePromptArg?.let { viewModel.updateNegativePrompt(it) }

        // Each collector restarts whenever the dialog reaches STARTED and stops below it, so
        // bindings are never touched while stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // After each style list emission the selection is redrawn, preferring the user's
                // current choice over the inspiration's default style.
                viewModel.stylesFlow.collect {
                    StyleListCollector(this@AiArtGenerateDialog).emit(it)
                    displaySelectedStyle(
                        viewModel.txt2ImgStyleSelectedFlow.value?.styleId ?: inspirationArg?.relationStyleId ?: ""
                    )
                }
            }
        }
        // The settings button shows as selected while a reference image is set.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.imageToImgMediaFlow.collect { media ->
                    binding.selectPhoto.isSelected = media != null
                }
            }
        }
        // The add button's selected state tracks whether batch generation is allowed for the
        // current user.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.batchProductionEnableFlow.collect { enabled ->
                    binding.add.isSelected = enabled
                }
            }
        }
        // Count 2 enables reduce; count 1 disables it, so the batch never drops below one through
        // this button.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.batchProductionFlow.collect { count ->
                    binding.reduce.isEnabled = count.toInt() > 1
                }
            }
        }
        // The style entry stays disabled until a ratio is selected.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedRatioFlow.collect { item ->
                    binding.styleContainer.isEnabled = item != null
                }
            }
        }
        // Activated state marks that a negative prompt is set, independent of the selected state
        // used for the reference image.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.imageToImgNegativePromptFlow.collect { negativePrompt ->
                    binding.selectPhoto.isActivated = !negativePrompt.isNullOrBlank()
                }
            }
        }

        // The prompt text, its highlighted hit words and the batch count follow the view model.
        lifecycleScope.launch {
            // The three observers run as sibling coroutines so one suspended collect does not
            // block the others; all are cancelled together when the dialog drops below STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observePromptSuggestions() }
                launch { observeKeywords() }
                launch { observeSamplingSteps() }
            }
        }
        // Triggers loading of the data the collectors above consume.
        viewModel.fetchAll()
    }

    /**
     * Generation requires a non-blank prompt; VIP users skip the quota check and always have
     * sensitive words checked on the generate screen.
     */
    private fun onGenerateClick(view: View) {
        // Rapid repeated taps are dropped, so a double tap cannot start two generations.
        if (view.isThrottled()) {
            return
        }
        if (binding.etPrompt.text.toString().isBlank()) {
            return
        }
        // 非VIP用户需先检查免费次数
        if (VipInfoManager.getInstance().isVip()) {
            forceGenerate(true)
        } else {
            checkNonVipGenerate()
        }
    }

    /**
     * 非VIP用户生成前检查使用次数限制
     */
    private fun checkNonVipGenerate() {
        // When the free text-to-image quota is used up, LimitUseDialog decides whether to
        // continue; otherwise generation goes ahead with sensitive-word checking on.
        if (QuotaLimits.isTxt2imgLimitOnlyReached()) {
            val dialog = LimitUseDialog.newInstance(
                "ad_scenes_txt2img_limit_count",
                binding.etPrompt.text.toString()
            )
            // Continuing from the limit dialog passes false, so the generate screen skips its own
            // sensitive-word check.
            dialog.setOnContinue {
                forceGenerate(false)
            }
            // Words rejected inside the limit dialog are stored so they can be highlighted in the
            // prompt.
            dialog.setOnSensitiveResult {
                viewModel.setSensitiveWords(it)
            }
            dialog.showDialog(childFragmentManager, null)
        } else {
            forceGenerate(true)
        }
    }

    /**
     * Analytics are logged before navigation, so a tap that reaches here is counted even if
     * jumpToGenerateActivity later returns early.
     */
    private fun forceGenerate(checkSensitiveWords: Boolean) {
        CoreReportUtil.logAction("click_create_art_work", "text2png", page = "page_level2")
        CoreReportUtil.logCallbackEvent("click_create_art_work", "text2png")
        jumpToGenerateActivity(checkSensitiveWords)
    }

    /**
     * 重新编辑模式下回传生成参数，否则跳转生成页面
     */
    private fun jumpToGenerateActivity(checkSensitiveWords: Boolean) {
        // Launched in lifecycleScope, so the work is cancelled if the dialog is destroyed first;
        // all values are read from the view model's current state.
        lifecycleScope.launch {
            // 输入框中的提示词
            val baseDigital = binding.etPrompt.text.toString()

            val selectedAiArtStyle = viewModel.txt2ImgStyleSelectedFlow.value
            val selectedRadioItem = viewModel.selectedRatioFlow.value
            val selectedInspiration = viewModel.selectedInspirationFlow.value
            val digital = viewModel.imageToImgSearchPromptFlow.value
            val negativePrompt = viewModel.imageToImgNegativePromptFlow.value
            // 批量生成数量
            val batchProduction = viewModel.batchProductionFlow.value.toInt()

            // The inspiration's own style wins; only when it is blank is the user's picked style
            // used, e.g. inspiration "" and picked "s1" gives "s1".
            val styleId = if (selectedInspiration.styleId.isBlank()) {
                selectedAiArtStyle?.styleId ?: ""
            } else {
                selectedInspiration.styleId
            }

            // 选择了参考图
            if (viewModel.imageToImgMediaFlow.value != null) {
                DebugReport.logTxt2Img()
            }
            // Creation is logged as 0 when the inspiration prompt is untouched; otherwise as 1,
            // with a flag for whether the tag set actually changed.
            if (initialInspiration.prompt == selectedInspiration.prompt) {
                CreateReport.logCreate(0, false)
            } else {
                // 忽略顺序比较新旧提示词是否有变化
                val oldPrompt = splitPrompt(initialInspiration.prompt)
                val newPrompt = splitPrompt(selectedInspiration.prompt)
                // Order and spacing are ignored, so "a, b" and "b,a" compare equal and are logged
                // as not changed.
                val isPromptChanged = (oldPrompt != newPrompt)
                if (isPromptChanged) CoreReportUtil.logAction("ai_prompt_generator_use", "text2png")
                CreateReport.logCreate(1, isPromptChanged)
            }
            // If the fragment is already detached, nothing is returned or launched.
            val hostActivity = activity ?: return@launch
            // Nothing is sent or launched unless a style is selected in the view model.
            if (selectedAiArtStyle != null) {
                // 灵感没有风格时，把所选风格的提示词拼到前面
                val firstPrompt =
                    if (!selectedAiArtStyle.prompt.isNullOrBlank() && selectedInspiration.styleId.isBlank()) {
                        // E.g. style prompt "oil" and field text "cat" give "oil,cat"; when the
                        // inspiration has its own style the field text is used as is.
                        selectedAiArtStyle.prompt + "," + baseDigital
                    } else {
                        baseDigital
                    }

                // Re-read here because the status can change between the click and this coroutine.
                val isVip = VipInfoManager.getInstance().isVip()

                // In re-edit mode the parameters go back to the caller instead of opening a new
                // generate screen.
                if (isReeditArg) {
                    val resultBundle = bundleOf(
                        PROMPT to firstPrompt,
                        RADIO_ITEM to selectedRadioItem,
                        STYLE_ID to styleId,
                        MEDIA to viewModel.imageToImgMediaFlow.value,
                        CUSTOM_PROMPT to digital,
                        SELECTED_PROMPT to selectedInspiration.prompt,
                        SELECTED_STYLE_ID to (viewModel.txt2ImgStyleSelectedFlow.value?.styleId ?: selectedInspiration.relationStyleId),
                        NEGATIVE_PROMPT to negativePrompt,
                        BATCH_PRODUCTION to batchProduction
                    ).apply {
                        // 高级参数只对 VIP 用户传递
                        if (isVip) {
                            // Missing view model values are written as -1, the same sentinel the
                            // argument readers treat as "not supplied".
                            putDouble(DENOISING_STRENGTH, viewModel.primaryScale ?: -1.0)
                            putDouble(CFG_SCALE, viewModel.secondaryScale ?: -1.0)
                            putInt(SAMPLING_STEPS, viewModel.selectedIndex ?: -1)
                        }
                    }
                    // Delivered to the listener registered for REQUEST_KEY on this fragment's
                    // parent manager.
                    setFragmentResult(REQUEST_KEY, resultBundle)

                } else {
                    // Non-VIP users send null tuning values, leaving the generate screen to use
                    // its own defaults.
                    val denosingStrength = if (isVip) viewModel.primaryScale else null
                    val cfgScale = if (isVip) viewModel.secondaryScale else null
                    val samplingSteps = if (isVip) viewModel.selectedIndex else null
                    // Started through imagePickerResult so rejected words come back to
                    // onSensitiveWordsResult.
                    imagePickerResult.launch(
                        AiArtGenerateActivity.createIntent(
                            context = hostActivity,
                            prompt = firstPrompt,
                            ratio = selectedRadioItem,
                            styleId = styleId,
                            denosingStrength = denosingStrength,
                            cfgScale = cfgScale,
                            samplingSteps = samplingSteps,
                            localMedia = viewModel.imageToImgMediaFlow.value,
                            contentLabelId = selectedInspiration.contentTagId,
                            isNsfw = selectedInspiration.isNsfw,
                            customPrompt = digital,
                            selectedPrompt = selectedInspiration.prompt,
                            selectedStyleId = viewModel.txt2ImgStyleSelectedFlow.value?.styleId ?: selectedInspiration.relationStyleId,
                            checkSensitive = checkSensitiveWords,
                            batchProduction = batchProduction,
                            pageSource = pageSourceArg,
                            negativePrompt = negativePrompt
                        )
                    )
                }
            }
        }
    }

    // 按逗号拆分提示词，去空白后排序
    private fun splitPrompt(prompt: String?): List<String> {
        // E.g. " b, a,," becomes ["a","b"]; null or "" gives an empty list because the lone empty
        // piece is filtered out.
        return (prompt ?: "")
            .split(",")
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .sorted()
    }

    /**
     * Order matters: an exhausted allowance shows a message even for users who could otherwise
     * add, and only users who are not allowed are sent to the purchase screen.
     */
    private fun onUnrestraintClick(view: View) {
        val restNum = viewModel.availableBatches()
        if (restNum <= 0) {
            // 批量生成剩余次数已用完
            showMessage(R.string.batch_production_limit)
        } else if (viewModel.batchProductionEnableFlow.value) {
            // Increments the batch count held in the view model; batchProductionFlow then updates
            // the reduce button.
            viewModel.addBatchProduction()
        } else {
            // The purchase screen is opened with the "txt2img_batch_gen" source tag.
            PurchaseActivity.start(
                requireActivity(),
                "txt2img_batch_gen"
            )
        }
    }

    /**
     * Becoming VIP clears stored sensitive words; in both directions the batch permission is
     * recomputed.
     */
    private fun lengthy(isVip: Boolean) {
        if (isVip) {
            viewModel.setSensitiveWords(arrayOf())
        }
        refreshAfterVipChange()
        viewModel.updateBatchProductionEnable(isVip)
    }

    private fun closeDialog(view: View) {
        // dismissAllowingStateLoss allows closing even after the host saved its state, and this
        // path skips the unsaved-changes check.
        dismissAllowingStateLoss()
    }

    // 显示选中的风格
    internal fun displaySelectedStyle(defaultStyleId: String) {
        // An unknown id or an empty list leaves both the selection and the views unchanged.
        val fullList = viewModel.stylesFlow.value.data ?: emptyList()
        val targetIndex = fullList.indexOfFirst { it.styleId == defaultStyleId }
        if (targetIndex != -1) {
            val targetStyle = fullList[targetIndex]
            viewModel.selectStyle(targetStyle)

            // The first list entry is treated as the no-style choice: its icon is cleared and a
            // generic label is shown.
            if (targetIndex == 0) {
                // 第一项不显示缩略图
                binding.styleIcon.visibility = View.GONE
                binding.styleIcon.setImageResource(0)
                binding.styleName.text = getString(R.string.ai_select_style)
            } else {
                binding.styleIcon.visibility = View.VISIBLE
                binding.styleName.text = targetStyle.name
                // Glide requests are tied to this fragment's lifecycle, so a pending load is
                // dropped when the dialog goes away.
                Glide.with(this@AiArtGenerateDialog)
                    .load(targetStyle.convertImage)
                    .into(binding.styleIcon)
            }
        }
    }

    /**
     * isReedit is true only from the prompt generator button; tapping the prompt field uses the
     * default false.
     */
    private fun showInputDialog(isReedit: Boolean = false) {
        val userInput = viewModel.imageToImgSearchPromptFlow.value

        val currentInspiration = viewModel.selectedInspirationFlow.value

        val nsfwWords = viewModel.sensitiveWordsStateFlow.value

        val dialog = PromptInputDialog.newInstance(
            userInput,
            currentInspiration,
            initialInspiration,
            nsfwWords,
            isReedit
        )
        dialog.showDialog(childFragmentManager, null)

        // The result carries the user's free text and the chosen inspiration separately; both are
        // written back to the field and to the view model.
        dialog.setFragmentResultListener("promptInputDialog") { _, bundle ->
            val newUserInput = bundle.getString("user_input") ?: ""
            val newInspiration = bundle.getParcelable<AiArtInspiration>("prompt") as? AiArtInspiration
            val newPrompt = newInspiration?.prompt ?: ""

            // 用户输入与灵感提示词拼接后填入输入框
            val parts = listOf(newUserInput, " $newPrompt")
            val combinedText = parts
                .filter { it.isNotBlank() }
                .joinToString(separator = ",")
            binding.etPrompt.setText(combinedText.trim())

            // Free text is kept apart from the combined field text so later edits and the re-edit
            // result can restore it alone.
            viewModel.updateImageToImgSearchPrompt(newUserInput)
            // A missing inspiration keeps the current one selected.
            if (newInspiration != null) {
                viewModel.selectInspiration(newInspiration)
            }
        }
    }

    private fun onSettingsClick(view: View) {
        if (view.isThrottled()) {
            return
        }
        // Without an inspiration argument the settings dialog never opens.
        inspirationArg?.let { inspiration ->
            val currentMedia = viewModel.imageToImgMediaFlow.value
            val currentRadioItem = viewModel.selectedRatioFlow.value
            // Current values are passed so the settings dialog starts from what the user already
            // chose.
            val dialog = AdvancedSettingsDialog.newInstance(
                inspiration,
                currentMedia,
                currentRadioItem,
                viewModel.primaryScale,
                viewModel.secondaryScale,
                viewModel.selectedIndex,
                viewModel.imageToImgNegativePromptFlow.value
            )
            dialog.showDialog(childFragmentManager, null)
            // Results under "aiArtSettings" are handed to GenerateParamsResultCallback with this
            // dialog as its target.
            dialog.setFragmentResultListener("aiArtSettings", GenerateParamsResultCallback(this))
        }
    }

    private fun onPromptHistoryClick(view: View) {
        if (view.isThrottled()) {
            return
        }
        val dialog = PromptHistoryDialog.newInstance()
        dialog.show(childFragmentManager, null)
        // Picked history entries come back under "prompt_history_request_key" and are handled by
        // PromptHistoryResultCallback.
        dialog.setFragmentResultListener("prompt_history_request_key", PromptHistoryResultCallback(this))
    }

    private fun onStyleClick(view: View) {
        if (view.isThrottled()) {
            return
        }
        // The picker opens at the current selection, falling back to the inspiration's style, then
        // "".
        val dialog = AiArtStyleDialog.newInstance(
            styleId = viewModel.txt2ImgStyleSelectedFlow.value?.styleId ?: inspirationArg?.relationStyleId
            ?: ""
        )
        dialog.showDialog(childFragmentManager, null)

        // displaySelectedStyle both selects the returned style in the view model and redraws the
        // entry.
        dialog.setFragmentResultListener("ai_art_style_request_key") { _, bundle ->
            bundle.getString(STYLE_ID)?.let { displaySelectedStyle(it) }
        }
    }

    private fun onPromptTextClick(view: View) {
        if (view.isThrottled()) {
            return
        }
        // Prompt editing goes through the input dialog, which needs the inspiration argument.
        if (inspirationArg != null) {
            showInputDialog()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // 重新编辑且灵感自带风格时隐藏风格入口
        if (isReeditArg && !inspirationArg?.styleId.isNullOrBlank()) {
            // In re-edit mode an inspiration with its own style fixes the style, so the picker
            // entry is hidden.
            binding.styleContainer.gone()
        }
        // Words from arguments are only applied when present, so an empty argument list does not
        // clear words set elsewhere.
        if (nsfwWordsArg.isNotEmpty()) {
            viewModel.setSensitiveWords(nsfwWordsArg.toTypedArray())
        }
        binding.promptGenerator.setOnClickListener {
            showInputDialog(true)
        }
        // The bottom margin of the generate button is adjusted for the system inset.
        binding.generate.setBottomMarginWithInset(true)
        binding.close.addScaleClick()
        // Close uses the same path as the back key, so it prompts when there are changes.
        binding.close.setOnClickListener { onGenerateExitBack() }
        binding.space.setOnClickListener(this::closeDialog)

        // 批量生成次数文案
        val isVip = VipInfoManager.getInstance().isVip()
        // For VIP the remaining count is clamped at 0, e.g. -2 shows "0"; non-VIP users see the
        // configured batch size instead.
        val count = viewModel.availableBatches()
        if (isVip) {
            binding.batchProductionTimes.text =
                String.format(getString(R.string.batch_production_times, Math.max(0, count).toString()))
        } else {
            binding.batchProductionTimes.text = String.format(
                getString(
                    R.string.batch_production_times_no_vip,
                    CloudConfigManager.config.batchSize.toString()
                )
            )
        }

        // 根据输入内容切换生成按钮的遮罩与动画
        binding.etPrompt.addTextChangedListener(object : TextWatcher {
            // Blank text shows the cover over the generate button and hides its animation; any
            // non-blank text reverses both.
            override fun afterTextChanged(s: Editable?) {
                binding.bgGenerateCover.isVisible = s?.toString().isNullOrBlank()
                binding.lightingAnim.isGone = s?.toString().isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etPrompt.setOnClickListener(this::onPromptTextClick)

        // 提示词历史
        binding.promptHistory.setOnClickListener(this::onPromptHistoryClick)
        // 高级设置
        binding.selectPhoto.setOnClickListener(this::onSettingsClick)
        // 生成
        binding.generate.setOnClickListener(this::onGenerateClick)
        // 风格选择
        binding.styleContainer.setOnClickListener(this::onStyleClick)
        // Tapping add goes through onUnrestraintClick's quota and permission checks; reduce calls
        // the view model directly, with its lower limit enforced by the reduce button's enabled
        // state.
        binding.add.setOnClickListener { onUnrestraintClick(it) }

        binding.reduce.setOnClickListener {
            viewModel.reduceBatchProduction()
        }
    }

    /**
     * 有改动时弹出退出确认弹窗，否则直接关闭
     */
    private fun onGenerateExitBack() {
        // Any detected change asks for confirmation first; without changes the dialog closes at
        // once.
        if (hasUnsavedChanges()) {
            val dialog = GenerateExitDialog.newInstance()
            dialog.showDialog(childFragmentManager, null)
            // Only an explicit isExit of true closes this dialog; a missing flag reads as false
            // and keeps it open.
            dialog.setFragmentResultListener("generateExitRequest") { _, bundle ->
                val isExit = bundle.getBoolean("isExit")
                if (isExit) this@AiArtGenerateDialog.dismissAllowingStateLoss()
            }
        } else {
            this.dismissAllowingStateLoss()
        }
    }

}
