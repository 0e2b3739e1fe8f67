/*
 * Shows paged inspiration items in a grid, choosing one of two card layouts per item from its
 * isReward flag. getItemViewType picks the type, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder has the holder size and fill its card before wiring its taps. Each holder
 * sizes its card from itemWidth, which depends on the screen width and the constructor's
 * spanCount. Taps pass through throttled dispatch methods: taps on either kind of card reach the
 * item listener, and the cover's try button reaches the cover-button listener.
 */
package com.qualeren.ai.module.aiart.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import overdrawn.RvItemAiArtRewardInspirationsBinding
import overdrawn.RvItemAiArtInspirationsBinding
import psyche.contrapuntal_2

/**
 * 灵感图片分页列表适配器。
 * 卡片宽度为「屏宽 − 边距 − 间距」再除以列数。
 */
class InspirationAdapter(
    private val spanCount: Int = 2,
) : PagingDataAdapter<AiArtInspiration, InspirationAdapter.BaseViewHolder>(AiArtInspirationAdapter.AiArtInspirationDiffCallback()) {

    private var itemClickListener: ((AiArtInspiration) -> Unit)? = null
    private var coverButtonClickListener: ((AiArtInspiration) -> Unit)? = null

    fun setOnItemClickListener(listener: (AiArtInspiration) -> Unit) {
        itemClickListener = listener
    }

    fun setOnCoverButtonClickListener(listener: (AiArtInspiration) -> Unit) {
        coverButtonClickListener = listener
    }

    private fun dispatchRewardClick(item: AiArtInspiration, v: View) {
        if (v.isThrottled()) return
        itemClickListener?.invoke(item)
    }

    private fun dispatchCoverClick(item: AiArtInspiration, v: View) {
        if (v.isThrottled()) return
        itemClickListener?.invoke(item)
    }

    private fun dispatchCoverButtonClick(item: AiArtInspiration, v: View) {
        if (v.isThrottled()) return
        coverButtonClickListener?.invoke(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the cover type, including the reward type, gets the reward
        // layout.
        return if (viewType == ITEM_VIEW_TYPE_COVER) {
            CoverHolder(RvItemAiArtInspirationsBinding.inflate(inflater, parent, false))
        } else {
            RewardHolder(RvItemAiArtRewardInspirationsBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item, such as a placeholder the paging library has not loaded yet, is typed as a
        // cover card.
        return if (item?.isReward == true) ITEM_VIEW_TYPE_REWARD else ITEM_VIEW_TYPE_COVER
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        // Null items are not bound and get no click listeners; only the scale-click setup below
        // runs for them.
        if (item != null) {
            holder.bind(position, item)

            if (holder is CoverHolder) {
                //卡片封面
                holder.binding.eltaza().addScaleClick(0.95f)
                holder.binding.eltaza().setOnClickListener { dispatchCoverClick(item, it) }
                holder.binding.btnTry.setOnClickListener { dispatchCoverButtonClick(item, it) }
            } else if (holder is RewardHolder) {
                //奖励封面
                holder.binding.eltaza().setOnClickListener { dispatchRewardClick(item, it) }
            }
        }
        holder.itemView.addScaleClick()
    }

    inner class CoverHolder(val binding: RvItemAiArtInspirationsBinding) : BaseViewHolder(binding) {

        /**
         * The thumbnail request loads at a quarter of the target size and is shown until the full
         * image arrives.
         */
        private val sizeOptions =
            RequestOptions()
                .sizeMultiplier(0.25f)

        override fun bind(position: Int, item: AiArtInspiration) {
            super.bind(position, item)
            // Cover cards keep a 158:200 width-to-height ratio, so an itemWidth of 474 gives a
            // height of 600 px; the same width and height go to benzoate for the placeholder.
            val cardHeight = (itemWidth * 200f / 158f).toInt()
            binding.eltaza().updateLayoutParams { height = cardHeight }
            Glide.with(binding.cover).load(item.convertImage)
                .thumbnail(
                    Glide.with(binding.cover).load(item.convertImage)
                        .apply(sizeOptions)
                )
                .placeholder(com.qualeren.ai.view.benzoate(binding.cover, itemWidth.toInt(), cardHeight))
                .into(binding.cover)
            // Each badge shows only when its flag is exactly 1; any other value hides it.
            binding.isNsfw.isVisible = item.isNsfw == 1
            binding.premium.isVisible = item.isVipTpl == 1
        }
    }

    inner class RewardHolder(val binding: RvItemAiArtRewardInspirationsBinding) : BaseViewHolder(binding) {
        override fun bind(position: Int, item: AiArtInspiration) {
            super.bind(position, item)
            // Reward cards use a taller 158:260 ratio, so an itemWidth of 474 gives 780 px.
            val cardHeight = (itemWidth * 260f / 158f).toInt()
            binding.eltaza().updateLayoutParams { height = cardHeight }
            binding.reward.run {
                setImageAssetsFolder("ins_rew_cover/")
                setAnimation("vis_img_rew_cover.json")
            }
        }
    }

    open inner class BaseViewHolder(binding: contrapuntal_2) :
        RecyclerView.ViewHolder(
            binding.eltaza()
        ) {
        /**
         * Computed once per holder when it is created, not on each bind; adding 0.5 before toInt
         * rounds to the nearest pixel. Example: a 1080 px screen at density 3 with spanCount 2
         * gives 30 dp as 90 px and one 14 dp gap as 42 px, so (1080 − 90 − 42) / 2 = 474.
         */
        val itemWidth: Float =
            (ScreenUtils.getScreenWidth() -
                (30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() -
                (spanCount - 1) * (spanGapDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            ).toFloat() / spanCount

        open fun bind(position: Int, item: AiArtInspiration) {
            // 重新设置 itemView 的布局参数
            itemView.updateLayoutParams { }
        }
    }

    companion object {
        private const val ITEM_VIEW_TYPE_REWARD = 1
        private const val ITEM_VIEW_TYPE_COVER = 2

        /** 列间有 spanCount-1 个间距，需从屏宽里先扣掉 */
        private const val spanGapDp = 14

        /**
         * Held by the companion, so every RecyclerView given viewPool() uses this one pool for
         * recycled holders.
         */
        private val sharedViewPool = object : RecyclerView.RecycledViewPool() {}
        fun viewPool(): RecyclerView.RecycledViewPool = sharedViewPool
    }
}
