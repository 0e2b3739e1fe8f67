/*
 * Shows a full-width, bottom-anchored dialog where the user tunes image-generation parameters: an
 * optional reference image, a denoising slider shown as image similarity, CFG scale, sampling
 * steps, an aspect ratio and a negative prompt. Starting values come from the arguments written by
 * newInstance and fall back to the fields of the passed AiArtInspiration. Three LinearMapper
 * instances turn them into slider progress, and Done turns the progress back and publishes it as a
 * fragment result under RESULT_KEY_AI_ART_SETTINGS. All three sliders are disabled for non-VIP
 * users, and touches on the cover views send those users to the purchase screen. Each change
 * refreshes the reset icon by comparing the current state with the inspiration defaults.
 */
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
import com.qualeren.ai.base.cloud.CloudConfigManager
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.Text2ImgAdvancedReport
import com.qualeren.ai.base.utils.isThrottled
import com.bumptech.glide.Glide
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.module.aiart.adapter.AiArtSizeAdapter
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.media.MediaActivity
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.util.LinearMapper
import com.qualeren.ai.util.PermissionNames
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.view.SpaceItemDecoration
import com.qualeren.ai.view.dialog.GuideDialog
import com.qualeren.ai.view.dialog.PermissionDeniedDialog
import com.qualeren.art.ai.R
import com.bribeza.base.util.lock
import kotlinx.coroutines.launch
import overdrawn.DialogAdvancedSettingsBinding

/**
 * Advanced settings dialog for AI art generation.
 * Allows users to adjust denoising strength, CFG scale, sampling steps, and negative prompt.
 */
class AdvancedSettingsDialog : BaseDialogFragment<DialogAdvancedSettingsBinding>() {

    /**
     * These keys name both the arguments written by newInstance and the entries of the result
     * bundle written on Done, so a caller reads the result with the same constants.
     */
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
            // Every parameter is stored even when null. bundleOf writes a null entry,
            // Bundle.getDouble and getInt return their default for it, so a null number reaches
            // the sentinel check in the lazy properties and becomes null again.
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

    /**
     * These are mutable copies of the arguments. initViews fills them, and then the media picker,
     * the aspect-ratio list, the negative prompt dialog and reset change them. Done writes
     * whatever they hold at that moment into the result.
     */
    private var localMedia: LocalMedia? = null
    private var radioItem: RadioItem? = null
    private var negativePrompt: String? = null
    private val radioAdapter by lazy { AiArtSizeAdapter() }

    /**
     * Current AI art inspiration with default parameters
     */
    private val inspiration: AiArtInspiration? by lazy {
        // This is read lazily on first use, so arguments must already be set. When it is missing,
        // the slider setup in loadData, the hasChanges comparison and the reset sync all skip
        // without error.
        arguments?.getParcelable("inspiration")
    }

    private val denoisingStrengthValue: Double? by lazy {
        // Double.MIN_VALUE marks "not provided": getDouble returns it for an absent or null entry,
        // and takeIf turns it into null so loadData falls back to the inspiration value. A caller
        // passing exactly Double.MIN_VALUE is treated the same way.
        arguments?.getDouble(KEY_DENOISING_STRENGTH, Double.MIN_VALUE).takeIf { it != Double.MIN_VALUE }
    }

    private val cfgScaleValue: Double? by lazy {
        arguments?.getDouble(KEY_CFG_SCALE, Double.MIN_VALUE).takeIf { it != Double.MIN_VALUE }
    }

    private val samplingStepsValue: Int? by lazy {
        // This uses the same sentinel scheme, with Int.MIN_VALUE for the step count.
        arguments?.getInt(KEY_SAMPLING_STEPS, Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE }
    }

