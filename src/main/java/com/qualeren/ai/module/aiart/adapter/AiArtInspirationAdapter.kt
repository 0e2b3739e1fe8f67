/*
 * Shows AiArtInspiration items in a staggered grid and sizes each cell from the screen width. It
 * uses one of two item layouts, chosen by the isReward flag. submitItems replaces the whole
 * backing list and redraws it, and getItemCount caps what is shown at limit when one is given.
 * onBindViewHolder wires the scale and item clicks on the root view, then passes the position,
 * item and try callback to the holder's bind. There BaseViewHolder sets the root size and each
 * subclass adds its own content. Positions that are a multiple of five get the large size and span
 * the full row in a staggered grid.
 */
package com.qualeren.ai.module.aiart.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.DiffUtil

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration

import overdrawn.RvItemAiArtRewardInspirationsBinding
import overdrawn.RvItemAiArtInspirationsBinding
import psyche.contrapuntal_2

/**
 * When limit is non-null, only the first limit items are reported to RecyclerView; later items
 * stay in inspirations and in items but are never bound.
 */
class AiArtInspirationAdapter(private val limit: Int? = null) : RecyclerView.Adapter<AiArtInspirationAdapter.BaseViewHolder>() {
    private val inspirations = mutableListOf<AiArtInspiration>()
    private var onItemClick: ((AiArtInspiration) -> Unit)? = null
    private var onTryClick: ((AiArtInspiration) -> Unit)? = null

    /**
     * Returns the backing list itself rather than a snapshot, so a reference read earlier reflects
     * later submitItems calls.
     */
    val items: List<AiArtInspiration>
        get() = inspirations

    fun setOnItemClickListener(listener: (AiArtInspiration) -> Unit) {
        onItemClick = listener
    }

    fun setOnTryClickListener(listener: (AiArtInspiration) -> Unit) {
        onTryClick = listener
    }

    override fun getItemViewType(position: Int): Int {
        // Reward items map to view type 1 and all others to 2; onCreateViewHolder builds the
        // regular layout only for 2 and treats every other type as reward.
        return if (getItem(position).isReward) 1 else 2
    }

    override fun getItemCount(): Int {
        // With limit 6 and 10 items this returns 6; with limit 6 and 4 items it returns 4.
        this.limit?.let {
            return minOf(it, inspirations.size)
        }
        return inspirations.size
    }

