/*
 * Shows a full-screen dialog in which the user swipes through a carousel of inspiration templates,
 * then copies a prompt, picks a template or generates art from it. The array, start index and
 * source page come from the arguments set in newInstance. The page callback keeps position as the
 * real array index, and every button reads the template at that index. Non-VIP users are sent to
 * purchase for VIP templates or gated by a quota dialog before generating. When generation returns
 * RESULT_OK with flagged words, a dialog lists them.
 */
package com.qualeren.ai.module.aiart.dialog

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.blankj.utilcode.util.ScreenUtils
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.ClickReport
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.report.CreateReport
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.module.aiart.AiArtGenerateActivity
import com.qualeren.ai.module.aiart.adapter.InspirationPreviewAdapter
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.report.ReportTracker
import com.qualeren.ai.util.CustomToast
import com.qualeren.ai.util.DepthPageTransformer
import com.qualeren.ai.util.QuotaLimits
import com.qualeren.ai.util.purchase.VipStateListener
import com.qualeren.ai.view.dialog.LimitUseDialog
import com.qualeren.art.ai.R
import overdrawn.DialogAiArtListInspirationPreviewBinding

class AiArtListInspirationPreviewDialog : BaseDialogFragment<DialogAiArtListInspirationPreviewBinding>() {

    /**
     * Falls back to an empty string when there are no arguments, so the string checks in
     * reportPage and the page callback never see null.
     */
    private val page by lazy { arguments?.getString(KEY_PAGE, "") ?: "" }

    /**
     * Called with the chosen template just before the dialog closes from the try button.
     */
    var onSelected: ((AiArtInspiration) -> Unit)? = null

