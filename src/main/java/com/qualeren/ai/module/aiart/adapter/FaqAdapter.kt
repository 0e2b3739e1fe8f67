/*
 * Lists FAQ entries followed by one footer row whose "contact us" button opens FeedbackActivity.
 * With no FAQs, only the footer shows. Each FAQ row shows its question and a nested list of answer
 * lines built from the answer text split on newlines. Tapping the header toggles that nested list
 * between shown and hidden. The view state decides the toggle, so no expanded flags are kept in
 * the adapter.
 */
package com.qualeren.ai.module.aiart.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.qualeren.ai.base.cloud.Faq
import com.qualeren.ai.module.feedback.FeedbackActivity
import com.qualeren.ai.view.SpaceItemDecoration
import overdrawn.FooterAiArtFaqBinding
import overdrawn.ItemAiArtFaqBinding

class FaqAdapter : RecyclerView.Adapter<FaqAdapter.BaseViewHolder>() {

    private val itemType = 1
    private val footerType = 2
    private val faqs: MutableList<Faq> = mutableListOf()

    /**
     * Replaces all entries and redraws the list; the footer stays last.
     */
    fun submitFaqs(newFaqs: List<Faq>) {
        faqs.clear()
        faqs.addAll(newFaqs)
        notifyDataSetChanged()
    }

    // One extra row for the feedback footer
    override fun getItemCount(): Int {
        return faqs.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer. For example, 3 FAQs give itemCount 4, so
        // positions 0–2 are FAQs and 3 is the footer.
        return if (position == itemCount - 1) footerType else itemType
    }

    open class BaseViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemViewHolder(val binding: ItemAiArtFaqBinding) : BaseViewHolder(binding) {
        init {
            // Added once per holder in init, so rebinding does not stack decorations. The values
            // are 0 and 10dp rounded to pixels.
            binding.recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    (10f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                )
            )
        }
    }

    class FooterViewHolder(val binding: FooterAiArtFaqBinding) : BaseViewHolder(binding)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val faq = faqs[position]
            holder.binding.title.text = faq.question
            // A new AnswerAdapter is made on each bind and replaces the one left by this holder's
            // previous use.
            val adapter = AnswerAdapter()
            holder.binding.recyclerView.adapter = adapter
            holder.binding.header.setOnClickListener {
                // Visible means expanded. A tap then hides the answers and the divider and sets
                // the arrow to 0°. Otherwise it shows both and turns the arrow to 180°.
                val expanded = holder.binding.recyclerView.visibility == View.VISIBLE
                holder.binding.recyclerView.visibility = if (expanded) View.GONE else View.VISIBLE
                holder.binding.divider.visibility = if (expanded) View.GONE else View.VISIBLE
                holder.binding.arrow.rotation = if (expanded) 0f else 180f
            }
            // "a\nb" becomes two answer rows, and an empty answer becomes one empty row.
            adapter.setAnswers(faq.answer.split("\n"))
        } else if (holder is FooterViewHolder) {
            holder.binding.contactUs.setOnClickListener {
                FeedbackActivity.start(it.context)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any viewType other than itemType inflates the footer.
        return if (viewType == itemType) {
            val binding = ItemAiArtFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding)
        } else {
            val binding = FooterAiArtFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FooterViewHolder(binding)
        }
    }
}
