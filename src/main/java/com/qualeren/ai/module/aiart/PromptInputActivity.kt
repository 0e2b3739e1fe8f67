/*
 * Runs a screen where the user edits a free-text art prompt, picks preset tags from tabbed pages
 * and returns both to the calling screen. Launch values come in as intent extras from newIntent
 * and are read lazily. The view model is seeded with them, and its flows are collected while the
 * screen is started to fill the pager, rebuild the tag chips, run the loading spinner, show toasts
 * and refresh the character count. The generate button is the single exit that returns a result:
 * it packs the input text and the comma-joined chip names into an intent. Back press, the IME
 * action and the history dialog all feed into that button or the input field.
 */
package com.qualeren.ai.module.aiart

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.report.ClickReport
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.utils.TypefaceCache
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.module.aiart.adapter.PromptsPagerAdapter
import com.qualeren.ai.module.aiart.bean.PromptHistory
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.bean.response.SdPromptResponse
import com.qualeren.ai.module.aiart.dialog.PromptHistoryDialog
import com.qualeren.ai.module.aiart.viewmodel.PromptInputViewModel
import com.qualeren.ai.util.showMessage
import com.qualeren.art.ai.R
import com.bribeza.base.util.gone
import com.bribeza.base.util.visible
import kotlinx.coroutines.launch
import overdrawn.ActivityPromptInputBinding
import overdrawn.ItemInspirationsTabBinding

/**
 * Started through newIntent. It finishes with RESULT_OK and the extras KEY_USER_INPUT and
 * KEY_PROMPT, or with no result when back is pressed while the prompt is over the length limit.
 */
class PromptInputActivity : BaseActivity<ActivityPromptInputBinding>() {
    internal val viewModel: PromptInputViewModel by viewModels()
    internal lateinit var adapter: PromptsPagerAdapter

    /**
     * A missing extra becomes an empty string, so the change check in the generate handler always
     * compares two non-null strings.
     */
    private val userInput by lazy { intent.getStringExtra(KEY_USER_INPUT).orEmpty() }
    /**
     * The safe cast yields null when the extra is absent or is another Parcelable type, and that
     * null is passed on unchanged to viewModel.setInspiration.
     */
    private val inspiration by lazy { intent.getParcelableExtra<Parcelable>(KEY_PROMPT) as? AiArtInspiration }
    private val originInspiration by lazy { intent.getParcelableExtra<Parcelable>(KEY_ORIGIN_INSPIRATION) as? AiArtInspiration }
    private val isBlank by lazy { intent.getBooleanExtra(KEY_IS_BLANK, false) }
    private val isPromptGenerator by lazy { intent.getBooleanExtra(KEY_IS_PROMPT_GENERATOR, false) }
    /**
     * Null only when the extra is absent. newIntent always puts an array, empty by default.
     */
    internal val sensitiveWords by lazy { intent.getStringArrayExtra(KEY_SENSITIVE_WORDS) }

    /**
     * Still null if the history dialog was never opened. The dialog observer treats null as false,
     * which hides the panel.
     */
    private var promptWasVisible: Boolean? = null  // dialog暂存状态恢复

    /** Set while a generate is waiting for the screen to close (true) or the keyboard to reopen (false). */
    internal var submitPending: Boolean? = null

    override fun createBinding() = ActivityPromptInputBinding.inflate(layoutInflater)

    /**
     * Back press normally goes through the generate handler, so edits are returned with RESULT_OK.
     * Above 2000 characters that handler would only toast and stay open, so the screen is left
     * without a result instead.
     */
    override fun onBackPressed() {
        val promptLength = promptLength()
        if (promptLength > 2000) { // 超长时生成按钮会拦截, 直接返回
            super.onBackPressed()
        } else {
            // 模拟点击生成按钮, 带结果返回原界面
            binding.generateButton.performClick()
        }
    }

