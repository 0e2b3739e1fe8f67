package com.qualeren.ai.module.aiart.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.cloud.CloudConfig
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.ReportHelper
import com.qualeren.ai.base.utils.FastClickUtils
import com.qualeren.ai.common.ImageLoader
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.module.aiart.adapter.RadioItemAdapter
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.media.MediaActivity
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.util.LinearScale
import com.qualeren.ai.util.StoragePermissions
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.view.SpaceItemDecoration
import com.qualeren.ai.view.dialog.GuideDialog
import com.qualeren.ai.view.dialog.PermissionDeniedDialog
import com.qualeren.art.ai.R
import com.bribeza.base.util.lock
import kotlinx.coroutines.launch
import overdrawn.AdvancedSettingsBinding

/**
 * Advanced settings dialog for AI art generation.
 * Allows users to adjust denoising strength, CFG scale, sampling steps, and negative prompt.
 */
class AdvancedSettingsDialog : BaseDialogFragment<AdvancedSettingsBinding>() {

    companion object {
        /** Result key for dialog results */
        const val RESULT_KEY_AI_ART_SETTINGS = "aiArtSettings"

        // Bundle keys
        const val KEY_LOCAL_MEDIA = "localMedia"
        const val KEY_RADIO_ITEM = "radioItem"
        const val KEY_DENOISING_STRENGTH = "denosingStrength"
        const val KEY_CFG_SCALE = "cfgScale"
        const val KEY_SAMPLING_STEPS = "samplingSteps"
        const val KEY_NEGATIVE_PROMPT = "negativePrompt"

        // Label keys for slider style updates
        private const val LABEL_DENOISING_STRENGTH = "Denoising Strength"
        private const val LABEL_CFG_SCALE = "Cfg Scale"
        private const val LABEL_SAMPLING_STEPS = "Sampling Steps"

        /**
         * Creates a new instance of AdvancedSettingsDialog.
         *
         * @param inspiration The default AI art inspiration
         */
        fun newInstance(
            inspiration: AiArtInspiration,
            localMedia: LocalMedia? = null,
            radioItem: RadioItem? = null,
            denoisingStrength: Double? = null,
            cfgScale: Double? = null,
            samplingSteps: Int? = null,
            negativePrompt: String? = null,
        ): AdvancedSettingsDialog {
            return AdvancedSettingsDialog().apply {
                arguments = bundleOf(
                    "inspiration" to inspiration,
                    KEY_LOCAL_MEDIA to localMedia,
                    KEY_RADIO_ITEM to radioItem,
                    KEY_DENOISING_STRENGTH to denoisingStrength,
                    KEY_CFG_SCALE to cfgScale,
                    KEY_SAMPLING_STEPS to samplingSteps,
                    KEY_NEGATIVE_PROMPT to negativePrompt,
                )
            }
        }
    }

    private var localMedia: LocalMedia? = null
    private var radioItem: RadioItem? = null
    private var negativePrompt: String? = null
    private val radioAdapter by lazy { RadioItemAdapter() }

    /**
     * Current AI art inspiration with default parameters
     */
    private val inspiration: AiArtInspiration? by lazy {
        arguments?.getParcelable("inspiration")
    }

    private val denoisingStrengthValue: Double? by lazy {
        // Double.MIN_VALUE is the smallest positive double, not a negative one. It serves only as
        // a marker for "no value passed": a missing or null key yields it, and takeIf turns it
        // into null so the inspiration default is used instead.
        arguments?.getDouble(KEY_DENOISING_STRENGTH, Double.MIN_VALUE).takeIf { it != Double.MIN_VALUE }
    }

    private val cfgScaleValue: Double? by lazy {
        arguments?.getDouble(KEY_CFG_SCALE, Double.MIN_VALUE).takeIf { it != Double.MIN_VALUE }
    }

    private val samplingStepsValue: Int? by lazy {
        // Int.MIN_VALUE marks a missing or null key, the same way as for the doubles above. A real
        // step count never equals it.
        arguments?.getInt(KEY_SAMPLING_STEPS, Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE }
    }

