/*
 * Shows a full-screen dialog where the user edits a free-text prompt and a set of chosen tag
 * words, then returns both to the caller as a fragment result under RESULT_KEY. Arguments from
 * newInstance fill the text field, with sensitive words highlighted, and seed the activity-scoped
 * PromptInputViewModel. loadData collects that view model's tag, type and loading flows to rebuild
 * the tag chips, the enhance label and the spinner. A soft-keyboard listener registered in
 * onAttach keeps the keyboard and prompt toggles in step with the keyboard's visibility. The
 * combined length of tags and text is capped at 2000 characters on submit.
 */
package com.qualeren.ai.module.aiart.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams.MATCH_PARENT
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.qualeren.art.ai.R
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.report.ClickReport
import com.qualeren.ai.base.utils.TypefaceCache
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.module.aiart.adapter.PromptsPagerAdapter
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.bean.response.SdPromptResponse
import com.qualeren.ai.module.aiart.viewmodel.PromptInputViewModel
import com.qualeren.ai.util.showMessage
import com.bribeza.base.util.hide
import com.bribeza.base.util.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import overdrawn.DialogPromptInputBinding
import overdrawn.PromptTabBinding

/**
 * Results leave this dialog only through setFragmentResult, so callers must listen on RESULT_KEY.
 */
class PromptInputDialog : BaseDialogFragment<DialogPromptInputBinding>() {

    companion object {
        const val ARG_USER_INPUT = "user_input"
        const val ARG_PROMPT = "prompt"
        const val ARG_ORIGIN_INSPIRATION = "originInspiration"
        const val ARG_SENSITIVE_WORDS = "sensitiveWords"
        const val ARG_IS_PROMPT_GENERATOR = "isPromptGenerator"
        /**
         * The result bundle reuses ARG_USER_INPUT for the edited text and ARG_PROMPT for the
         * selected inspiration.
         */
        const val RESULT_KEY: String = "promptInputDialog"

        /**
         * All inputs go into the arguments bundle so they survive recreation; inspiration is the
         * one in use and originInspiration the recorded original, and both are handed to the view
         * model in initViews.
         */
        fun newInstance(
            userInput: String,
            inspiration: AiArtInspiration,
            originInspiration: AiArtInspiration,
            sensitiveWords: Array<String> = arrayOf(),
            isPromptGenerator: Boolean = false
        ): PromptInputDialog {
            val fragment = PromptInputDialog()
            fragment.arguments = bundleOf(
                ARG_USER_INPUT to userInput,
                ARG_PROMPT to inspiration,
                ARG_ORIGIN_INSPIRATION to originInspiration,
                ARG_SENSITIVE_WORDS to sensitiveWords,
                ARG_IS_PROMPT_GENERATOR to isPromptGenerator
            )
            return fragment
        }
    }

    /** 敏感词 */
    internal val sensitiveWords by lazy {
        // Missing arguments give an empty array, so no text is highlighted.
        arguments?.getStringArray(ARG_SENSITIVE_WORDS) ?: arrayOf()
    }

    /** 用户输入的内容 */
    private val userInput by lazy {
        // Both a missing bundle and a missing key fall back to an empty string.
        arguments?.getString(ARG_USER_INPUT, "") ?: ""
    }

    /** 当前正在使用的提示词 */
    private val inspiration by lazy {
        // May be null; it is passed to the view model as is and later compared with the submitted
        // prompt to decide whether to report an edit.
        arguments?.getParcelable<AiArtInspiration>(ARG_PROMPT)
    }

    /** 原始记录的提示词 */
    private val originInspiration by lazy {
        arguments?.getParcelable<AiArtInspiration>(ARG_ORIGIN_INSPIRATION)
    }

    /** 是否为 prompt 生成器模式 */
    private val isPromptGenerator by lazy {
        // When true the dialog opens on the tag panel instead of the keyboard.
        arguments?.getBoolean(ARG_IS_PROMPT_GENERATOR, false) ?: false
    }

    /**
     * Scoped to the host activity, so the view model outlives the dialog; initViews overwrites
     * both inspirations each time the dialog opens.
     */
    internal val viewModel: PromptInputViewModel by activityViewModels()

    /**
     * The tab mediator reads tag names from this adapter's current list, so it must be assigned
     * before the mediator is attached.
     */
    internal lateinit var adapter: PromptsPagerAdapter

