/*
 * Bottom-anchored dialog that lets the user pick an art style from a grid and returns the chosen
 * id through the fragment result API. The caller may pass a preselected id through newInstance,
 * and initViews forwards it to the adapter. loadData fills the adapter from the repository, and
 * confirm publishes the adapter's current selection under REQUEST_KEY before dismissing. Close and
 * cancel dismiss without any result, and the tips view opens a guide dialog as a child.
 */
package com.qualeren.ai.module.aiart.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.setFragmentResult
import com.blankj.utilcode.util.ScreenUtils
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.module.aiart.repository.AiArtStyleRepository
import com.qualeren.ai.view.GridSpacingItemDecoration
import com.qualeren.ai.view.dialog.GuideDialog
import com.qualeren.art.ai.R
import overdrawn.DialogAiArtStyleBinding

class AiArtStyleDialog : BaseDialogFragment<DialogAiArtStyleBinding>() {

    private val repository = AiArtStyleRepository()
    /**
     * Created on first access. initViews attaches it to the RecyclerView and loadData submits the
     * style list to it, so both work on this one instance.
     */
    private val styleAdapter by lazy { AiArtStyleAdapter() }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Shown through childFragmentManager, so the guide is held by this dialog's own fragment
     * manager rather than the caller's.
     */
    private fun onGuideClick(view: View) {
        val dialog =
            GuideDialog.newInstance(getString(R.string.inspiration), getString(R.string.ai_art_style_guide2))
        dialog.showDialog(childFragmentManager, null)
    }

    /**
     * A result is published only when the adapter holds a selection. With nothing selected the
     * dialog still dismisses, but the listener for REQUEST_KEY receives nothing.
     */
    private fun onConfirmClick(view: View) {
        styleAdapter.selectedId?.let {
            val result = Bundle().apply {
                putString(STYLE_ID, it)
            }
            setFragmentResult(REQUEST_KEY, result)
        }
        dismissAllowingStateLoss()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.close.addScaleClick()
        binding.close.setOnClickListener { onCloseClick(it) }
        binding.cancel.setOnClickListener { onCancelClick(it) }
        binding.confirm.setOnClickListener { onConfirmClick(it) }
        // The 15 and 17 values are dp converted to pixels, rounded to the nearest pixel. At
        // density 2.75, 15 dp gives 41.25 + 0.5 = 41.75, which truncates to 41 px.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                (17 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            )
        )
        binding.recyclerView.adapter = styleAdapter
        // A missing or blank id leaves the adapter with no preselection. This matches newInstance,
        // which omits the key when given null.
        arguments?.getString(STYLE_ID)?.let {
            if (it.isNotBlank()) styleAdapter.select(it)
        }
        // This listener only reports each picked style through CoreReportUtil. The selection
        // itself is read from selectedId when confirm is pressed.
        styleAdapter.setOnStyleSelectedListener {
            CoreReportUtil.logAction("click_style_template", "text2png", it)
        }
        binding.tips.setOnClickListener { onGuideClick(it) }
    }

    override fun createBinding(): DialogAiArtStyleBinding {
        return DialogAiArtStyleBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        repository.loadStyles().let {
            styleAdapter.submitList(it)
        }
    }

    /**
     * The height is 62/78 of the screen. It multiplies before dividing so that integer division
     * keeps the ratio; for example, 2340 px gives 145080 / 78 = 1860 px.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            val params = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = ScreenUtils.getScreenHeight() * 62 / 78
            }
            // Reassigning the attributes makes the window apply the modified params.
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        window?.setWindowAnimations(R.style.animate_dialog)
    }

    companion object {
        /**
         * Callers register a result listener for REQUEST_KEY and read the id under STYLE_ID, which
         * is also the argument key.
         */
        const val REQUEST_KEY = "ai_art_style_request_key"
        const val STYLE_ID = "styleId"

        fun newInstance(
            styleId: String?,
        ): AiArtStyleDialog {
            val args = Bundle().apply {
                styleId?.let {
                    putString(STYLE_ID, it)
                }
            }
            return AiArtStyleDialog().apply {
                arguments = args
            }
        }
    }
}
