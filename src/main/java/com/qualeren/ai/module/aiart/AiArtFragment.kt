/*
 * Drives the AI art home screen: it binds the prompt box, the batch buttons and the inspiration
 * strip to AiArtViewModel, and turns clicks into dialogs whose answers come back through child
 * fragment result listeners keyed by each dialog's request key. On view creation it wires the
 * listeners, starts collectors under repeatOnLifecycle(STARTED), then asks the view model to fetch
 * everything. The prompt box is rebuilt from the typed prompt plus the selected inspiration's
 * prompt, and is recoloured when sensitive words arrive. A text watcher toggles the cover, the
 * lighting view and its looping alpha animation, and that animator outlives each view, so it is
 * retargeted on creation and released on destroy.
 */
package com.qualeren.ai.module.aiart

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.common.Status
import com.qualeren.ai.module.aiart.adapter.AiArtInspirationSummaryAdapter
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.dialog.AdvancedSettingsDialog
import com.qualeren.ai.module.aiart.dialog.AiArtGenerateDialog
import com.qualeren.ai.module.aiart.dialog.AiArtListInspirationPreviewDialog
import com.qualeren.ai.module.aiart.dialog.AiArtStyleDialog
import com.qualeren.ai.module.aiart.dialog.MysteriousRewardDialog
import com.qualeren.ai.module.aiart.dialog.PromptHistoryDialog
import com.qualeren.ai.module.aiart.viewmodel.AiArtViewModel
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.view.dialog.LimitUseDialog
import com.qualeren.art.ai.R
import com.telsavio.handler.handler.RewardedAdHandler
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import overdrawn.FragmentAiArtBinding

class AiArtFragment : Fragment() {

    companion object {
        fun newInstance() = AiArtFragment()
    }

    /**
     * Assigned in onCreateView and replaced each time the view is recreated; reading it before the
     * first inflate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAiArtBinding

    /**
     * Scoped to the fragment rather than its view, so selections and counts survive view
     * destruction and are shown again on the next view.
     */
    val viewModel: AiArtViewModel by viewModels()

    /** The home strip of inspiration categories. */
    val inspirationsAdapter = AiArtInspirationSummaryAdapter()

