/*
 * Shows a fixed list of prompt words as selectable chips in a flex box and keeps each chip's
 * selection in step with the view model's tags. newInstance packs the words into the fragment
 * arguments. setupViews inflates one chip per word and sends each click to addPrompt or
 * deletePrompt. loadData restyles every chip whenever the tags emit. The view model is scoped to
 * the host activity, so other fragments of that activity share the same tags instance.
 */
package com.qualeren.ai.module.aiart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.qualeren.art.ai.R
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.module.aiart.viewmodel.PromptInputViewModel
import com.qualeren.ai.view.visual.VisualTextView
import kotlinx.coroutines.launch
import overdrawn.FragmentPromptsBinding
import overdrawn.ItemPromptsBinding

class PromptsFragment : BaseFragment<FragmentPromptsBinding>() {
    companion object {
        private const val ARG_PROMPTS = "promptsKey"

        /**
         * The words travel as a string array under ARG_PROMPTS, so the framework restores them
         * when it recreates the fragment.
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
     * This is read once, on first use. Missing arguments give an empty array, so no chips are
     * built.
     */
    private val prompts: Array<String> by lazy { arguments?.getStringArray(ARG_PROMPTS) ?: emptyArray() }

    private val viewModel: PromptInputViewModel by activityViewModels()

    override fun createBinding(container: ViewGroup?): FragmentPromptsBinding {
        return FragmentPromptsBinding.inflate(layoutInflater, container, false)
    }

    override fun setupViews() {
        prompts.forEach {word ->
            val wordBinding = ItemPromptsBinding.inflate(LayoutInflater.from(requireContext()), binding.flexBox, false)
            // The first styling comes from the current tags. The collector in loadData reapplies
            // the same two looks later.
            val isSelected = viewModel.tags.value.contains(word)
            wordBinding.view.text = word
            if (isSelected) {
                wordBinding.view.setBackgroundColor(resources.getColor(com.qualeren.art.ai.R.color.color_667EE917))
                wordBinding.view.setBorderSize(1f)
            } else {
                wordBinding.view.setBackgroundColor(resources.getColor(com.qualeren.art.ai.R.color.color_FFFFFF_alpha10))
                wordBinding.view.setBorderSize(0f)
            }
            // The root's isSelected flag is what the click listener reads to choose between
            // removing and adding the word.
            wordBinding.root.isSelected = isSelected

            wordBinding.root.setOnClickListener {
                if (wordBinding.root.isSelected) {
                    // The position is looked up at click time, not captured when the chip is
                    // built. indexOf gives -1 when the word is absent from tags.
                    val index = viewModel.tags.value.indexOf(word)
                    viewModel.deletePrompt(index, word)
                    // Only the flag flips here. Colors and border are left to the collector in
                    // loadData, which restyles from tags.
                    wordBinding.root.isSelected = false
                } else {
                    viewModel.addPrompt(word)
                    wordBinding.root.isSelected = true
                }
            }

            binding.flexBox.addView(wordBinding.root)
        }
    }

    override fun loadData() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED. It is cancelled on stop
            // and started again on each return to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tags.collect { newValue ->
                    val childCount: Int = binding.flexBox.getChildCount()
                    for (i in 0 until childCount) {
                        val itemView: View = binding.flexBox.getChildAt(i)
                        // Each child is taken to be an ItemPromptsBinding root holding a view with
                        // id view. Chips are matched to tags by their displayed text, so duplicate
                        // words are styled together.
                        val itemBinding = itemView.findViewById<VisualTextView>(R.id.view)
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

    /**
     * No listeners are needed here beyond the per-chip click handlers set in setupViews.
     */
    override fun setupListeners() {

    }
}
