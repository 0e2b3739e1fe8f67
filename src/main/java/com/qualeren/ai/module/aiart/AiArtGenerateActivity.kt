/*
 * Receives AI-art generation parameters as intent extras, reads each one lazily with a fallback
 * default, and copies them into AiArtGenerateViewModel in preCreate. Callers build the intent
 * through createIntent or start, which write every parameter under a companion key that the
 * matching lazy property reads back. Nullable numbers use a MIN_VALUE sentinel to come back as
 * null. onCreate turns each navigation destination change in the NavHostFragment into a Firebase
 * Analytics screen_view event, and initViews draws the window edge-to-edge under a transparent
 * status bar.
 */
package com.qualeren.ai.module.aiart

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.PayReport.PageSource
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.module.aiart.viewmodel.AiArtGenerateViewModel
import com.qualeren.art.ai.R
import overdrawn.ActivityAiArtGenerateBinding

class AiArtGenerateActivity : BaseActivity<ActivityAiArtGenerateBinding>() {

    /**
     * Each key is written once in createIntent and read by exactly one lazy property below, so
     * both sides must use the same constant. Only the string value matters, so keys whose value
     * lacks a _key suffix work like the rest.
     */
    companion object {
        private const val PROMPT_KEY = "prompt_key"
        private const val NEGATIVE_PROMPT_KEY = "negative_prompt_key"
        private const val CONTENT_LABEL_ID_KEY = "content_label_id_key"
        private const val RATIO_KEY = "ratio_key"
        private const val STYLE_ID_KEY = "style_id_key"
        private const val IS_FAKE_KEY = "is_fake_key"
        private const val CHECK_SENSITIVE_KEY = "check_sensitive"
        private const val DENOSING_STRENGTH_KEY = "denosing_strength_key"
        private const val CFG_SCALE_KEY = "cfg_scale_key"
        private const val SAMPLING_STEPS_KEY = "sampling_steps_key"
        private const val LOCAL_MEDIA_KEY = "local_media_key"
        private const val IS_NSFW_KEY = "is_nsfw_key"
        private const val IMAGES_RESULT_KEY = "images_result"
        private const val CUSTOM_PROMPT_KEY = "custom_prompt_key"
        private const val SELECTED_PROMPT_KEY = "selected_prompt_key"
        private const val SELECTED_STYLE_ID_KEY = "selected_style_id_key"
        private const val BATCH_PRODUCTION_KEY = "batch_production"
        private const val CALCULATE_MULTI_BATCH_PRODUCTION_KEY = "calculate_multi_batch_production"
        private const val PAGE_SOURCE_KEY = "page_source"

        /**
         * Writes every argument as an extra, defaults included, so an intent built here always
         * carries all nineteen keys and none of the reader fallbacks below apply to it.
         */
        fun createIntent(
            context: Context,
            prompt: String,
            ratio: RadioItem,
            styleId: String,
            denosingStrength: Double?,
            cfgScale: Double?,
            samplingSteps: Int?,
            localMedia: LocalMedia?,
            contentLabelId: String,
            isNsfw: Int,
            isFake: Boolean = false,
            images: Array<String> = emptyArray(),
            customPrompt: String = "",
            selectedPrompt: String = "",
            selectedStyleId: String = "",
            checkSensitive: Boolean = true,
            batchProduction: Int = 1,
            @PageSource pageSource: String = "home_page",
            negativePrompt: String = "",
            calculateMultiBatchProduction: Boolean = true
        ): Intent = Intent(context, AiArtGenerateActivity::class.java).apply {
            putExtra(PROMPT_KEY, prompt)
            putExtra(NEGATIVE_PROMPT_KEY, negativePrompt)
            putExtra(RATIO_KEY, ratio)
            putExtra(STYLE_ID_KEY, styleId)
            // The three nullable numbers go in boxed; a null is stored as a null entry, which
            // getDoubleExtra and getIntExtra treat like a missing key and answer with their
            // MIN_VALUE default.
            putExtra(DENOSING_STRENGTH_KEY, denosingStrength)
            putExtra(CFG_SCALE_KEY, cfgScale)
            putExtra(SAMPLING_STEPS_KEY, samplingSteps)
            putExtra(LOCAL_MEDIA_KEY, localMedia)
            putExtra(CONTENT_LABEL_ID_KEY, contentLabelId)
            putExtra(IS_NSFW_KEY, isNsfw)
            putExtra(IS_FAKE_KEY, isFake)
            putExtra(IMAGES_RESULT_KEY, images)
            putExtra(CUSTOM_PROMPT_KEY, customPrompt)
            putExtra(SELECTED_PROMPT_KEY, selectedPrompt)
            putExtra(SELECTED_STYLE_ID_KEY, selectedStyleId)
            putExtra(CHECK_SENSITIVE_KEY, checkSensitive)
            putExtra(BATCH_PRODUCTION_KEY, batchProduction)
            putExtra(PAGE_SOURCE_KEY, pageSource)
            putExtra(CALCULATE_MULTI_BATCH_PRODUCTION_KEY, calculateMultiBatchProduction)
        }

        /**
         * Uses the destination label as both screen_name and screen_class; a destination with a
         * null label logs no event at all.
         */
        private fun logScreenView(
            firebaseAnalytics: FirebaseAnalytics,
            controller: NavController,
            destination: NavDestination,
            extras: Bundle?
        ) {
            destination.label?.toString()?.let { screenName ->
                firebaseAnalytics.logEvent(
                    "screen_view",
                    bundleOf(
                        "screen_name" to screenName,
                        "screen_class" to screenName
                    )
                )
            }
        }

        /**
         * Passes every argument by name to createIntent and starts the activity from the given
         * context.
         */
        fun start(
            context: Context,
            prompt: String,
            ratio: RadioItem,
            styleId: String,
            denosingStrength: Double?,
            cfgScale: Double?,
            samplingSteps: Int?,
            localMedia: LocalMedia?,
            contentLabelId: String,
            isNsfw: Int,
            isFake: Boolean = false,
            images: Array<String> = emptyArray(),
            customPrompt: String = "",
            selectedPrompt: String = "",
            selectedStyleId: String = "",
            checkSensitive: Boolean = true,
            batchProduction: Int = 1,
            @PageSource pageSource: String = "home_page",
            negativePrompt: String = "",
            calculateMultiBatchProduction: Boolean = true

        ) {
            val intent = createIntent(
                context = context,
                prompt = prompt,
                ratio = ratio,
                styleId = styleId,
                denosingStrength = denosingStrength,
                cfgScale = cfgScale,
                samplingSteps = samplingSteps,
                localMedia = localMedia,
                contentLabelId = contentLabelId,
                isNsfw = isNsfw,
                isFake = isFake,
                images = images,
                customPrompt = customPrompt,
                selectedPrompt = selectedPrompt,
                selectedStyleId = selectedStyleId,
                checkSensitive = checkSensitive,
                batchProduction = batchProduction,
                pageSource = pageSource,
                negativePrompt = negativePrompt,
                calculateMultiBatchProduction = calculateMultiBatchProduction
            )
            context.startActivity(intent)
        }
    }

    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * while the lazy extras below are read again from the same intent.
     */
    private val viewModel: AiArtGenerateViewModel by viewModels()
    /**
     * String extras fall back to an empty string when absent, so the view model never receives
     * null for them.
     */
    private val prompt by lazy {
        intent.getStringExtra(PROMPT_KEY) ?: ""
    }
    private val negativePrompt by lazy {
        intent.getStringExtra(NEGATIVE_PROMPT_KEY) ?: ""
    }
    private val ratio by lazy {
        // RadioItem travels as a Serializable. A missing extra, or one of another type, falls back
        // to RadioItem.defaultItem() instead of failing.
        intent.getSerializableExtra(RATIO_KEY) as? RadioItem ?: RadioItem.defaultItem()
    }
    private val styleId by lazy {
        intent.getStringExtra(STYLE_ID_KEY) ?: ""
    }
    val contentLabelId by lazy {
        intent.getStringExtra(CONTENT_LABEL_ID_KEY) ?: ""
    }
    /**
     * contentLabelId, isNsfw and images are public and are not copied in preCreate; they are
     * reachable only through these properties. A missing isNsfw reads as 0.
     */
    val isNsfw by lazy { intent.getIntExtra(IS_NSFW_KEY, 0) }
    private val batchProduction by lazy { intent.getIntExtra(BATCH_PRODUCTION_KEY, 1) }
    private val isFake by lazy { intent.getBooleanExtra(IS_FAKE_KEY, false) }
    /**
     * createIntent defaults this to true, but an intent that lacks the extra reads false here.
     */
    private val checkSensitive by lazy { intent.getBooleanExtra(CHECK_SENSITIVE_KEY, false) }
    val images by lazy { intent.getStringArrayExtra(IMAGES_RESULT_KEY) ?: emptyArray() }
    private val customPrompt by lazy {
        intent.getStringExtra(CUSTOM_PROMPT_KEY) ?: ""
    }
    private val selectedPrompt by lazy {
        intent.getStringExtra(SELECTED_PROMPT_KEY) ?: ""
    }
    private val selectedStyleId by lazy {
        intent.getStringExtra(SELECTED_STYLE_ID_KEY) ?: ""
    }
    /**
     * Same fallback as createIntent's default, so an absent page source and the default one look
     * identical.
     */
    private val pageSource by lazy {
        intent.getStringExtra(PAGE_SOURCE_KEY) ?: "home_page"
    }
    private val calculateMultiBatchProduction by lazy {
        intent.getBooleanExtra(CALCULATE_MULTI_BATCH_PRODUCTION_KEY, true)
    }