    /** Runs the lighting sweep over the prompt box while it holds text. */
    private val lightingAnimator: ValueAnimator by lazy {
        // Pulses alpha between 0.4 and 1 over 1.2 s each way, reversing until cancelled; the lazy
        // block captures whichever binding exists at first access.
        ObjectAnimator.ofFloat(binding.lightingAnim, View.ALPHA, 0.4f, 1f).apply {
            duration = 1200L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    }

    /**
     * Gives PromptTextWatcher access to the private animator.
     */
    fun animatorOf(): ValueAnimator = lightingAnimator

    /** Selects the style with this id once the styles are loaded; an unknown id changes nothing. */
    fun selectStyle(styleId: String) {
        viewModel.findStyle(styleId)?.let { viewModel.selectStyle(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAiArtBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvInspirations.adapter = inspirationsAdapter
        // The lazy animator lives as long as the fragment, so after a view is recreated it must be
        // pointed at the new binding's view rather than the destroyed one.
        lightingAnimator.setTarget(binding.lightingAnim)
        inspirationsAdapter.setOnInspirationClickListener { list, inspiration ->
            // The preview pages only through non-reward items, as the category lists' preview does.
            if (inspiration.isReward) showMysteriousReward()
            else showInspirationPreview(list.filterNot { it.isReward }, inspiration)
        }
        binding.etPrompt.addTextChangedListener(PromptTextWatcher(binding, this))
        binding.etPrompt.setOnClickListener { showGenerateDialog() }
        binding.generate.setOnClickListener { showGenerateDialog() }
        binding.add.setOnClickListener { viewModel.addBatchProduction() }
        binding.reduce.setOnClickListener { viewModel.reduceBatchProduction() }
        binding.promptGenerator.setOnClickListener { RandomGuideInspirationProvider(this).invoke() }
        binding.selectStyle.setOnClickListener {
            AiArtStyleDialog.newInstance(viewModel.txt2ImgStyleSelectedFlow.value?.styleId).show(childFragmentManager, null)
        }
        binding.promptHistory.setOnClickListener { PromptHistoryDialog.newInstance().show(childFragmentManager, null) }
        binding.selectPhoto.setOnClickListener {
            AdvancedSettingsDialog.newInstance(
                viewModel.resolveSelectedInspiration(), viewModel.imageToImgMediaFlow.value, viewModel.selectedRatioFlow.value,
                viewModel.primaryScale, viewModel.secondaryScale, viewModel.selectedIndex, viewModel.imageToImgNegativePromptFlow.value
            ).show(childFragmentManager, null)
        }
        // Tied to viewLifecycleOwner, so these listeners drop with the view and are registered
        // again for each new view.
        childFragmentManager.setFragmentResultListener(AiArtStyleDialog.REQUEST_KEY, viewLifecycleOwner, StyleIdResultListener(this))
        childFragmentManager.setFragmentResultListener(PromptHistoryDialog.REQUEST_KEY, viewLifecycleOwner, PromptHistoryResultListener(this))
        childFragmentManager.setFragmentResultListener(AdvancedSettingsDialog.RESULT_KEY_AI_ART_SETTINGS, viewLifecycleOwner, LocalMediaResultListener(this))
        viewLifecycleOwner.lifecycleScope.launch {
            // Each child below is cancelled when the view falls below STARTED and launched again
            // on return, so every collector starts over with the flows' current values.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { StyleListCollector(this@AiArtFragment).run() }
                launch { InspirationListCollector(this@AiArtFragment).run() }
                launch { InitDataCountCollector(this@AiArtFragment).run() }
                launch { InitDataEventCollector(this@AiArtFragment).run() }
                launch { collectPrompts() }
                launch { collectHighlightWords() }
                launch { viewModel.txt2ImgStyleSelectedFlow.collect { binding.styleName.text = it?.name ?: "" } }
            }
        }
        // Runs on every view creation; the collectors above begin only once the view reaches
        // STARTED, which is after this call.
        viewModel.fetchAll()
    }

    override fun onDestroyView() {
        // Cancelling and clearing the target leaves the fragment-lived animator holding no
        // reference to the destroyed view.
        if (lightingAnimator.isRunning) lightingAnimator.cancel()
        lightingAnimator.setTarget(null)
        super.onDestroyView()
    }

    /** Opens the create panel with the chosen inspiration, the typed prompt and the settings. */
    private fun showGenerateDialog() {
        // Every value is read once at click time, so changes made while the dialog is open do not
        // reach it.
        AiArtGenerateDialog.newInstance(
            inspiration = viewModel.resolveSelectedInspiration(),
            customPrompt = viewModel.imageToImgSearchPromptFlow.value,
            media = viewModel.imageToImgMediaFlow.value,
            radioItem = viewModel.selectedRatioFlow.value,
            denosingStrength = viewModel.primaryScale,
            cfgScale = viewModel.secondaryScale,
            samplingSteps = viewModel.selectedIndex,
            negativePrompt = viewModel.imageToImgNegativePromptFlow.value,
        ).show(childFragmentManager, AiArtGenerateDialog::class.simpleName)
    }


    /**
     * 设置灵感的点击预览弹框
     */
    private fun showInspirationPreview(list: List<AiArtInspiration>, inspiration: AiArtInspiration) {
        // indexOf compares with equals; if the tapped item is not in the given list, the preview
        // opens at the first page.
        val selectedPosition = list.indexOf(inspiration).takeIf { it != -1 } ?: 0
        val dialog = AiArtListInspirationPreviewDialog.newInstance(list.toTypedArray(), selectedPosition, "page_level")
        dialog.apply {
            // A choice in the preview becomes the selected inspiration, which reaches the prompt
            // box through collectPrompts.
            onSelected = {
                viewModel.selectInspiration(it)
            }
        }
        dialog.show(childFragmentManager, null)
    }

    /**
     * The reward tile: draws one of the reward inspirations and offers it in the reward dialog; its
     * Generate (after a rewarded ad, for a user who is not VIP, when one is ready) shows the
     * reward's pictures on the generating screen.
     */
    private fun showMysteriousReward() {
        // Nothing opens when the view model has no reward to draw.
        val reward = viewModel.pickRandomInspiration() ?: return
        // Opens the generating screen with the reward's prompt, the default ratio, its style and
        // its pictures, with the sensitive-word check turned off.
        val generate = {
            startActivity(AiArtGenerateActivity.createIntent(
                requireContext(), reward.prompt, RadioItem.defaultItem(), reward.styleId, null, null, null, null,
                reward.contentTagId, reward.isNsfw, true, reward.rewardImages.toTypedArray(),
                selectedPrompt = reward.prompt, selectedStyleId = reward.relationStyleId, checkSensitive = false
            ))
        }
        // Registered again on every tap under the same key; the Fragment result API keeps one
        // listener per key, so the newest registration, holding the latest drawn reward, is the
        // one that answers.
        childFragmentManager.setFragmentResultListener(MysteriousRewardDialog.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            if (result.getBoolean(MysteriousRewardDialog.RESULT_KEY)) {
                // A non-VIP user with a rewarded ad ready goes through LimitUseDialog, whose
                // continue callback runs generate; VIP users, or anyone with no ad ready, generate
                // at once.
                if (!VipInfoManager.getInstance().isVip() && RewardedAdHandler.isAnyReady(requireContext())) {
                    LimitUseDialog.newInstance("ad_scenes_txt2img_limit_count", "").apply { setOnContinue(generate) }
                        .show(childFragmentManager, null)
                } else {
                    generate()
                }
            }
        }
        MysteriousRewardDialog.newInstance().show(childFragmentManager, null)
    }

    /**
     * Only afterTextChanged acts, and it keys every change off whether the whole text is blank.
     */
    class PromptTextWatcher(private val binding: FragmentAiArtBinding, private val fragment: AiArtFragment) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Whitespace counts as blank: "   " shows the cover, hides the lighting view and stops
            // the pulse.
            binding.bgGenerateCover.visibility = if (s?.toString().isNullOrBlank()) View.VISIBLE else View.GONE
            binding.lightingAnim.visibility = if (s?.toString().isNullOrBlank()) View.GONE else View.VISIBLE
            if (s?.toString().isNullOrBlank()) {
                if (fragment.animatorOf().isRunning) {
                    fragment.animatorOf().cancel()
                }
            } else {
                // The isRunning check keeps repeated keystrokes from restarting the pulse from its
                // first frame.
                if (!fragment.animatorOf().isRunning) {
                    fragment.animatorOf().start()
                }
            }
        }
    }