    private val vipGestureDetector by lazy {
        GestureDetector(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                // Returning true from onDown claims the touch stream for the cover view. The
                // locked slider underneath therefore never receives it. Non-VIP users are sent to
                // the purchase screen on the first touch instead.
                override fun onDown(e: MotionEvent): Boolean {
                    if (!VipInfoManager.getVipInfo().isVip()) {
                        PurchaseActivity.start(requireActivity(), "text2img_premium_setting")
                    }
                    return true
                }
            },
        )
    }

    private val mediaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // A result without "local_media" leaves the current image unchanged.
            val localMedia = it.data?.getParcelableExtra<LocalMedia>("local_media")
            if (localMedia != null) {
                updateLocalMedia(localMedia)
            }
        }
    }

    /**
     * Each LinearScale maps a value range (first two arguments) onto a seekbar progress range
     * (last two). Denoising uses 0..1 mapped to 0..100, so a strength of 0.3 becomes progress 30.
     */
    private val denoisingMapper = LinearScale(0.0, 1.0, 0.0, 100.0)
    /**
     * CFG scale 3..12 maps onto progress 0..18, so each progress step is 0.5. For example,
     * progress 9 gives 3 + 9 * 0.5 = 7.5.
     */
    private val cfgScaleMapper = LinearScale(3.0, 12.0, 0.0, 18.0)
    /**
     * Sampling steps 10..30 map onto progress 0..10, so each progress step adds 2 steps. For
     * example, progress 5 gives 20.
     */
    private val samplingStepsMapper = LinearScale(10.0, 30.0, 0.0, 10.0)

    override fun createBinding(): AdvancedSettingsBinding {
        return AdvancedSettingsBinding.inflate(layoutInflater)
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Extract parameters from arguments
        localMedia = arguments?.getParcelable(KEY_LOCAL_MEDIA)
        // The radio item is read as Serializable, while the media is read as Parcelable.
        radioItem = arguments?.getSerializable(KEY_RADIO_ITEM) as? RadioItem
        negativePrompt = arguments?.getString(KEY_NEGATIVE_PROMPT)

        ReportHelper.report(0)
        initTouchListeners()

        // Denoising starts disabled because it only applies to a reference image. updateLocalMedia
        // in initData enables it once media is present.
        setDenoisingEnabled(false)

        // Initialize negative prompt
        binding.negativePromptEdit.setText(negativePrompt)

        // Set up close button click listeners
        listOf(binding.backButton, binding.cancelButton).forEach {
            it?.setOnClickListener { view ->
                if (FastClickUtils.isFastClick(view)) return@setOnClickListener
                dismissAllowingStateLoss()
            }
        }

        binding.referenceImageContainer.setOnClickListener {
            if (FastClickUtils.isFastClick(it)) return@setOnClickListener
            ReportHelper.report(1, "add_image")
            checkStoragePermission {
                activity?.also {
                    mediaLauncher.launch(MediaActivity.createIntent(it))
                }
            }
        }

        binding.radioRecyclerView.adapter = radioAdapter
        binding.radioRecyclerView.addItemDecoration(
            SpaceItemDecoration((5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0)
        )

        // Disable sliders for non-VIP users
        if (!VipInfoManager.getVipInfo().isVip()) {
            // Disabling the sliders alone would still let the covers pass touches through. Locking
            // the covers routes those touches to vipGestureDetector, which opens the purchase
            // screen.
            binding.denoisingSeekBar.isClickable = false
            binding.denoisingSeekBar.isEnabled = false
            binding.cfgScaleSeekBar.isClickable = false
            binding.cfgScaleSeekBar.isEnabled = false
            binding.samplingStepsSeekBar.isClickable = false
            binding.samplingStepsSeekBar.isEnabled = false
            lock(binding.imageSimilaritySeekBarCover)
            lock(binding.cfgScaleSeekBarCover)
            lock(binding.samplingStepsSeekBarCover)
        }

        // Set up seekbar change listeners
        binding.denoisingSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                ReportHelper.track(1, "reward", 1)
                val value = denoisingMapper.toValue(progress.toDouble())
                // From 0% to 100%
                binding.denoisingValueText.text = "${(value * 100).toInt()}%"

                updateResetIcon()

                // Update thumb position for image similarity
                val thumbParams = binding.imageSimilarityThumb.layoutParams as ConstraintLayout.LayoutParams
                // The bias runs 0..1 across the track, so the custom thumb follows the seekbar.
                // For example, progress 50 of max 100 gives 0.5.
                thumbParams.horizontalBias = progress.toFloat() / binding.denoisingSeekBar.max
                binding.imageSimilarityThumb.layoutParams = thumbParams
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.cfgScaleSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                ReportHelper.track(1, "cfg_scale", 1)
                // Map progress [0, 18] to range [3, 12]
                val cfgValue = cfgScaleMapper.toValue(progress.toDouble())
                // The mapped value is a Double, so whole values show a trailing ".0", for example
                // "9.0".
                binding.cfgScaleValueText.text = cfgValue.toString()

                // Update thumb position for CFG scale
                updateCfgThumbPosition(progress, binding.cfgScaleSeekBar.max)
                updateResetIcon()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.samplingStepsSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                ReportHelper.track(1, "sampling_steps", 1)
                // Map progress [0, 10] to range [10, 30]
                val stepsValue = samplingStepsMapper.toValue(progress.toDouble())
                // The label shows the raw Double, for example "20.0". The saved value is truncated
                // to an Int only on save.
                binding.samplingStepsValueText.text = stepsValue.toString()
                updateResetIcon()

                // Update thumb position for sampling steps
                val stepsParams = binding.samplingStepsThumb.layoutParams as ConstraintLayout.LayoutParams
                // With a max of 10, each step moves the thumb by 0.1 of the track width.
                stepsParams.horizontalBias = progress.toFloat() / binding.samplingStepsSeekBar.max
                binding.samplingStepsThumb.layoutParams = stepsParams
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // Set up button click listeners
        binding.resetButton.setOnClickListener {
            clearNegativePrompt()
        }

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.saveButton.setOnClickListener {
            ReportHelper.report(1, "save")
            // Calculate actual values from progress
            val denoisingValue = denoisingMapper.toValue(100.0 - binding.denoisingSeekBar.progress)
            val cfgValue = cfgScaleMapper.toValue(binding.cfgScaleSeekBar.progress.toDouble())
            // toInt truncates any fraction, so the steps sent back are always whole numbers.
            val stepsValue = samplingStepsMapper.toValue(binding.samplingStepsSeekBar.progress.toDouble()).toInt()

            // Listeners receive every field here, including a null media or radio item when none
            // is set. Denoising, CFG and steps are always present.
            setFragmentResult(
                RESULT_KEY_AI_ART_SETTINGS,
                bundleOf(
                    KEY_LOCAL_MEDIA to localMedia,
                    KEY_RADIO_ITEM to radioItem,
                    KEY_DENOISING_STRENGTH to denoisingValue,
                    KEY_CFG_SCALE to cfgValue,
                    KEY_SAMPLING_STEPS to stepsValue,
                    KEY_NEGATIVE_PROMPT to negativePrompt,
                ),
            )

            // Plain dismiss, unlike the close buttons, which use dismissAllowingStateLoss.
            dismiss()
        }

        binding.deletePhoto.setOnClickListener {
            updateLocalMedia(null)
        }

        // Set up negative prompt button listeners
        binding.negativePromptButton.setOnClickListener {
            if (VipInfoManager.getVipInfo().isVip())
                NegativePromptDialog.newInstance(negativePrompt)
                    .apply {
                        show(this@AdvancedSettingsDialog.childFragmentManager, null)
                        // The listener is registered on the child dialog under
                        // "negativePromptRequest". The returned text replaces both the field and
                        // the edit box.
                        setFragmentResultListener("negativePromptRequest") { _, result ->
                            this@AdvancedSettingsDialog.negativePrompt = result.getString(KEY_NEGATIVE_PROMPT)
                            this@AdvancedSettingsDialog.binding.negativePromptEdit.setText(
                                this@AdvancedSettingsDialog.negativePrompt
                            )
                            updateResetIcon()
                        }
                    }
            else
                PurchaseActivity.start(it.context, "txt2img_negative_prompt")
        }

        // Set up info button listeners
        binding.negativePromptInfo.setOnClickListener {
            val title = getString(R.string.ai_art_negative_prompt)
            val message = getString(R.string.ai_art_negative_prompt_guide)
            GuideDialog.newInstance(title, message).show(childFragmentManager, null)
        }

        binding.imageStrengthInfo.setOnClickListener {
            val title = getString(R.string.image_strength)
            val message = getString(R.string.ai_art_image_similarity_guide)
            GuideDialog.newInstance(title, message).show(childFragmentManager, null)
        }

        binding.cfgScaleInfo.setOnClickListener {
            val title = getString(R.string.ai_art_cfg_scale)
            val message = getString(R.string.ai_art_cfg_scale_guide)
            GuideDialog.newInstance(title, message).show(childFragmentManager, null)
        }

        binding.samplingStepsInfo.setOnClickListener {
            val title = getString(R.string.ai_art_sampling_steps)
            val message = getString(R.string.ai_art_guide_advanced_section3_text)
            GuideDialog.newInstance(title, message).show(childFragmentManager, null)
        }
    }

    override fun initData() {
        updateLocalMedia(localMedia)

        // The progress values are set inside a coroutine, so they apply after the listeners
        // registered in initView exist. Each assignment therefore also updates the labels, thumbs
        // and reset icon.
        lifecycleScope.launch {
            inspiration?.also {
                // Set initial values for sliders
                binding.denoisingSeekBar.progress = denoisingMapper.toProgress(
                    1 - (denoisingStrengthValue ?: it.denoisingStrength)
                ).toInt()
                binding.cfgScaleSeekBar.progress = cfgScaleMapper.toProgress(
                    cfgScaleValue ?: it.cfgScale
                ).toInt()
                binding.samplingStepsSeekBar.progress = samplingStepsMapper.toProgress(
                    (samplingStepsValue ?: it.steps).toDouble()
                ).toInt()
            }
        }

        // The selection is applied in the completion callback, so the saved radio item is selected
        // only after the items have loaded.
        radioAdapter.setItems(CloudConfig.instance.config.aspectRatio.txt2img) {
            radioAdapter.setSelectedItem(radioItem)
        }
        // Picking an item only updates the field. It takes effect when the user saves.
        radioAdapter.setOnItemSelected {
            radioItem = it
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchListeners() {
        // These covers sit over the sliders. For VIP users the detector still consumes touches, so
        // the purchase check only fires for non-VIP users.
        binding.imageSimilaritySeekBarCover.setOnTouchListener { _, event ->
            ReportHelper.track(1, "reward", 0)
            vipGestureDetector.onTouchEvent(event)
        }

        binding.cfgScaleSeekBarCover.setOnTouchListener { _, event ->
            ReportHelper.track(1, "cfg_scale", 0)
            vipGestureDetector.onTouchEvent(event)
        }

        binding.samplingStepsSeekBarCover.setOnTouchListener { _, event ->
            ReportHelper.track(1, "sampling_steps", 0)
            vipGestureDetector.onTouchEvent(event)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Turning off decor fitting and using a transparent status bar lets the
            // bottom-anchored, full-height window draw behind the system bars.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            val windowParams = this.attributes
            windowParams.gravity = Gravity.BOTTOM
            // The width is set to the full screen width, so the dialog spans edge to edge.
            windowParams.width = ScreenUtils.getScreenWidth()
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The attributes object is assigned back so the changed gravity and size take effect.
            attributes = windowParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The animation is set after the view is created, when the dialog window exists.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    private fun checkStoragePermission(granted: () -> Unit) {
        // Starting the fold from true means an empty permission list counts as already granted,
        // and the callback runs straight away.
        val hasPermissions = StoragePermissions.getRequiredPermissions().fold(true) { acc, permission ->
            acc and (ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED)
        }
        // This is true only when a rationale is due for every required permission. In that case
        // the explanatory dialog is shown instead of another system request.
        val neverAskAgain = StoragePermissions.getRequiredPermissions().fold(true) { acc, permission ->
            acc and shouldShowRequestPermissionRationale(permission)
        }
        when {
            hasPermissions -> granted.invoke()
            // This order matters: granted permissions short-circuit first, then the rationale
            // dialog, and only otherwise a fresh request.
            neverAskAgain -> showStoragePermissionDialog(granted)
            else ->PermissionUtils
                .permission(*StoragePermissions.getRequiredPermissions())
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        granted.invoke()
                    }

                    override fun onDenied() {
                        showStoragePermissionDialog(granted)
                    }
                })
                .request()
        }
    }

    private fun showStoragePermissionDialog(block: () -> Unit) {
        val fragment = PermissionDeniedDialog.newInstance(
            positiveAction = {
                block.invoke()
            },
        )
        // Showing a fragment after the host state has been saved throws. The failure is logged and
        // the dialog is skipped, so the app does not crash.
        kotlin.runCatching {
            fragment.show(childFragmentManager, null)
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun updateResetIcon() {
        val hasChanges = hasChanges()

        binding.resetButton.setImageResource(
            if (hasChanges) R.drawable.vis_ic_reset
            else R.drawable.vis_ic_reset_gery,
        )
    }

    private fun hasChanges(): Boolean {
        return inspiration?.run {
            // Any attached image, any moved slider, or any non-blank negative prompt counts as a
            // change. Without an inspiration there is nothing to compare against, so the result is
            // false.
            listOf(
                this@AdvancedSettingsDialog.localMedia != null,
                binding.denoisingSeekBar.progress != denoisingMapper.toProgress(1 - denoisingStrength).toInt(),
                binding.cfgScaleSeekBar.progress != cfgScaleMapper.toProgress(cfgScale).toInt(),
                binding.samplingStepsSeekBar.progress != samplingStepsMapper.toProgress(steps.toDouble()).toInt(),
                this@AdvancedSettingsDialog.negativePrompt.isNullOrBlank().not(),
            ).any { it }
        } ?: false
    }

    private fun updateLocalMedia(localMedia: LocalMedia?) {
        this@AdvancedSettingsDialog.localMedia = localMedia
        // The visibility, the denoising state and the reset icon all follow whether media is
        // present. Both the delete button and the reset button pass null here.
        binding.deletePhoto.isVisible = localMedia != null
        setDenoisingEnabled(localMedia != null)

        if (localMedia == null) {
            // Resource 0 clears the previous image from the view.
            binding.referenceImage.setImageResource(0)
            // Using isInvisible keeps the similarity row's space in the layout, while isGone on
            // the container below removes it.
            binding.imageSimilarityContainer.isInvisible = true
            binding.referenceImageContainer.isVisible = true
        } else {
            binding.imageSimilarityContainer.isVisible = true
            binding.referenceImageContainer.isGone = true
            ImageLoader.with(this)
                .load(localMedia.originPath)
                .into(binding.referenceImage)
        }
        updateResetIcon()
    }

    private fun setDenoisingEnabled(enabled: Boolean) {
        updateSliderStyle(LABEL_DENOISING_STRENGTH, enabled)
    }

    private fun updateSliderStyle(handle: String, enable: Boolean) {
        // When the fragment is detached, there is no context to load drawables from, so the method
        // returns without changes.
        val context = context ?: return
        when (handle) {
            LABEL_DENOISING_STRENGTH -> {
                with(binding.denoisingSeekBar) {
                    progressDrawable = (if (enable) AppCompatResources.getDrawable(
                        context,
                        R.drawable.ai_art_seekbar_enable,
                    ) else AppCompatResources.getDrawable(context, R.drawable.ai_art_seekbar_unable))
                    thumb = (if (enable) AppCompatResources.getDrawable(
                        context,
                        R.drawable.ai_art_seekbar_thumb_enable,
                    ) else AppCompatResources.getDrawable(context, R.drawable.ai_art_seekbar_thumb_unable))
                    // Setting isEnabled here re-enables the denoising slider whenever media is
                    // attached, regardless of the VIP disabling in initView.
                    isEnabled = enable
                }
                with(binding.denoisingLabel) {
                    setTextColor(
                        if (enable) ContextCompat.getColor(
                            requireContext(),
                            R.color.color_9FA3A5,
                        )
                        else ContextCompat.getColor(
                            requireContext(),
                            R.color.color_9495A2,
                        ),
                    )
                }
                with(binding.denoisingValueText) {
                    setTextColor(
                        if (enable) ContextCompat.getColor(
                            requireContext(),
                            R.color.color_9FA3A5,
                        )
                        else ContextCompat.getColor(
                            requireContext(),
                            R.color.color_545569,
                        ),
                    )
                }
            }

            LABEL_CFG_SCALE -> {
                with(binding.cfgScaleSeekBar) {
                    progressDrawable = (if (enable) AppCompatResources.getDrawable(
                        context,
                        R.drawable.ai_art_seekbar_enable,
                    ) else AppCompatResources.getDrawable(context, R.drawable.ai_art_seekbar_unable))
                    thumb = (if (enable) AppCompatResources.getDrawable(
                        context,
                        R.drawable.ai_art_seekbar_thumb_enable,
                    ) else AppCompatResources.getDrawable(context, R.drawable.ai_art_seekbar_thumb_unable))
                    isEnabled = enable
                }
                with(binding.cfgScaleLabel) {
                    setTextColor(
                        if (enable) ContextCompat.getColor(
                            requireContext(),
                            R.color.color_9FA3A5,
                        )
                        else ContextCompat.getColor(
                            requireContext(),
                            R.color.color_9495A2,
                        ),
                    )
                }
                with(binding.cfgScaleValueText) {
                    setTextColor(
                        if (enable) ContextCompat.getColor(
                            requireContext(),
                            R.color.color_9FA3A5,
                        )
                        else ContextCompat.getColor(
                            requireContext(),
                            R.color.color_545569,
                        ),
                    )
                }
            }

            LABEL_SAMPLING_STEPS -> {
                with(binding.samplingStepsSeekBar) {
                    progressDrawable = (if (enable) AppCompatResources.getDrawable(
                        context,
                        R.drawable.ai_art_seekbar_enable,
                    ) else AppCompatResources.getDrawable(context, R.drawable.ai_art_seekbar_unable))
                    thumb = (if (enable) AppCompatResources.getDrawable(
                        context,
                        R.drawable.ai_art_seekbar_thumb_enable,
                    ) else AppCompatResources.getDrawable(context, R.drawable.ai_art_seekbar_thumb_unable))
                    isEnabled = enable
                }
                with(binding.samplingStepsLabel) {
                    setTextColor(
                        if (enable) ContextCompat.getColor(
                            requireContext(),
                            R.color.color_9FA3A5,
                        )
                        else ContextCompat.getColor(
                            requireContext(),
                            R.color.color_9495A2,
                        ),
                    )
                }
                with(binding.samplingStepsValueText) {
                    setTextColor(
                        if (enable) ContextCompat.getColor(
                            requireContext(),
                            R.color.color_9FA3A5,
                        )
                        else ContextCompat.getColor(
                            requireContext(),
                            R.color.color_545569,
                        ),
                    )
                }
            }
        }
    }


    /**
     * Reset reference image, negative prompt and sliders to their initial state
     */
    private fun clearNegativePrompt() {
        // Resetting clears the image, which also disables denoising. Setting the prompt to an
        // empty string makes it count as unchanged, because hasChanges checks isNullOrBlank.
        updateLocalMedia(null)
        negativePrompt = ""
        binding.negativePromptEdit.setText(negativePrompt)
        // The sliders go back to the inspiration defaults, not to any values passed in as
        // arguments.
        syncSlidersWithInspiration()
    }

    /**
     * Sync slider values with original inspiration values
     */
    private fun syncSlidersWithInspiration() {
        // Without an inspiration, the sliders keep their current positions.
        inspiration?.let {
            binding.denoisingSeekBar.progress = denoisingMapper.toProgress(
                1 - it.denoisingStrength
            ).toInt()
            binding.cfgScaleSeekBar.progress = cfgScaleMapper.toProgress(it.cfgScale).toInt()
            binding.samplingStepsSeekBar.progress = samplingStepsMapper.toProgress(
                it.steps.toDouble()
            ).toInt()
        }
    }

    /**
     * Update CFG scale thumb position
     */
    private fun updateCfgThumbPosition(progress: Int, maxProgress: Int) {
        val layoutParams = binding.cfgThumb.layoutParams as ConstraintLayout.LayoutParams
        // The float division keeps fractional positions. For example, progress 9 of max 18 gives
        // 0.5. A max of 0 would produce NaN or infinity.
        val bias = progress.toFloat() / maxProgress
        layoutParams.horizontalBias = bias
        binding.cfgThumb.layoutParams = layoutParams
    }
}