    // MIN_VALUE marks an extra that was not passed
    private val denosingStrength by lazy {
        // Double.MIN_VALUE is the smallest positive double, not the most negative, so 0.75 stays
        // 0.75 and an absent or null extra gives null, but an argument of exactly MIN_VALUE also
        // reads back as null.
        val value = intent.getDoubleExtra(DENOSING_STRENGTH_KEY, Double.MIN_VALUE)
        if (value == Double.MIN_VALUE) null else value
    }
    private val cfgScale by lazy {
        val value = intent.getDoubleExtra(CFG_SCALE_KEY, Double.MIN_VALUE)
        if (value == Double.MIN_VALUE) null else value
    }
    private val samplingSteps by lazy {
        // Same sentinel scheme for the int: an absent or null extra gives null, and an argument of
        // exactly Int.MIN_VALUE does too.
        val value = intent.getIntExtra(SAMPLING_STEPS_KEY, Int.MIN_VALUE)
        if (value == Int.MIN_VALUE) null else value
    }
    /**
     * Reads the extra as a plain Parcelable and then safe-casts it, so an absent extra or one of
     * another class gives null instead of throwing.
     */
    private val localMedia by lazy { intent.getParcelableExtra<Parcelable>(LOCAL_MEDIA_KEY) as? LocalMedia }

