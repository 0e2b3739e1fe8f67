package com.qualeren.ai.module.aiart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.appsflyer.R
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.module.aiart.viewmodel.PromptInputViewModel
import com.qualeren.ai.view.visual.VisualTextView
import kotlinx.coroutines.launch
import overdrawn.FragmentPromptsBinding
import overdrawn.ItemPromptBinding

class PromptsFragment : BaseFragment<FragmentPromptsBinding>() {
    companion object {
        private const val ARG_PROMPTS = "promptsKey"

        /**
         * The list is stored as a string array so it survives fragment recreation.
         */
        fun newInstance(prompts: List<String>): PromptsFragment {
            val fragment = PromptsFragment()
            val args = Bundle()
            args.putStringArray(ARG_PROMPTS, prompts.toTypedArray())
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Missing arguments yield an empty array, which builds no chips.
     */
    private val prompts: Array<String> by lazy { arguments?.getStringArray(ARG_PROMPTS) ?: emptyArray() }

    private val viewModel: PromptInputViewModel by activityViewModels()

    override fun createBinding(container: ViewGroup?): FragmentPromptsBinding {
        return FragmentPromptsBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {
        prompts.forEach {word ->
            val wordBinding = ItemPromptBinding.inflate(LayoutInflater.from(requireContext()), binding.flexBox, false)
            // The selection lives in the activity-scoped view model, so chips built here already
            // reflect words picked on another page.
            val isSelected = viewModel.selectedWords.value.contains(word)
            wordBinding.text.text = word
            if (isSelected) {
                wordBinding.text.setBackgroundColor(resources.getColor(com.qualeren.art.ai.R.color.color_667EE917))
                wordBinding.text.setBorderSize(1f)
            } else {
                wordBinding.text.setBackgroundColor(resources.getColor(com.qualeren.art.ai.R.color.color_FFFFFF_alpha10))
                wordBinding.text.setBorderSize(0f)
            }
            wordBinding.root.isSelected = isSelected

            wordBinding.root.setOnClickListener {
                if (wordBinding.root.isSelected) {
                    // The index is taken before removal so the view model gets both the position
                    // and the word; if the word is absent this is -1.
                    val index = viewModel.selectedWords.value.indexOf(word)
                    viewModel.removeWord(index, word)
                    // Only the selected flag is flipped here; the colours and border are redrawn
                    // by the selectedWords collector in initData.
                    wordBinding.root.isSelected = false
                } else {
                    viewModel.addWord(word)
                    wordBinding.root.isSelected = true
                }
            }

            binding.flexBox.addView(wordBinding.root)
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection pauses below STARTED and restarts on return, so the chips are re-synced
            // from the current selection each time the fragment comes back into view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedWords.collect { newValue ->
                    val childCount: Int = binding.flexBox.getChildCount()
                    for (i in 0 until childCount) {
                        val itemView: View = binding.flexBox.getChildAt(i)
                        val itemBinding = itemView.findViewById<VisualTextView>(R.id.text)
                        // Each chip's displayed text doubles as its key, so this membership test
                        // relies on every prompt word being shown unchanged; duplicate words in
                        // the prompt list would select or clear together.
                        val isSelected = newValue.contains(itemBinding.text.toString())
                        itemView.isSelected = isSelected
                        if (isSelected) {
                            itemBinding.setBackgroundColor(resources.getColor(com.qualeren.art.ai.R.color.color_667EE917))
                            itemBinding.setBorderSize(1f)
                        } else {
                            itemBinding.setBackgroundColor(resources.getColor(com.qualeren.art.ai.R.color.color_FFFFFF_alpha10))
                            itemBinding.setBorderSize(0f)
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {

    }
}