    override fun createBinding(): DialogPromptInputBinding = DialogPromptInputBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // 展示关闭按钮
        binding.close.addScaleClick()
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Posted so the opening state is applied after the first layout pass.
        binding.root.post {
            if (!isPromptGenerator) {
                // 展示键盘
                binding.etPrompt.post {
                    binding.etPrompt.requestFocus()
                    KeyboardUtils.showSoftInput()
                }
                binding.etPrompt.postDelayed({
                    binding.etPrompt.requestFocus()
                    KeyboardUtils.showSoftInput()
                }, 500)
                binding.keyboard.isSelected = true
                binding.keyboard.setBackgroundColor(resources.getColor(R.color.color_667EE917))
                binding.keyboard.setImageResource(R.drawable.art_ic_keyboard_white)
            } else {
                // Generator mode simulates a tap on the prompt toggle instead, which flips the
                // prompt container and hides the keyboard when the container becomes visible.
                binding.prompt.performClick()
                binding.prompt.setBackgroundColor(resources.getColor(R.color.color_667EE917))
            }
        }

        // 设置 Tab 数据
        adapter = PromptsPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // Each tab gets a custom view holding the tag name at its position in the adapter list;
        // the indicator inside that view is driven by pageChangeCallback.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val data = adapter.currentList()[position]
            val tabBinding = PromptTabBinding.inflate(layoutInflater, binding.tabLayout, false)
            tabBinding.tagName.text = data.tagName
            tab.setCustomView(tabBinding.root)
        }.attach()

        // 设置 Lato 字体
        context?.apply {
            binding.etPrompt.typeface =
                TypefaceCache.loadTypeface(assets, "fonts/Lato-Regular.ttf")
        }
        // 将输入框内容设置进去
        val spanStr = SpannableString(userInput)
        // indexOf finds only the first occurrence, so a repeated word is coloured once: input "cat
        // cat" with word "cat" colours characters 0 to 3 only. Words absent from the input are
        // skipped.
        sensitiveWords.forEach { word ->
            val span = ForegroundColorSpan(
                resources.getColor(R.color.color_FF951F)
            )
            val start = userInput.indexOf(word)
            if (start != -1) {
                spanStr.setSpan(
                    span,
                    start,
                    start + word.length,
                    SpannableString.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        binding.etPrompt.setText(spanStr)
        // runCatching keeps a selection index outside the current text from throwing.
        runCatching {
            // 将光标移到最后一位
            binding.etPrompt.setSelection(userInput.length)
        }

        // 切换 prompt 输入框&键盘
        binding.prompt.setOnClickListener {
            // The container's current visibility decides everything here: its flipped value drives
            // the button selection, the colour of the get-tags label, and whether the keyboard is
            // hidden or shown.
            val curVisible = binding.promptContainer.isVisible
            val newVisible = !curVisible
            binding.promptContainer.visibility =
                if (newVisible) View.VISIBLE else View.GONE
            binding.prompt.isSelected = newVisible
            binding.getSomeTagsText.setTextColor(
                resources.getColor(
                    if (newVisible) {
                        R.color.white
                    } else {
                        R.color.color_656565
                    }
                )
            )

            if (newVisible) {
                KeyboardUtils.hideSoftInput(binding.etPrompt)
            } else {
                KeyboardUtils.showSoftInput(binding.etPrompt)
            }
        }

        // The keyboard button has no logic of its own; it reuses the prompt toggle, so both flip
        // together.
        binding.keyboard.setOnClickListener {
            binding.prompt.performClick()
        }

        // IME_NULL is the action id reported for a plain Enter key, which submits like the done
        // button; other actions fall through to default handling.
        binding.etPrompt.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_NULL -> {
                    binding.done.performClick()
                    true
                }

                else -> {
                    false
                }
            }
        }

        // 开始生图
        binding.done.setOnClickListener {
            // Submitting is refused while the combined length exceeds 2000, and the dialog stays
            // open.
            val resultBundle = Bundle()
            val tokenCount = promptLength()
            if (tokenCount > 2000) {
                showMessage("The prompt word is too long")
                return@setOnClickListener
            }
            resultBundle.putString(ARG_USER_INPUT, binding.etPrompt.text?.toString())
            val inspiration = viewModel.selectedInspiration.value
            val tagList = ArrayList<String>()
            // The prompt is rebuilt from the chips on screen, each name prefixed with a space:
            // tags a and bc give " a, bc", trimmed to "a, bc", whereas promptLength joins them as
            // "a,bc" and counts 4.
            for (i in 0 until binding.flexBox.childCount) {
                tagList.add(" ${binding.flexBox.getChildAt(i).findViewById<TextView>(R.id.name).text}")
            }
            val finalPrompt = tagList.joinToString(",")
                .trim()
            // This writes into the view model's selected inspiration object itself, which is then
            // sent as ARG_PROMPT; a null selection sends null.
            inspiration?.prompt = finalPrompt
            resultBundle.putParcelable(ARG_PROMPT, inspiration)
            // The qualified this compares against the argument inspiration, not the view model's;
            // a change to either the text or the prompt triggers the report.
            if (userInput != binding.etPrompt.text?.toString() ||
                finalPrompt != this@PromptInputDialog.inspiration?.prompt
            ) {
                // 修改了用户输入或者 prompt 都上报
                ClickReport.reportClickBtnInfo(40)
            }
            // The result is posted before dismissal, under RESULT_KEY.
            setFragmentResult(
                RESULT_KEY,
                resultBundle
            )
            dismissAllowingStateLoss()
        }

        // 清空输入框
        binding.clear.setOnClickListener {
            // Clearing empties the text and resets both inspirations in the shared view model to
            // blank instances.
            if (it.isThrottled()) return@setOnClickListener
            binding.etPrompt.setText("")
            viewModel.setInspiration(AiArtInspiration())
            viewModel.setOriginInspiration(AiArtInspiration())
        }

        // 设置 viewModel 数据
        viewModel.setInspiration(inspiration)
        viewModel.setOriginInspiration(originInspiration)

        // 优化标签
        binding.enhanceButton.setOnClickListener {
            // Throttled taps are ignored; typeState, collected in loadData, shows whether this
            // action enhances or adds.
            if (it.isThrottled()) return@setOnClickListener
            viewModel.enhancePrompt()
        }
        // 随机标签
        binding.getSomeTagsText.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            viewModel.randomPrompt()
        }

        binding.etPrompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Every edit recomputes the length readout, which also counts the chosen tags.
                updateTokenCount()
            }
        })
        // Unregistered in onDestroyView, since the callback reads the binding.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Undo and redo step through the word edits; each button is enabled only while it has a step.
        binding.undo.setOnClickListener { viewModel.undo() }
        binding.redo.setOnClickListener { viewModel.redo() }

        // The spinner stays until the view model's loading flow emits false in loadData.
        showLoading()
    }

    /**
     * Shows the indicator only inside the selected tab's custom view and hides it in all others;
     * tabs without a custom view are skipped.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                val tabIndicator = tab?.customView?.findViewById<View>(R.id.tabIndicator)
                tabIndicator?.visibility = if (i == position) View.VISIBLE else View.GONE
            }
        }
    }

    override fun loadData() {
        // Each collector runs inside repeatOnLifecycle(STARTED), so collection stops while the
        // dialog is stopped and restarts when it starts again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The tabs are the inspiration's own words followed by the recommended prompt
                // groups; each tab shows how many of its words are chosen.
                // 填充 Tab 数据
                collectPrompts()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectInspirations()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The two history collectors run as sibling coroutines so neither blocks the
                // other.
                launch { collectBeforeHistory() }
                launch { collectAfterHistory() }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest removes every chip and rebuilds them all from each emitted list.
                viewModel.tags.collectLatest {
                    binding.flexBox.removeAllViews()
                    val tags = it
                    for (tag in tags) {
                        val tagView =
                            LayoutInflater.from(requireContext())
                                .inflate(R.layout.art_layout_tag, binding.flexBox, false)
                        tagView.findViewById<TextView>(R.id.name).text = tag
                        // The index is looked up at tap time, so it reflects the chip's current
                        // position; the chip leaves the screen at once and the view model is given
                        // both the index and the word to delete.
                        tagView.findViewById<View>(R.id.remove).setOnClickListener {
                            // 查找这个 View 在容器中的位置
                            val index = binding.flexBox.indexOfChild(tagView)

                            // 移除 View
                            binding.flexBox.removeView(tagView)

                            // 从 tags 中移除对应位置的数据
                            if (index in tags.indices) {
                                val newList = tags.toMutableList().apply {
                                    removeAt(index)
                                }
                                viewModel.deletePrompt(index, tags[index])
                            }
                        }
                        binding.flexBox.addView(tagView)
                    }

                    // The readout is refreshed after each rebuild, since promptLength reads
                    // viewModel.tags.
                    updateTokenCount()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Maps the view model's mode to the label under the enhance button.
                viewModel.typeState.collectLatest {
                    binding.enhanceLabel.text = getString(
                        when (it) {
                            PromptInputViewModel.Type.Enhance -> {
                                R.string.art_enhance_prompt
                            }

                            PromptInputViewModel.Type.Add -> {
                                R.string.add
                            }
                        }
                    )
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only false is acted on; a true emission does not reshow the spinner, which
                // initViews shows once.
                viewModel.loading().collectLatest {
                    if (!it) {
                        hideLoading()
                    }
                }
            }
        }

        // Starts the view model's load after all collectors have been launched.
        viewModel.loadData()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            /**
             * Over the limit, back closes without a result; otherwise it submits through done,
             * which posts the result and dismisses.
             */
            override fun onBackPressed() {
                // prompt 过长时直接关闭，否则提交当前内容
                if (promptLength() > 2000) {
                    super.onBackPressed()
                } else {
                    binding.done.performClick()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the page callback registered in initViews.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The first callback is skipped, so only later keyboard changes update the toggles.
        var isInit = true
        val parentAct: Activity = activity ?: return
        KeyboardUtils.registerSoftInputChangedListener(parentAct) {
            if (isInit) {
                isInit = false
                return@registerSoftInputChangedListener
            }
            val currentAct = activity ?: return@registerSoftInputChangedListener
            // A visible keyboard selects the keyboard button and hides the prompt container; a
            // hidden one selects the prompt button and shows the container, so exactly one of the
            // two is highlighted.
            val clutch = KeyboardUtils.isSoftInputVisible(currentAct)
            binding.keyboard.isSelected = clutch
            binding.keyboard.setBackgroundColor(if (clutch) resources.getColor(R.color.color_667EE917) else resources.getColor(R.color.color_111920))
            binding.keyboard.setImageResource(if (clutch) R.drawable.art_ic_keyboard_white else R.drawable.art_ic_keyboard_grey)

            binding.prompt.isSelected = clutch.not()
            binding.prompt.setBackgroundColor(if (clutch.not()) resources.getColor(R.color.color_667EE917) else resources.getColor(R.color.color_111920))
            binding.promptContainer.visibility = if (clutch) View.GONE else View.VISIBLE
        }
    }

    override fun onDetach() {
        // Removes the listener registered on the activity's window in onAttach.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to full size, anchored at the bottom, with a transparent background
        // and status bar, and lets an outside tap cancel it.
        dialog?.apply {
            window?.also { window ->
                window.statusBarColor = Color.TRANSPARENT
                window.setAttributes(
                    window.attributes.also { attributes ->
                        attributes.gravity = Gravity.BOTTOM
                        attributes.width = MATCH_PARENT
                        attributes.height = MATCH_PARENT
                    }
                )
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }

    override fun dismiss() {
        // The keyboard is hidden on both dismissal paths before the fragment goes away.
        KeyboardUtils.hideSoftInput(binding.etPrompt)
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        KeyboardUtils.hideSoftInput(binding.etPrompt)
        super.dismissAllowingStateLoss()
    }

    /**
     * 获取当前 prompt 的总长度
     */
    private fun promptLength(): Int {
        // Counts characters, not tokens: tags joined by commas, plus a comma and the text when the
        // text is not blank. Tags a and bc with text hi give "a,bc,hi", length 7; blank text gives
        // 4.
        val promptLength = viewModel.tags.value.joinToString(",")
            .trim()
        val userInput = binding.etPrompt.text?.toString()
        return if (userInput.isNullOrBlank()) {
            promptLength.length
        } else {
            (promptLength + "," + userInput).length
        }
    }

    /**
     * 更新描述词长度(tokenCount)
     */
    private fun updateTokenCount() {
        // Above 2000 the count changes colour, the same limit enforced by done and the back press.
        val length = promptLength()
        binding.textCount.text = length.toString()
        binding.textCount.setTextColor(
            resources.getColor(
                if (length > 2000) {
                    R.color.color_7EE917
                } else {
                    R.color.color_797F84
                }
            )
        )
    }

    /**
     * The animation only starts if the loading view's drawable is an AnimationDrawable; any other
     * drawable is just shown.
     */
    private fun showLoading() {
        binding.loading.show()
        val loadingDrawable = binding.loading.drawable
        if (loadingDrawable is AnimationDrawable) {
            loadingDrawable.start()
        }
    }

    /**
     * Called from loadData when loading ends; it hides the view and stops an AnimationDrawable if
     * there is one.
     */
    internal fun hideLoading() {
        binding.loading.hide()
        val loadingDrawable = binding.loading.drawable
        if (loadingDrawable is AnimationDrawable) {
            loadingDrawable.stop()
        }
    }
}
