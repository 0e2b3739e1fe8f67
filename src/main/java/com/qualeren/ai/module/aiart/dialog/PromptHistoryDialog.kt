/*
 * Shows the stored prompt history as a two-column grid in a dialog pinned to the bottom of the
 * screen. The list is read from HomeCache when the views are set up. A secondary click on an item
 * sends it back to the caller as a fragment result under REQUEST_KEY, then closes the dialog. A
 * primary click deletes the item from the cache and from the grid.
 */
package com.qualeren.ai.module.aiart.dialog

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.blankj.utilcode.util.ScreenUtils
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.utils.addColorFilterClick
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.module.aiart.bean.PromptHistory
import com.qualeren.ai.view.GridSpacingItemDecoration
import com.qualeren.art.ai.R
import overdrawn.DialogPromptHistoryBinding

class PromptHistoryDialog : BaseDialogFragment<DialogPromptHistoryBinding>() {

    companion object {
        const val REQUEST_KEY = "prompt_history_request_key"
        const val RESULT_KEY = "prompt_history_result_key"

        fun newInstance(): PromptHistoryDialog {
            return PromptHistoryDialog()
        }
    }

    private val adapter: PromptHistoryAdapter by lazy { PromptHistoryAdapter() }

    override fun createBinding(): DialogPromptHistoryBinding =
        DialogPromptHistoryBinding.inflate(layoutInflater)


    override fun initViews(savedInstanceState: Bundle?) {
        binding.close.addColorFilterClick()
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        // Both spacings are 10dp turned into pixels and rounded: at density 2.75 that gives 28.0 +
        // 0.5, which truncates to 28.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                (Resources.getSystem().displayMetrics.density * 10f + 0.5f).toInt(),
                (10f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
        binding.recyclerView.adapter = adapter
        // Callers read the picked item from the result bundle under RESULT_KEY.
        adapter.setSecondaryClickListener {
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(RESULT_KEY to it)
            )
            dismissAllowingStateLoss()
        }
        adapter.setClickListener {
            // Edits a copy, then writes it back to the cache. remove drops only the first equal
            // entry and does nothing if the entry is absent.
            val currentList = HomeCache.promptHistoryList.toMutableList()
            currentList.remove(it)
            HomeCache.setPromptHistoryList(currentList)
            // The empty view is updated in the commit callback, so it changes only after the
            // adapter has applied the new list.
            adapter.submitList(currentList) {
                binding.emptyView.isVisible = currentList.isEmpty()
            }
        }
        val currentList = HomeCache.promptHistoryList
        binding.emptyView.isVisible = currentList.isEmpty()
        adapter.submitList(currentList)
    }

    override fun loadData() {
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            statusBarColor = android.graphics.Color.TRANSPARENT
            val params = attributes
            params.gravity = android.view.Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // The height is taken from screen width, not height, with integer division: 1080 * 62
            // / 78 = 858.
            params.height = ScreenUtils.getScreenWidth() * 62 / 78
            // The attributes are assigned back so that the window applies the changes.
            attributes = params
            // A transparent background leaves only the layout's own drawing visible.
            setBackgroundDrawable(ColorDrawable(0))
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setWindowAnimations(R.style.animate_dialog)
        }
    }
}