    override fun createBinding(): ActivityAiArtGenerateBinding =
        ActivityAiArtGenerateBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The cast throws ClassCastException if the fragment with id fragmentContainer is not a
        // NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // NavController calls this listener for the current destination, if there is one, and
        // again after every navigation.
        navHostFragment.navController.addOnDestinationChangedListener { controller, destination, extras ->
            logScreenView(firebaseAnalytics, controller, destination, extras)
        }
    }

    override fun initViews() {
        // With decor fitting turned off, content extends under the status and navigation bars, so
        // layouts must apply insets themselves; the transparent color lets that content show
        // through.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Each assignment is this class's first read of the lazy property, so the intent is parsed
     * here. Extras are paired with view model fields by this list, not by name: denosingStrength
     * lands in viewModel.ratio, styleId in viewModel.aspectRatio and pageSource in
     * viewModel.sessionId.
     */
    override fun preCreate() {
        super.preCreate()
        // pass the launch arguments to the view model
        viewModel.isLoading = isFake
        viewModel.isSelected = checkSensitive
        viewModel.batchSize = batchProduction
        viewModel.radioItem = ratio
        viewModel.ratio = denosingStrength
        viewModel.hdScale = cfgScale
        viewModel.hdLevel = samplingSteps
        viewModel.localMedia = localMedia
        viewModel.prompt = prompt
        viewModel.promptStyle = negativePrompt
        viewModel.modelName = customPrompt
        viewModel.taskId = selectedPrompt
        viewModel.requestId = selectedStyleId
        viewModel.aspectRatio = styleId
        viewModel.sessionId = pageSource
        viewModel.canSave = calculateMultiBatchProduction
    }

    /**
     * Left empty; every input arrives through the intent and reaches the view model in preCreate.
     */
    override fun initData() {}
}