    fun submitItems(list: List<AiArtInspiration>?) {
        // Clearing first means a null list leaves the adapter empty, and since nothing is diffed,
        // the full-set notify redraws every row.
        inspirations.clear()
        list?.let { inspirations.addAll(it) }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): AiArtInspiration {
        return inspirations[position]
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        // Runs on every bind, so a recycled view gets a click listener bound to its current item
        // rather than the one it showed before.
        holder.binding.eltaza().addScaleClick(0.95f)
        holder.bind(position, item, onTryClick)
        holder.binding.eltaza().setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 2) {
            val binding = RvItemAiArtInspirationsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            InspirationViewHolder(binding)
        } else {
            val binding = RvItemAiArtRewardInspirationsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            RewardViewHolder(binding)
        }
    }

    /**
     * The binding is typed as contrapuntal_2 so both item bindings share this holder; subclasses
     * cast it to their concrete binding before touching their own views.
     */
    open class BaseViewHolder(val binding: contrapuntal_2) : RecyclerView.ViewHolder(binding.eltaza()) {
        /**
         * Sizes come from ScreenUtils.getScreenWidth() scaled by 15/33. For example, 1080 gives wideWidth ≈
         * 490.9, bigSize = (490 * 1.333).toInt() = 653, and on a density of 3 smallHeight = (653 -
         * 30) / 2 = 311.5 and smallWidth = 311 * 0.75 = 233.25.
         */
        val wideWidth: Double = ScreenUtils.getScreenWidth() * 15 / 33.0
        val bigSize: Int = (wideWidth.toInt() * 1.333f).toInt()
        /**
         * Each holder computes these sizes once, when it is constructed, from the current screen
         * width and system density.
         */
        val smallHeight: Double =
            (bigSize - (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()) / 2.0
        val smallWidth: Double = smallHeight.toInt() * 0.75

        open fun bind(
            position: Int,
            item: AiArtInspiration,
            onTryClick: ((AiArtInspiration) -> Unit)?
        ) {
            // every fifth item is shown large
            if (item.isReward) {
                // Reward cells keep a 316:520 width-to-height ratio, e.g. with bigSize 653 the
                // large one is 396 wide and a small one of height 311 is 188 wide.
                if (position % 5 == 0) {
                    binding.eltaza().updateLayoutParams {
                        width = (bigSize * 316 / 520.0).toInt()
                        height = bigSize
                    }
                } else {
                    binding.eltaza().updateLayoutParams {
                        width = (smallHeight.toInt() * 316 / 520.0).toInt()
                        height = smallHeight.toInt()
                    }
                }
            } else {
                if (position % 5 == 0) {
                    binding.eltaza().updateLayoutParams {
                        // Regular large cells take the full wideWidth, e.g. 490 by 653 on a 1080
                        // px wide screen.
                        width = wideWidth.toInt()
                        height = bigSize
                    }
                } else {
                    binding.eltaza().updateLayoutParams {
                        width = smallWidth.toInt()
                        height = smallHeight.toInt()
                    }
                }
            }
        }
    }

    class InspirationViewHolder(binding: RvItemAiArtInspirationsBinding) : BaseViewHolder(binding) {
        private val requestOptions = RequestOptions().sizeMultiplier(0.25f)

        override fun bind(
            position: Int,
            item: AiArtInspiration,
            onTryClick: ((AiArtInspiration) -> Unit)?
        ) {
            super.bind(position, item, onTryClick)
            binding as RvItemAiArtInspirationsBinding
            // Applies the same multiple-of-five rule as the base bind, so the span flag and the
            // sizes below agree with the root size set by super.bind; the flag is left untouched
            // when the params are not staggered-grid params.
            val fullSpan = position % 5 == 0
            (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = fullSpan
            // width stays a Double so clipSize can use the unrounded value, e.g. 490.9 / 8 ≈ 61.4
            // for a full-span cell on a 1080 px screen.
            val width: Double
            val height: Int
            if (fullSpan) {
                width = wideWidth
                height = bigSize
            } else {
                width = smallWidth
                height = smallHeight.toInt()
            }
            // The badge is 24dp on full-span cells and 18dp otherwise, using +0.5 rounding, e.g.
            // 72 px and 54 px at density 3.
            binding.premium.updateLayoutParams {
                this.width = ((if (fullSpan) 24f else 18f) * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                this.height = ((if (fullSpan) 24f else 18f) * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
            binding.cover.clipSize = (width / 8).toFloat()
            // The thumbnail request loads the same image at a quarter of the target size and shows
            // it until the full load completes; the placeholder is built from the cover view and
            // the cell size chosen above.
            Glide.with(binding.cover).load(item.convertImage).thumbnail(
                Glide.with(binding.cover).load(item.convertImage).apply(requestOptions)
            ).placeholder(com.qualeren.ai.view.benzoate(binding.cover, width.toInt(), height)).into(binding.cover)
            // Only an isVipTpl of exactly 1 shows the badge; any other value hides it, which also
            // resets a recycled view.
            binding.premium.isVisible = item.isVipTpl == 1
            binding.btnTry.isVisible = false
            binding.btnTry.setOnClickListener {
                onTryClick?.invoke(item)
            }
        }
    }

    /**
     * Matches items by styleId, then compares contents with ==, so the content check follows
     * AiArtInspiration's equals.
     */
    class AiArtInspirationDiffCallback : DiffUtil.ItemCallback<AiArtInspiration>() {
        override fun areItemsTheSame(
            oldItem: AiArtInspiration,
            newItem: AiArtInspiration
        ): Boolean {
            return oldItem.styleId == newItem.styleId
        }

        override fun areContentsTheSame(oldItem: AiArtInspiration, newItem: AiArtInspiration): Boolean {
            return oldItem == newItem
        }
    }

    class RewardViewHolder(binding: RvItemAiArtRewardInspirationsBinding) : BaseViewHolder(binding) {
        override fun bind(
            position: Int,
            item: AiArtInspiration,
            onTryClick: ((AiArtInspiration) -> Unit)?
        ) {
            super.bind(position, item, onTryClick)
            binding as RvItemAiArtRewardInspirationsBinding
            // Applies the same rule as InspirationViewHolder, so reward cells at multiples of five
            // also fill the row.
            val fullSpan = position % 5 == 0
            (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = fullSpan
            // Both values are set on every bind, loading the animation file and its image folder
            // from assets by fixed names.
            binding.reward.imageAssetsFolder = "ins_rew_cover/"
            binding.reward.setAnimation("vis_img_rew_cover.json")
        }
    }
}