    /**
     * Index into inspirations, not the pager position. The page callback keeps it reduced modulo
     * the array size.
     */
    private var position: Int = 0
    /**
     * runCatching turns a failed read or cast into null, and every use then skips its work.
     */
    private val inspirations: Array<AiArtInspiration>? by lazy {
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArray(KEY_INSPIRATION, AiArtInspiration::class.java)
            } else {
                arguments?.getParcelableArray(KEY_INSPIRATION) as Array<AiArtInspiration>
            }
        }.getOrNull()
    }
    private val adapter by lazy { InspirationPreviewAdapter() }
    private val vipListener = VipStateListener { isVip ->
    }

    /**
     * Registered as a property so the launcher exists before the fragment starts. Only RESULT_OK
     * with a non-empty nsfwWords extra opens SensitiveWordsDialog, which gets the words joined
     * with ", ".
     */
    private val generateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == android.app.Activity.RESULT_OK) {
                val nsfwWords = it.data?.getStringArrayExtra("nsfwWords")
                if (!nsfwWords.isNullOrEmpty()) {
                    SensitiveWordsDialog.newInstance(nsfwWords.joinToString())
                        .showDialog(childFragmentManager, null)
                }
            }
        }

    override fun initViews(savedInstanceState: Bundle?) {
        // Only a starting value: the first onPageSelected replaces it with the selected page index
        // modulo the array size.
        position = arguments?.getInt(KEY_POSITION) ?: 0
        binding.close.addScaleClick()
        binding.close.setTopMarginWithInset(true)
        inspirations?.let { adapter.setInspirations(it.toMutableList()) }
        binding.viewPager.offscreenPageLimit = 5
        val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        // Side padding that centres a page 0.48 × 0.8 of the screen height wide. For example, 1080
        // × 2400 gives (1080 − 921.6) / 2 = 79.2, so about 79 px each side.
        val pageWidth = (ScreenUtils.getScreenWidth()
                                - ScreenUtils.getScreenHeight() * 0.48f * 0.8f) / 2
        recyclerView.setPadding(pageWidth.toInt(), 0, pageWidth.toInt(), 0)
        // Lets the neighbouring pages draw inside the padding, so they peek in at the sides.
        recyclerView.clipToPadding = false
        binding.viewPager.setPageTransformer(
            CompositePageTransformer().apply {
                addTransformer(DepthPageTransformer(0.9333f))
                // Adds a 10 dp gap, rounded to pixels. At density 2.75 that is 27.5 + 0.5 = 28 px.
                addTransformer(MarginPageTransformer((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()))
            }
        )
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.edit.setOnClickListener(::onTryClick)
        binding.use.setOnClickListener(::oneClickCreate)
        binding.close.setOnClickListener(::onCloseClick)
        binding.copy.setOnClickListener(::copyPrompt)
        binding.content.ellipsize = TextUtils.TruncateAt.END
        binding.content.movementMethod = ScrollingMovementMethod.getInstance()
        inspirations?.let {
            // Starts many rounds into the page range at the chosen item. With 4 items and position
            // 2, page 4002 maps back to index 2 in the page callback. The false skips the scroll
            // animation.
            binding.viewPager.setCurrentItem(position + 1000 * it.size, false)
        }
        binding.promptSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.content.visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.divider.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            binding.copy.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        }
        // Only VIP users can flip the prompt switch. Everyone else is sent to purchase.
        binding.switchCover.setOnClickListener {
            if (VipInfoManager.getInstance().isVip()) {
                binding.promptSwitch.toggle()
            } else {
                PurchaseActivity.start(requireActivity(), "view_prompt_words")
            }
        }
        VipInfoManager.getInstance().addListener(vipListener)
    }


    override fun loadData() {
        // Turns the prompt on for VIP users by clicking the cover. This depends on the cover
        // listener from initViews already being set.
        if (VipInfoManager.getInstance().isVip()) {
            binding.switchCover.performClick()
        }
    }

    override fun onDestroyView() {
        // Removes the listener added in initViews, so the manager does not keep a reference to
        // this fragment after its view is gone.
        VipInfoManager.getInstance().removeListener(vipListener)
        super.onDestroyView()
    }

    private fun onTryClick(view: View) {
        if (view.isThrottled()) {
            return
        }
        // Both branches report the use. Only a non-VIP user on a VIP template is sent to purchase
        // without selecting or closing.
        inspirations?.let { it ->
            val item = it[position]
            CoreReportUtil.logAction("click_inspiration_template_try", "text2png", page = page)
            val isVip = VipInfoManager.getInstance().isVip()
            if (!isVip) {
                ReportTracker.reportInspirationUse(item)
                if (item.isVipTpl == 1) {
                    PurchaseActivity.start(requireActivity(), "txt2img_nsfw")
                } else {
                    onSelected?.invoke(item)
                    dismissAllowingStateLoss()
                }
            } else {
                ReportTracker.reportInspirationUse(item)
                onSelected?.invoke(item)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun oneClickCreate(view: View) {
        inspirations?.let { it ->
            val item = it[position]
            val isVip = VipInfoManager.getInstance().isVip()
            ReportTracker.reportInspirationUse(item)

            // Three cases: a non-VIP user with a VIP template goes to purchase, a non-VIP user
            // with a normal template goes through the quota check, and a VIP user generates at
            // once with checkSensitive on.
            if (!isVip && item.isVipTpl == 1) {
                PurchaseActivity.start(requireActivity(), "one_click_go_create")
            } else if (!isVip) {
                handleNonVipGenerate(item)
            } else {
                generateArt(item, true)
            }
            CoreReportUtil.logAction("click_one_click_create", "text2png")
        }
    }

    /**
     * withLocalEnhance is passed on as checkSensitive. The launched activity's result comes back
     * in generateLauncher.
     */
    private fun generateArt(item: AiArtInspiration, withLocalEnhance: Boolean) {
        CoreReportUtil.logAction("click_create_art_work", "text2png", page = page)
        CoreReportUtil.logCallbackEvent(
            "click_create_art_work",
            "text2png"
        )
        CreateReport.logCreate(0, false)
        generateLauncher.launch(
            AiArtGenerateActivity.createIntent(
                context = requireContext(),
                prompt = item.prompt,
                ratio = RadioItem.defaultItem(),
                styleId = item.styleId,
                null,
                null,
                null,
                null,
                contentLabelId = item.contentTagId,
                isNsfw = item.isNsfw,
                negativePrompt = "",
                selectedPrompt = item.prompt,
                selectedStyleId = item.relationStyleId,
                checkSensitive = withLocalEnhance,
                pageSource = reportPage()
            )
        )
    }

    private fun copyPrompt(view: View) {
        // Copies an empty string when the array is missing or the index is out of range, and the
        // success toast still shows.
        if (position == -1) return
        context?.let {
            var txt = ""
            inspirations?.let {
                  txt = it.getOrNull(position)?.prompt ?: ""
            }
            (it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text = txt
            CustomToast(requireContext(), 2).showResText(R.string.copy_success)
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Built when the fragment is constructed, so it exists before initViews registers it.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Stops here when there are no templates, so no report is sent either.
            val inspirationSize = inspirations?.size ?: return
            val inspiration = inspirations?.getOrNull(position % inspirationSize)
            if (inspiration != null) {
                // Reduces the pager index to an array index. For example, page 4002 with 4 items
                // gives 2.
                this@AiArtListInspirationPreviewDialog.position = position % inspirationSize
                binding.content.text = inspiration.prompt
                binding.premium.visibility = if (inspiration.isVipTpl == 1) View.VISIBLE else View.GONE
            }
            // Reports one click id per swipe, 80 for "page_level" and 90 for "page_level2". Other
            // pages send nothing.
            if (page == "page_level") {
                ClickReport.reportClickBtnInfo(80)
            } else if (page == "page_level2") {
                ClickReport.reportClickBtnInfo(90)
            }
        }
    }

    private fun handleNonVipGenerate(item: AiArtInspiration) {
        // When the limit is reached, generation waits for the user to continue in LimitUseDialog,
        // and then runs with checkSensitive off.
        if (QuotaLimits.isTxt2imgLimitOnlyReached()) {
            LimitUseDialog.newInstance(
                "ad_scenes_txt2img_limit_count",
                item.prompt,
            ).apply {
                setOnContinue {
                    generateArt(item, false)
                }
            }.showDialog(childFragmentManager, null)
        } else {
            generateArt(item, true)
        }
    }

    /**
     * Maps the page argument to the source passed to the generator. "page_level" and any unknown
     * value both give "home_page".
     */
    private fun reportPage() = when (page) {
        "page_level2" -> "secondary_list"
        "page_level3" -> "result_page"
        else -> "home_page"
    }

    override fun createBinding() = DialogAiArtListInspirationPreviewBinding.inflate(layoutInflater)
    override fun getTheme() = R.style.FullScreenDialog

    companion object {
        const val KEY_INSPIRATION = "inspiration"
        const val KEY_POSITION = "position"
        const val KEY_PAGE = "page"

        /**
         * The array, start index and page go into the arguments, where the lazy properties and
         * initViews read them.
         */
        fun newInstance(
            inspirationArray: Array<AiArtInspiration>,
            position: Int,
            page: String
        ): AiArtListInspirationPreviewDialog {
            return AiArtListInspirationPreviewDialog().apply {
                arguments = bundleOf(
                    KEY_INSPIRATION to inspirationArray,
                    KEY_POSITION to position,
                    KEY_PAGE to page
                )
            }
        }
    }
}
