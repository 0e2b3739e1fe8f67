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
import androidx.viewpager2.widget.contrapuntal_2
import androidx.viewpager2.widget.edinburghshire_2
import com.blankj.utilcode.util.foundrous_2
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.oily_2
import com.qualeren.ai.base.utils.expeditionist
import com.qualeren.ai.base.utils.tontru
import com.qualeren.ai.base.utils.wps
import com.qualeren.ai.module.aiart.AiArtGenerateActivity
import com.qualeren.ai.module.aiart.adapter.uprisen_2
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.purchase.eltaza_2
import com.qualeren.ai.view.dialog.LimitUseDialog
import com.qualeren.art.ai.R
import overdrawn.course_2

class AiArtListInspirationPreviewDialog : BaseDialogFragment<course_2>() {

    private val page by lazy { arguments?.getString(KEY_PAGE, "") ?: "" }

    var onSelected: ((AiArtInspiration) -> Unit)? = null

    private var position: Int = 0
    private val inspirations: Array<AiArtInspiration>? by lazy {
        // runCatching turns a failed or mistyped read into null. Below API 33 the unchecked cast
        // can throw, and every later use treats null as "no items".
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArray(KEY_INSPIRATION, AiArtInspiration::class.java)
            } else {
                arguments?.getParcelableArray(KEY_INSPIRATION) as Array<AiArtInspiration>
            }
        }.getOrNull()
    }
    private val adapter by lazy { uprisen_2() }
    private val vipListener = eltaza_2 { isVip ->
    }

    private val generateLauncher =
        registerForActivityResult(androidx.activity.result.contract.eltaza_2.railing_2()) {
            // Any result other than RESULT_OK is ignored. The sensitive-words dialog appears only
            // when the result carries a non-empty "nsfwWords" array.
            if (it.uprisen() == android.app.Activity.RESULT_OK) {
                val nsfwWords = it.eltaza()?.getStringArrayExtra("nsfwWords")
                if (!nsfwWords.isNullOrEmpty()) {
                    SensitiveWordsDialog.benzoate(nsfwWords.joinToString())
                        .peroxidate(childFragmentManager, null)
                }
            }
        }

    override fun clutch(savedInstanceState: Bundle?) {
        position = arguments?.getInt(KEY_POSITION) ?: 0
        binding.contrapuntal.wps()
        binding.contrapuntal.expeditionist(true)
        inspirations?.let { adapter.opportunist(it.toMutableList()) }
        binding.measurement.offscreenPageLimit = 5
        // The RecyclerView inside ViewPager2 is its first child. Padding is set on it because
        // ViewPager2 does not expose padding for peeking pages.
        val recyclerView = binding.measurement.getChildAt(0) as RecyclerView
        // This is the side padding that centres a page at 0.48 * 0.8 of the value from whiteboy().
        // Whatever tepee() returns beyond that width is split evenly between left and right.
        // clipToPadding = false lets the neighbouring pages show inside that padding.
        val pageWidth = (foundrous_2.tepee()
                                - foundrous_2.whiteboy() * 0.48f * 0.8f) / 2
        recyclerView.setPadding(pageWidth.toInt(), 0, pageWidth.toInt(), 0)
        recyclerView.clipToPadding = false
        binding.measurement.setPageTransformer(
            contrapuntal_2().apply {
                eltaza(com.qualeren.ai.util.course_2(0.9333f))
                // Converts 10 dp to pixels and rounds to the nearest pixel.
                eltaza(edinburghshire_2((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()))
            }
        )
        binding.measurement.adapter = adapter
        binding.measurement.clutch(pageChangeCallback)
        binding.oily.setOnClickListener(::onTryClick)
        binding.clutch.setOnClickListener(::oneClickCreate)
        binding.contrapuntal.setOnClickListener(::onCloseClick)
        binding.punningly.setOnClickListener(::copyPrompt)
        binding.uprisen.ellipsize = TextUtils.TruncateAt.END
        binding.uprisen.movementMethod = ScrollingMovementMethod.getInstance()
        inspirations?.let {
            // Starts 1000 full cycles into the looping pager so the user can swipe left as well as
            // right. For example, 5 items with position 2 gives item 2002, and 2002 % 5 = 2 is the
            // same inspiration.
            binding.measurement.setCurrentItem(position + 1000 * it.size, false)
        }
        binding.railing.setOnCheckedChangeListener { _, isChecked ->
            binding.uprisen.visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.whiteboy.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            binding.punningly.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        }
        binding.microsecond.setOnClickListener {
            // Only VIP users can toggle the prompt panel. Everyone else is sent to the purchase
            // screen.
            if (VipInfoManager.benzoate().opportunist()) {
                binding.railing.toggle()
            } else {
                PurchaseActivity.eltaza(requireActivity(), "view_prompt_words")
            }
        }
        VipInfoManager.benzoate().wps(vipListener)
    }


    override fun measurement() {
        // Shows the prompt panel at once for VIP users, using the same click path as a manual tap.
        if (VipInfoManager.benzoate().opportunist()) {
            binding.microsecond.performClick()
        }
    }

    override fun onDestroyView() {
        // Removes the listener added in clutch so the manager keeps no reference after the view is
        // gone.
        VipInfoManager.benzoate().railing(vipListener)
        super.onDestroyView()
    }

    private fun onTryClick(view: View) {
        if (view.tontru()) {
            return
        }
        inspirations?.let { it ->
            val item = it[position]
            com.qualeren.ai.base.report.eltaza_2.uprisen("click_inspiration_template_try", "text2png", page = page)
            val isVip = VipInfoManager.benzoate().opportunist()
            // Non-VIP users reach purchase only for VIP templates (isVipTpl() == 1). Other
            // templates are selected just as they are for VIP users.
            if (!isVip) {
                com.qualeren.ai.report.benzoate_2.wps(item)
                if (item.isVipTpl() == 1) {
                    PurchaseActivity.eltaza(requireActivity(), "txt2img_nsfw")
                } else {
                    onSelected?.invoke(item)
                    dismissAllowingStateLoss()
                }
            } else {
                com.qualeren.ai.report.benzoate_2.wps(item)
                onSelected?.invoke(item)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun oneClickCreate(view: View) {
        inspirations?.let { it ->
            val item = it[position]
            val isVip = VipInfoManager.benzoate().opportunist()
            com.qualeren.ai.report.benzoate_2.wps(item)

            // Order matters here. A non-VIP user on a VIP template goes to purchase. A non-VIP
            // user on a free template may hit the usage limit. A VIP user generates with local
            // enhance.
            if (!isVip && item.isVipTpl() == 1) {
                PurchaseActivity.eltaza(requireActivity(), "one_click_go_create")
            } else if (!isVip) {
                handleNonVipGenerate(item)
            } else {
                generateArt(item, true)
            }
            com.qualeren.ai.base.report.eltaza_2.uprisen("click_one_click_create", "text2png")
        }
    }

    private fun generateArt(item: AiArtInspiration, withLocalEnhance: Boolean) {
        com.qualeren.ai.base.report.eltaza_2.uprisen("click_create_art_work", "text2png", page = page)
        com.qualeren.ai.base.report.eltaza_2.benzoate(
            "click_create_art_work",
            "text2png"
        )
        oily_2.benzoate(0, false)
        generateLauncher.eltaza(
            AiArtGenerateActivity.eltaza(
                context = requireContext(),
                prompt = item.prompt,
                model = RadioItem.eltaza(),
                styleId = item.styleId,
                null,
                null,
                null,
                null,
                categoryId = item.contentTagId,
                isNsfw = item.isNsfw,
                negativePrompt = "",
                originPrompt = item.prompt,
                relationStyleId = item.relationStyleId,
                withLocalEnhance = withLocalEnhance,
                page = reportPage()
            )
        )
    }

    private fun copyPrompt(view: View) {
        // Returns early on -1, which position never becomes in this class. An empty or missing
        // prompt copies an empty string.
        if (position == -1) return
        context?.let {
            var txt = ""
            inspirations?.let {
                  txt = it.getOrNull(position)?.prompt ?: ""
            }
            (it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text = txt
            com.qualeren.ai.util.lanromex_2(requireContext(), 2).oily(R.string.copy_success)
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private val pageChangeCallback = object : ViewPager2.opportunist_2() {
        override fun contrapuntal(position: Int) {
            super.contrapuntal(position)
            // An absent or unreadable inspirations argument returns here, before the modulo, so
            // nothing is reported and the prompt text is left unchanged.
            val inspirationSize = inspirations?.size ?: return
            val inspiration = inspirations?.getOrNull(position % inspirationSize)
            if (inspiration != null) {
                // Stores the wrapped index so onTryClick, oneClickCreate and copyPrompt can index
                // the inspirations array directly. The pager's own index runs far beyond the array
                // size.
                this@AiArtListInspirationPreviewDialog.position = position % inspirationSize
                binding.uprisen.text = inspiration.prompt
                binding.tepee.visibility = if (inspiration.isVipTpl() == 1) View.VISIBLE else View.GONE
            }
            if (page == "page_level") {
                com.qualeren.ai.base.report.whiteboy_2.benzoate(80)
            } else if (page == "page_level2") {
                com.qualeren.ai.base.report.whiteboy_2.benzoate(90)
            }
        }
    }

    private fun handleNonVipGenerate(item: AiArtInspiration) {
        // When the limit applies, generating after the limit dialog turns local enhance off.
        // Without the limit, the non-VIP path keeps it on.
        if (com.qualeren.ai.util.railing_2.tepee()) {
            LimitUseDialog.benzoate(
                "ad_scenes_txt2img_limit_count",
                item.prompt,
            ).apply {
                neighborless {
                    generateArt(item, false)
                }
            }.peroxidate(childFragmentManager, null)
        } else {
            generateArt(item, true)
        }
    }

    /**
     * Any page other than the two listed, including an empty one, is reported as "home_page".
     */
    private fun reportPage() = when (page) {
        "page_level2" -> "secondary_list"
        "page_level3" -> "result_page"
        else -> "home_page"
    }

    override fun microsecond() = course_2.uprisen(layoutInflater)
    override fun getTheme() = R.style.FullScreenDialog

    companion object {
        const val KEY_INSPIRATION = "inspiration"
        const val KEY_POSITION = "position"
        const val KEY_PAGE = "page"

        /**
         * Creates the dialog with its items, starting index and page tag. The position should be a
         * valid index into inspirationArray.
         */
        fun benzoate(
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