    private suspend fun collectRadioItems() {
        viewModel.selectedRatioFlow.collect{

        }
    }

    private suspend fun collectLocalMedia() {
        viewModel.imageToImgMediaFlow.collect {

        }
    }

    private suspend fun collectInspirationResult() {
        // On success the first returned inspiration is selected; a null or empty list, or any
        // other status, leaves the selection unchanged.
        viewModel.guideInspirationsStateFlow.collect {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.firstOrNull()?.let { inspiration -> viewModel.selectInspiration(inspiration) }
                }
                else -> Unit
            }
        }
    }

    private suspend fun collectPrompts() {
        // Emits whenever either flow emits, once both have a value; blank parts are dropped before
        // joining. Example: "cat" and a remote prompt "in space" give "cat, in space"; an empty
        // local prompt gives " in space", trimmed to "in space".
        combine(
            viewModel.imageToImgSearchPromptFlow,
            viewModel.selectedInspirationFlow
        ) { local, remote ->
            listOf(
                local,
                " ${remote.prompt}"
            ).filter {
                it.isNotBlank()
            }.joinToString(",").trim()
        }.collect {
            // Scrolling to the top first keeps the start of the new prompt in view; setText also
            // fires PromptTextWatcher.
            binding.etPrompt.scrollTo(0, 0)
            binding.etPrompt.setText(it)
        }
    }

    private suspend fun collectHighlightWords() {
        viewModel.sensitiveWordsStateFlow.collect { words ->
            // Colour the first occurrence of each word in the prompt
            val text = binding.etPrompt.text.toString()
            val spannable = SpannableString(text)
            for (word in words) {
                val span = ForegroundColorSpan(resources.getColor(R.color.color_FF951F))
                // indexOf is case-sensitive and finds only the first match: with text "red red"
                // and word "red" only characters 0 to 3 are coloured.
                val start = text.indexOf(word)
                if (start != -1) {
                    // With SPAN_EXCLUSIVE_INCLUSIVE, text typed right after a coloured word takes
                    // its colour too.
                    spannable.setSpan(span, start, start + word.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
            // Setting the text fires PromptTextWatcher again, which reapplies the cover and
            // animation state.
            binding.etPrompt.setText(spannable)
        }
    }
}