    /**
     * Repeats the history-icon styling from initViews on every resume, so a change to
     * HomeCache.promptHistoryList made while the screen was away shows up.
     */
    override fun onResume() {
        super.onResume()
        // 设置最新的状态
        val history = HomeCache.promptHistoryList.toMutableList()
        if (history.isEmpty()) {
            binding.historyIcon.setColorFilter(
                ContextCompat.getColor(this, R.color.white),
            )
            // 设置透明度为70%
            binding.historyIcon.alpha = 0.7f
        } else {
            binding.historyIcon.alpha = 1.0f
            binding.historyIcon.colorFilter = null
        }
    }

    override fun initViews() {
        // The adapter must be assigned here before initDataCollector1 submits lists to it, because
        // it is lateinit.
        adapter = PromptsPagerAdapter(this)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // TabLayoutMediator 设置 Tab 文本
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val data = adapter.currentList()[position]
            // Each tab gets a custom view whose tabIndicator child is toggled by
            // pageChangeCallback. The name comes from the adapter's current list at the same
            // position.
            val itemBinding = ItemInspirationsTabBinding.inflate(layoutInflater, binding.tabLayout, false)
            itemBinding.tabName.text = data.tagName
            tab.customView = itemBinding.root
        }.attach()

        //Note: 字体文件App包内置
        binding.etPrompt.typeface = TypefaceCache.loadTypeface(assets, "fonts/Lato-Regular.ttf")