    /**
     * One detector serves all three cover views. onDown returns true for every touch, which makes
     * the cover claim the whole gesture, so the touch never reaches the seekbar beneath. Only
     * non-VIP users are sent to the purchase screen, with the source "text2img_premium_setting".
     */
    private val vipGestureDetector by lazy {
        GestureDetector(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    if (!VipInfoManager.getInstance().isVip()) {
                        PurchaseActivity.start(requireActivity(), "text2img_premium_setting")
                    }
                    return true
                }
            },
        )
    }

    /**
     * This is registered as a property initializer because the Activity Result API requires
     * registration before the fragment is created. Only RESULT_OK with a non-null "local_media"
     * extra replaces the image; a cancelled pick keeps the current one.
     */
    private val mediaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val localMedia = it.data?.getParcelableExtra<LocalMedia>("local_media")
            if (localMedia != null) {
                updateLocalMedia(localMedia)
            }
        }
    }

    /**
     * This maps denoising strength 0..1 to progress 0..100. The slider shows similarity, which is
     * 1 minus strength, so every conversion inverts it. With linear interpolation, strength 0.3
     * becomes toOutput(0.7) = 70, the label shows 70%, and Done computes toInput(100 − 70) = 0.3.
     */
    private val denoisingMapper = LinearMapper(0.0, 1.0, 0.0, 100.0)
    /**
     * This maps CFG 3..12 to progress 0..18, so each progress step is 0.5. CFG 7.5 becomes
     * progress 9, and progress 10 reads back as 8.0.
     */
    private val cfgScaleMapper = LinearMapper(3.0, 12.0, 0.0, 18.0)
    /**
     * This maps steps 10..30 to progress 0..10, so each progress step is two sampling steps and 20
     * steps is progress 5. An odd count such as 25 maps to 7.5, which toInt truncates to 7, and
     * Done then returns 24.
     */
    private val samplingStepsMapper = LinearMapper(10.0, 30.0, 0.0, 10.0)

    override fun createBinding(): DialogAdvancedSettingsBinding {
        return DialogAdvancedSettingsBinding.inflate(layoutInflater)
    }


    /**
     * Copies the arguments into the mutable fields and wires every listener. The similarity slider
     * starts in the disabled style; only updateLocalMedia with a non-null image switches it back.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // Extract parameters from arguments
        localMedia = arguments?.getParcelable(KEY_LOCAL_MEDIA)
        // The safe cast, together with getSerializable returning null for an entry not stored as
        // Serializable, leaves radioItem null instead of throwing.
        radioItem = arguments?.getSerializable(KEY_RADIO_ITEM) as? RadioItem
        negativePrompt = arguments?.getString(KEY_NEGATIVE_PROMPT)

        Text2ImgAdvancedReport.logAction(0)
        initTouchListeners()

        setDenoisingEnabled(false)

        // Initialize negative prompt
        binding.negativePromptInput.setText(negativePrompt)

        // Set up close button click listeners
        listOf(binding.close, binding.cancel).forEach {
            // The safe call allows for a binding where one of these views is nullable. The
            // throttled listener set here on close is replaced by the plain one assigned further
            // down, because a view keeps only its last click listener.
            it?.setOnClickListener { view ->
                if (view.isThrottled()) return@setOnClickListener
                dismissAllowingStateLoss()
            }
        }

        // The reference-image flow runs in this order: throttle, report, storage permission check,
        // then the MediaActivity picker. Its result comes back through mediaLauncher.
        binding.referenceImageContainer.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            Text2ImgAdvancedReport.logAction(1, "add_image")
            checkStoragePermission {
                activity?.also {
                    mediaLauncher.launch(MediaActivity.createIntent(it))
                }
            }
        }

        binding.ratioRecyclerView.adapter = radioAdapter
        // This converts 5dp to pixels, adding 0.5 before truncation to round. For example, density
        // 2.75 gives 14.25, which becomes 14 px. Resources.getSystem uses the system display
        // metrics rather than this fragment's context.
        binding.ratioRecyclerView.addItemDecoration(
            SpaceItemDecoration((5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0)
        )

        // Disable sliders for non-VIP users
        if (!VipInfoManager.getInstance().isVip()) {
            // A disabled seekbar ignores touches. For these users the cover views set up in
            // initTouchListeners receive the taps and route them to the purchase screen.
            binding.imageSimilaritySeekBar.isClickable = false
            binding.imageSimilaritySeekBar.isEnabled = false
            binding.cfgScaleSeekBar.isClickable = false
            binding.cfgScaleSeekBar.isEnabled = false
            binding.samplingStepsSeekBar.isClickable = false
            binding.samplingStepsSeekBar.isEnabled = false
            lock(binding.imageSimilaritySeekBarCover)
            lock(binding.cfgScaleSeekBarCover)
            lock(binding.samplingStepsSeekBarCover)
        }

        // Set up seekbar change listeners
        binding.imageSimilaritySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This callback also runs for programmatic changes from loadData and reset, with
            // fromUser false. So those updates refresh the label, thumb and reset icon and also
            // trigger the report call. Setting a progress equal to the current one does not call
            // it.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Text2ImgAdvancedReport.logAction(1, "reward", 1)
                // Here progress maps directly to similarity, not strength: progress 70 gives 0.7
                // and the label "70%".
                val value = denoisingMapper.toInput(progress.toDouble())
                // From 0% to 100%
                binding.imageSimilarityValue.text = "${(value * 100).toInt()}%"

                updateResetIcon()

                // Update thumb position for image similarity
                val thumbParams = binding.imageSimilarityThumb.layoutParams as ConstraintLayout.LayoutParams
                // horizontalBias slides the separate thumb view between its constraints. For
                // example, progress 25 of max 100 gives 0.25.
                thumbParams.horizontalBias = progress.toFloat() / binding.imageSimilaritySeekBar.max
                binding.imageSimilarityThumb.layoutParams = thumbParams
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.cfgScaleSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Text2ImgAdvancedReport.logAction(1, "cfg_scale", 1)
                // Map progress [0, 18] to range [3, 12]
                val cfgValue = cfgScaleMapper.toInput(progress.toDouble())
                // The label shows the raw Double, so progress 9 displays "7.5" and progress 10
                // displays "8.0".
                binding.cfgScaleValue.text = cfgValue.toString()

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
                Text2ImgAdvancedReport.logAction(1, "sampling_steps", 1)
                // Map progress [0, 10] to range [10, 30]
                val stepsValue = samplingStepsMapper.toInput(progress.toDouble())
                // The label shows a Double here too, so 20 steps appears as "20.0".
                binding.samplingStepsValue.text = stepsValue.toString()
                updateResetIcon()

                // Update thumb position for sampling steps
                val stepsParams = binding.samplingStepsThumb.layoutParams as ConstraintLayout.LayoutParams
                stepsParams.horizontalBias = progress.toFloat() / binding.samplingStepsSeekBar.max
                binding.samplingStepsThumb.layoutParams = stepsParams
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // Set up button click listeners
        binding.reset.setOnClickListener {
            // Despite its name, this restores the image, the prompt and all three sliders. It
            // resets to the inspiration defaults, not to override values passed in the arguments.
            clearNegativePrompt()
        }

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.done.setOnClickListener {
            Text2ImgAdvancedReport.logAction(1, "save")
            // Calculate actual values from progress
            val denoisingValue = denoisingMapper.toInput(100.0 - binding.imageSimilaritySeekBar.progress)
            val cfgValue = cfgScaleMapper.toInput(binding.cfgScaleSeekBar.progress.toDouble())
            // toInt truncates any fraction left by the mapping.
            val stepsValue = samplingStepsMapper.toInput(binding.samplingStepsSeekBar.progress.toDouble()).toInt()

            // The bundle goes to the listener registered for this key on this dialog's parent
            // manager. After a reset, negativePrompt is "" rather than null.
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

            // Unlike dismissAllowingStateLoss, dismiss commits normally and throws if the host
            // state is already saved.
            dismiss()
        }

        binding.deletePhoto.setOnClickListener {
            // Removing the image also switches the similarity slider to the disabled style and
            // hides its container.
            updateLocalMedia(null)
        }

        // Set up negative prompt button listeners
        binding.negativePromptInputClickView.setOnClickListener {
            if (VipInfoManager.getInstance().isVip())
                // Only VIP users get the editor, hosted in this fragment's childFragmentManager.
                // Other users go to the purchase screen with the source "txt2img_negative_prompt".
                NegativePromptDialog.newInstance(negativePrompt)
                    .apply {
                        show(this@AdvancedSettingsDialog.childFragmentManager, null)
                        // Inside apply the receiver is the new NegativePromptDialog. The listener
                        // therefore registers on that dialog's parent manager, this fragment's
                        // childFragmentManager, with the dialog as lifecycle owner. That is why
                        // this fragment's members need the explicit this@AdvancedSettingsDialog
                        // qualifier.
                        setFragmentResultListener("negativePromptRequest") { _, result ->
                            this@AdvancedSettingsDialog.negativePrompt = result.getString(KEY_NEGATIVE_PROMPT)
                            this@AdvancedSettingsDialog.binding.negativePromptInput.setText(
                                this@AdvancedSettingsDialog.negativePrompt
                            )
                            updateResetIcon()
                        }
                    }
            else
                PurchaseActivity.start(it.context, "txt2img_negative_prompt")
        }

        // Set up info button listeners
        binding.negativePromptTips.setOnClickListener {
            val title = getString(R.string.ai_art_negative_prompt)
            val message = getString(R.string.ai_art_negative_prompt_guide)
            // Each info button opens a GuideDialog in the child manager with its own title and
            // message pair.
            GuideDialog.newInstance(title, message).show(childFragmentManager, null)
        }

        binding.imageSimilarityTips.setOnClickListener {
            val title = getString(R.string.image_strength)
            val message = getString(R.string.ai_art_image_similarity_guide)
            GuideDialog.newInstance(title, message).show(childFragmentManager, null)
        }

        binding.cfgScaleTips.setOnClickListener {
            val title = getString(R.string.ai_art_cfg_scale)
            val message = getString(R.string.ai_art_cfg_scale_guide)
            GuideDialog.newInstance(title, message).show(childFragmentManager, null)
        }

        binding.samplingStepsTips.setOnClickListener {
            val title = getString(R.string.ai_art_sampling_steps)
            val message = getString(R.string.ai_art_guide_advanced_section3_text)
            GuideDialog.newInstance(title, message).show(childFragmentManager, null)
        }
    }

    /**
     * Applies the stored image state and sets the sliders from the argument overrides or the
     * inspiration defaults. It also fills the aspect-ratio list and tracks the user's choice.
     */
    override fun loadData() {
        updateLocalMedia(localMedia)

        // The progress assignments run on the main thread through lifecycleScope. Each one
        // triggers the seekbar listeners above, which initialise the labels and thumb positions.
        lifecycleScope.launch {
            inspiration?.also {
                // Set initial values for sliders
                binding.imageSimilaritySeekBar.progress = denoisingMapper.toOutput(
                    1 - (denoisingStrengthValue ?: it.denoisingStrength)
                ).toInt()
                binding.cfgScaleSeekBar.progress = cfgScaleMapper.toOutput(
                    cfgScaleValue ?: it.cfgScale
                ).toInt()
                binding.samplingStepsSeekBar.progress = samplingStepsMapper.toOutput(
                    (samplingStepsValue ?: it.steps).toDouble()
                ).toInt()
            }
        }

        // The ratios come from the cloud config. The saved item is selected in the submit
        // callback, after the new list is in place.
        radioAdapter.submitList(CloudConfigManager.config.aspectRatio.txt2img) {
            radioAdapter.selectRadio(radioItem)
        }
        // The latest choice is kept only in memory and reaches the caller only through Done.
        radioAdapter.onSizeSelected = {
            radioItem = it
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchListeners() {
        binding.imageSimilaritySeekBarCover.setOnTouchListener { _, event ->
            Text2ImgAdvancedReport.logAction(1, "reward", 0)
            vipGestureDetector.onTouchEvent(event)
        }

        binding.cfgScaleSeekBarCover.setOnTouchListener { _, event ->
            Text2ImgAdvancedReport.logAction(1, "cfg_scale", 0)
            vipGestureDetector.onTouchEvent(event)
        }

        binding.samplingStepsSeekBarCover.setOnTouchListener { _, event ->
            Text2ImgAdvancedReport.logAction(1, "sampling_steps", 0)
            vipGestureDetector.onTouchEvent(event)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start. Turning off decor fitting with a transparent status bar lets
        // the layout draw behind the system bars. Bottom gravity, full screen width, match-parent
        // height and a transparent background leave all visible styling to the layout. Reassigning
        // attributes is what applies the edited parameters to the window.
        dialog?.window?.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            val windowParams = this.attributes
            windowParams.gravity = Gravity.BOTTOM
            windowParams.width = ScreenUtils.getScreenWidth()
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = windowParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter and exit animation style is applied once the view exists.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    /**
     * Has three outcomes: run the block, show the denied dialog, or request the permissions. Both
     * folds start from true, so an empty permission list counts as granted. neverAskAgain is true
     * only when a rationale should be shown for every storage permission; in that case the dialog
     * appears instead of a new request. Denying the request also leads to the dialog.
     */
    private fun checkStoragePermission(granted: () -> Unit) {
        val hasPermissions = PermissionNames.storagePermissions.fold(true) { acc, permission ->
            acc and (ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED)
        }
        val neverAskAgain = PermissionNames.storagePermissions.fold(true) { acc, permission ->
            acc and shouldShowRequestPermissionRationale(permission)
        }
        when {
            hasPermissions -> granted.invoke()
            neverAskAgain -> showStoragePermissionDialog(granted)
            else ->PermissionUtils
                .permission(*PermissionNames.storagePermissions)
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
        // The dialog's positive action runs the same block the caller passed, which for the image
        // picker launches MediaActivity.
        val fragment = PermissionDeniedDialog.newInstance(
            positiveAction = {
                block.invoke()
            },
        )
        // Showing a fragment after the host state is saved throws. Here that failure is caught and
        // only printed.
        kotlin.runCatching {
            fragment.show(childFragmentManager, null)
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Uses the normal reset icon when something differs from the defaults and the grey one
     * otherwise.
     */
    private fun updateResetIcon() {
        val hasChanges = hasChanges()

        binding.reset.setImageResource(
            if (hasChanges) R.drawable.vis_ic_reset
            else R.drawable.vis_ic_reset_gery,
        )
    }

    private fun hasChanges(): Boolean {
        // Returns true when any entry differs from the inspiration defaults, and false when
        // inspiration is null. A blank prompt counts as unchanged, so the "" left by reset reads
        // as default. The comparison ignores argument overrides. For example, with an inspiration
        // CFG of 7.0 (progress 8) and an override of 8.0 (progress 10), the icon is active from
        // the start.
        return inspiration?.run {
            listOf(
                this@AdvancedSettingsDialog.localMedia != null,
                binding.imageSimilaritySeekBar.progress != denoisingMapper.toOutput(1 - denoisingStrength).toInt(),
                binding.cfgScaleSeekBar.progress != cfgScaleMapper.toOutput(cfgScale).toInt(),
                binding.samplingStepsSeekBar.progress != samplingStepsMapper.toOutput(steps.toDouble()).toInt(),
                this@AdvancedSettingsDialog.negativePrompt.isNullOrBlank().not(),
            ).any { it }
        } ?: false
    }

    /**
     * Keeps the image-related state in step in one place: the field, the delete button, the slider
     * style, both containers, the preview and the reset icon. isInvisible keeps the similarity
     * container's space, while isGone removes the add-image container from layout.
     */
    private fun updateLocalMedia(localMedia: LocalMedia?) {
        this@AdvancedSettingsDialog.localMedia = localMedia
        binding.deletePhoto.isVisible = localMedia != null
        setDenoisingEnabled(localMedia != null)

        if (localMedia == null) {
            // Resource id 0 clears the drawable, so no stale preview remains.
            binding.photo.setImageResource(0)
            binding.imageSimilarityContainer.isInvisible = true
            binding.referenceImageContainer.isVisible = true
        } else {
            binding.imageSimilarityContainer.isVisible = true
            binding.referenceImageContainer.isGone = true
            // Glide ties the request to this fragment's lifecycle and loads from originPath.
            Glide.with(this)
                .load(localMedia.originPath)
                .into(binding.photo)
        }
        updateResetIcon()
    }

    private fun setDenoisingEnabled(enabled: Boolean) {
        updateSliderStyle(LABEL_DENOISING_STRENGTH, enabled)
    }

    private fun updateSliderStyle(handle: String, enable: Boolean) {
        // Returns before changing any view when the fragment is detached. A handle matching no
        // branch changes nothing. When enabled, the title and value share one color; when
        // disabled, they get two different colors.
        val context = context ?: return
        when (handle) {
            LABEL_DENOISING_STRENGTH -> {
                with(binding.imageSimilaritySeekBar) {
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
                with(binding.imageSimilarityTitle) {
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
                with(binding.imageSimilarityValue) {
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
                with(binding.cfgScaleTitle) {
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
                with(binding.cfgScaleValue) {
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
                with(binding.samplingStepsTitle) {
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
                with(binding.samplingStepsValue) {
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
        updateLocalMedia(null)
        // This stores an empty string rather than null. hasChanges treats it as unchanged, and
        // Done returns it as is.
        negativePrompt = ""
        binding.negativePromptInput.setText(negativePrompt)
        syncSlidersWithInspiration()
    }

    /**
     * Sync slider values with original inspiration values
     */
    private fun syncSlidersWithInspiration() {
        // Does nothing when inspiration is missing. Each progress change triggers the seekbar
        // listeners, which refresh the labels, thumbs and reset icon.
        inspiration?.let {
            binding.imageSimilaritySeekBar.progress = denoisingMapper.toOutput(
                1 - it.denoisingStrength
            ).toInt()
            binding.cfgScaleSeekBar.progress = cfgScaleMapper.toOutput(it.cfgScale).toInt()
            binding.samplingStepsSeekBar.progress = samplingStepsMapper.toOutput(
                it.steps.toDouble()
            ).toInt()
        }
    }

    /**
     * Update CFG scale thumb position
     */
    private fun updateCfgThumbPosition(progress: Int, maxProgress: Int) {
        val layoutParams = binding.cfgThumb.layoutParams as ConstraintLayout.LayoutParams
        // The bias is progress over max, so 9 of 18 gives 0.5 and centres the thumb view.
        val bias = progress.toFloat() / maxProgress
        layoutParams.horizontalBias = bias
        binding.cfgThumb.layoutParams = layoutParams
    }
}