        val history = HomeCache.promptHistoryList.toMutableList()
        // An empty history gives a white tint and dimmed alpha. Otherwise the tint is removed and
        // alpha is full.
        if (history.isEmpty()) {
            binding.historyIcon.setColorFilter(
                ContextCompat.getColor(this, R.color.white),
            )
            // 设置透明度为70%
            binding.historyIcon.alpha = 0.7f
        } else {
            binding.historyIcon.alpha = 1.0f
            binding.historyIcon.colorFilter = null
        }
        // Saves the panel state before the dialog opens. The result listener fills the input, and
        // the lifecycle observer restores the panel when the dialog is destroyed.
        binding.historyIcon.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            // 暂存状态
            promptWasVisible = binding.promptContainer.visibility == View.VISIBLE
            // 显示历史记录的对话框
            val promptHistoryDialog = PromptHistoryDialog.newInstance()
            promptHistoryDialog.show(supportFragmentManager, null)
            promptHistoryDialog.setFragmentResultListener(
                "prompt_history_request_key",
                historyResultListener()
            )
            promptHistoryDialog.lifecycle.addObserver(
                historyDialogObserver()
            )
        }

        // indexOf finds only the first occurrence of each word, so only that one is coloured. For
        // example, userInput "a cat and a cat" with word "cat" colours indices 2 to 5 only.
        val sensitiveWords = sensitiveWords
        val userInputSpannable = SpannableString(userInput)
        if (sensitiveWords != null) {
            sensitiveWords.forEach {
                val colorSpan =
                    ForegroundColorSpan(resources.getColor(R.color.color_FF951F))
                val startIndex = userInput.indexOf(it)
                if (startIndex != -1) { // 如果找到了,在原始字符串中找到目标字符串的起始位置
                    // With SPAN_EXCLUSIVE_INCLUSIVE, text typed right after a coloured word takes
                    // its colour, while text typed right before it does not.
                    userInputSpannable.setSpan(
                        colorSpan,
                        startIndex,
                        startIndex + it.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
        binding.etPrompt.setText(userInputSpannable)
        // runCatching discards any exception from setSelection, so a caret position outside the
        // text cannot stop initViews.
        runCatching { binding.etPrompt.setSelection(userInput.length) }

        binding.root.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
        }

        binding.promptToggle.setOnClickListener {
            // Visibility is read before the posted change applies, so each click flips whatever
            // state is on screen now.
            val innerPromptWasVisible = binding.promptContainer.visibility == View.VISIBLE
            val promptIsVisible = !innerPromptWasVisible
            binding.promptToggle.isSelected = promptIsVisible
            // The selected state changes at once, but the panel visibility changes only after this
            // callback returns.
            window.decorView.post { // post到主线程, 在当前回调之后再切换显示
                binding.promptContainer.visibility =
                    if (promptIsVisible) View.VISIBLE else View.GONE
            }

            if (promptIsVisible) {
                KeyboardUtils.showSoftInput(this)
            } else {
                KeyboardUtils.hideSoftInput(this)
            }
        }

        // Delegates to the prompt toggle, so both buttons flip the same panel state.
        binding.keyboardToggle.setOnClickListener {
            binding.promptToggle.performClick()
        }
        // Only IME_ACTION_UNSPECIFIED triggers generate and is consumed. Every other action
        // returns false and keeps its default handling.
        binding.etPrompt.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED -> {
                    binding.generateButton.performClick()
                    true
                }

                else -> false
            }
        }

        binding.generateButton.setOnClickListener {
            val promptLength = promptLength()
            // Over the limit, the screen shows a toast and stays open with no result set.
            if (promptLength > 2000) {
                showMessage("The prompt word is too long")
                return@setOnClickListener
            }

            val intent = Intent().apply {
                putExtra(KEY_USER_INPUT, binding.etPrompt.text?.toString())
                // 取当前灵感
                val inspiration = viewModel.selectedInspiration.value
                val prompts = mutableListOf<String>()
                // Chip names are read back from the views rebuilt by initDataCollector2. Each gets
                // a leading space, then they are joined and trimmed: "cat" and "dog" become "cat,
                // dog". promptLength joins tags without the space, so this string can be longer
                // than the counted one.
                for (i in 0 until binding.tagsContainer.childCount) {
                    val tagView = binding.tagsContainer.getChildAt(i)
                    val promptText = tagView.findViewById<TextView>(R.id.name).text
                    prompts.add(" $promptText")
                }
                val promptsString = prompts.joinToString(",").trim()
                // The view model's inspiration object is modified in place. When it is null, the
                // KEY_PROMPT extra is null.
                inspiration?.prompt = promptsString
                putExtra(KEY_PROMPT, inspiration)

                // 输入或标签与进入时不同则上报
                val hasInputChanged = userInput != binding.etPrompt.text?.toString()
                // The report fires when the text differs from the launch input or the joined tags
                // differ from the launch inspiration's prompt.
                if (hasInputChanged || (this@PromptInputActivity.inspiration?.prompt != promptsString)) {
                    ClickReport.reportClickBtnInfo(40)
                }
            }
            // The result must be set before finish so the caller receives it.
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.clear.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            // Clears the text and replaces both view-model inspirations with fresh empty
            // AiArtInspiration instances.
            binding.etPrompt.setText(("").orEmpty())

            viewModel.setInspiration(AiArtInspiration())
            viewModel.setOriginInspiration(AiArtInspiration())
        }

        // Seeds the view model with the launch values, either of which may be null.
        viewModel.setInspiration(inspiration)
        viewModel.setOriginInspiration(originInspiration)

        binding.inspiration.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            // Same randomPrompt call as getSomeTagsText, but this path also logs an action.
            CoreReportUtil.logAction("click_inspiration_buttom", "text2png")
            viewModel.randomPrompt()
        }
        binding.container.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            viewModel.clearPrompt()
        }
        binding.getSomeTagsText.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            viewModel.randomPrompt()
        }

        binding.etPrompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The count also refreshes from the tag and selected-inspiration collectors, so it
                // tracks both inputs.
                updateCharCount()
            }
        })

        // Runs once at startup, when the caller marked the prompt as blank.
        if (isBlank) {
            CoreReportUtil.logAction("click_create_not_available", "text2png")
            showMessage(R.string.ai_art_prompt_blank_tips)
        }

        // The flag is a local captured by the listener, so only the first callback after this
        // registration is ignored.
        var isSkip = true  // 跳过首次回调
        KeyboardUtils.registerSoftInputChangedListener(this) { _ ->
            if (isSkip) {
                isSkip = false
                return@registerSoftInputChangedListener
            }

            // 判断键盘是否打开
            val isKeyboardOpen = KeyboardUtils.isSoftInputVisible(this)

            // With the keyboard open, the keyboard toggle is highlighted and the panel is hidden.
            // With it closed, the prompt toggle is highlighted and the panel is shown.
            binding.keyboardToggle.isSelected = isKeyboardOpen
            binding.keyboardToggle.setBackgroundColor(
                resources.getColor(
                    if (isKeyboardOpen) R.color.color_667EE917 else R.color.color_111920
                )
            )
            binding.keyboardToggle.setImageResource(
                if (isKeyboardOpen) R.drawable.art_ic_keyboard_white
                else R.drawable.art_ic_keyboard_grey
            )
            binding.promptToggle.isSelected = !isKeyboardOpen
            binding.promptToggle.setBackgroundColor(
                resources.getColor(
                    if (!isKeyboardOpen) R.color.color_667EE917
                    else R.color.color_111920
                )
            )
            // post到主线程执行
            window.decorView.post {
                binding.promptContainer.visibility =
                    if (isKeyboardOpen) View.GONE else View.VISIBLE
            }
        }

        // The spinner shows from startup until the loading flow emits false.
        startLoadingAnimation()
    }

    /**
     * A PromptHistory result replaces the whole input text and puts the caret at the end. A
     * missing prompt or another Parcelable type is ignored.
     */
    private fun historyResultListener(): (String, Bundle) -> Unit = { _, bundle ->
        val prompt = (bundle.getParcelable<Parcelable>(PromptHistoryDialog.RESULT_KEY) as? PromptHistory)?.prompt
        if (prompt != null) {
            binding.etPrompt.setText(prompt)
            runCatching { binding.etPrompt.setSelection(prompt.length) }
        }
    }

    /**
     * Runs when the dialog is destroyed, so the panel comes back as it was when the history icon
     * was clicked.
     */
    private fun historyDialogObserver() = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // 恢复打开对话框前的面板状态
            binding.promptContainer.isVisible = promptWasVisible == true
        }
    }

    /**
     * Shows the same combined length that the generate button and back press check against 2000.
     */
    private fun updateCharCount() {
        val length = promptLength()
        binding.charCount.text = "$length"
        // 如果 length 已经大于 2000，TextView 会显示绿色
        val colorId = if (length > 2000) R.color.color_7EE917 else R.color.color_797F84
        binding.charCount.setTextColor(resources.getColor(colorId))
    }


    /**
     * Joins tags with "," and appends "," plus the input when the input is not blank. Tags "cat"
     * and "dog" with input "red" give "cat,dog,red", which is 11. With no tags and "red" the
     * result is ",red", which is 4, because the comma is still added.
     */
    private fun promptLength(): Int {
        val presetPrompt = viewModel.tags.value.joinToString(",").trim()

        val inputPrompt: CharSequence? = binding.etPrompt.text?.toString()
        val rawPrompt = if (inputPrompt.isNullOrBlank()) {
            presetPrompt
        } else {
            "${presetPrompt}${","}${inputPrompt}"
        }

        return rawPrompt.length
    }

    /**
     * Shows the indicator only on the selected tab. Tabs without a custom view or indicator are
     * skipped through the safe calls.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                val tabView = tab?.customView
                val indicator = tabView?.findViewById<View>(R.id.tabIndicator)
                indicator?.isVisible = (i == position)
            }
        }
    }

    /**
     * The animation runs only if the view's drawable is an AnimationDrawable; otherwise only
     * visibility changes.
     */
    private fun startLoadingAnimation() {
        binding.loading.visible()
        val animationDrawable = binding.loading.drawable as? AnimationDrawable
        animationDrawable?.start()
    }

    private fun stopLoadingAnimation() {
        binding.loading.gone()
        val animationDrawable = binding.loading.drawable as? AnimationDrawable
        animationDrawable?.stop()
    }

    override fun onDestroy() {
        // Removes the callback registered in initViews before the activity is torn down.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    override fun initData() {
        // Outside generator mode, the input gets focus and the keyboard toggle looks active. In
        // generator mode, the panel is opened through the prompt toggle's click handler.
        if (!isPromptGenerator) {
            binding.etPrompt.requestFocus()
            binding.keyboardToggle.isSelected = true
            binding.keyboardToggle.setBackgroundColor(
                resources.getColor(
                    R.color.color_667EE917
                )
            )
            binding.keyboardToggle.setImageResource(R.drawable.art_ic_keyboard_white)
        } else {
            // 默认展开提示词面板
            binding.promptToggle.isSelected = true
            binding.promptToggle.setBackgroundColor(
                resources.getColor(
                    R.color.color_667EE917
                )
            )
            // The click handler reads the panel's current visibility, so it opens the panel only
            // if the panel is hidden at this point.
            binding.promptToggle.performClick()
        }

        // Each flow gets its own coroutine, because collect suspends and would block any collector
        // after it. repeatOnLifecycle cancels collection below STARTED and restarts it when the
        // screen is started again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                initDataCollector1()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                initDataCollector2()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                initDataCollector3()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                initDataCollector4()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                initDataCollector5()
            }
        }

        viewModel.loadData()
    }

    private suspend fun initDataCollector1() {
        viewModel.promptResponses().collect { responses ->
            adapter.submitList(responses)
        }
    }

    private suspend fun initDataCollector2() {
        // Rebuilds all chips on each emission. The generate handler reads names back from
        // R.id.name in these views.
        viewModel.tags.collect { tags ->
            binding.tagsContainer.removeAllViews()
            tags.forEach { tag ->
                val tagView = layoutInflater.inflate(R.layout.art_item_prompt_tag, binding.tagsContainer, false)
                tagView.findViewById<TextView>(R.id.name).text = tag.toString()
                binding.tagsContainer.addView(tagView)
            }
            // The count is refreshed here because promptLength depends on the tag list.
            updateCharCount()
        }
    }

    private suspend fun initDataCollector3() {
        viewModel.loading().collect { isLoading ->
            if (isLoading) startLoadingAnimation() else stopLoadingAnimation()
        }
    }

    private suspend fun initDataCollector4() {
        viewModel.toastMessage().collect { message ->
            showMessage(message)
        }
    }

    private suspend fun initDataCollector5() {
        viewModel.selectedInspiration.collect {
            updateCharCount()
        }
    }

    /**
     * These keys are shared by newIntent and the result intent, so the caller reads KEY_USER_INPUT
     * and KEY_PROMPT back from the result.
     */
    companion object {
        const val KEY_USER_INPUT = "user_input"
        const val KEY_PROMPT = "prompt"
        const val KEY_ORIGIN_INSPIRATION = "originInspiration"
        const val KEY_IS_BLANK = "isBlank"
        const val KEY_IS_PROMPT_GENERATOR = "isPromptGenerator"
        const val KEY_SENSITIVE_WORDS = "sensitiveWords"
        /**
         * Puts every extra the screen reads, including an empty sensitive-word array by default,
         * so sensitiveWords is non-null when the screen is launched this way.
         */
        fun newIntent(
            context: Context,
            userInput: String,
            inspiration: AiArtInspiration,
            originInspiration: AiArtInspiration,
            isBlank: Boolean,
            isPromptGenerator: Boolean = false,
            sensitiveWords: Array<String> = emptyArray(),
        ) = Intent(context, PromptInputActivity::class.java).apply {
            putExtra(KEY_USER_INPUT, userInput)
            putExtra(KEY_PROMPT, inspiration)
            putExtra(KEY_IS_BLANK, isBlank)
            putExtra(KEY_IS_PROMPT_GENERATOR, isPromptGenerator)
            putExtra(KEY_ORIGIN_INSPIRATION, originInspiration)
            putExtra(KEY_SENSITIVE_WORDS, sensitiveWords)
        }
    }
}
