/*
 * Shows a single footer row under a Paging list. It shows a frame-animated spinner while the next
 * page loads, and an end-of-list view once paging has reached its end. displayLoadStateAsItem
 * decides whether the row exists at all, and LoadStateAdapter turns that into an item count of one
 * or zero. bind then picks which of the two status views is visible, and setShowLoading can turn
 * the footer off for every state.
 */
package com.qualeren.ai.module.templates.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bribeza.base.util.gone
import com.bribeza.base.util.visible

import overdrawn.FooterBinding

/**
 * 底部加载更多的适配器
 * 实现分页加载的底部加载状态UI
 */
class LoadingFooterAdapter : LoadStateAdapter<LoadingFooterAdapter.ViewHolder>() {

    private var showLoading = true

    fun setShowLoading(show: Boolean) {
        showLoading = show
        // The item count comes from displayLoadStateAsItem, so a full refresh makes RecyclerView
        // ask again and add or drop the footer.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): ViewHolder {
        val binding = FooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {

        val lp = holder.itemView.layoutParams
        // In a staggered grid the footer spans every column instead of filling one cell.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }

        holder.bind(loadState)
    }

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return if (!showLoading) {
            false
        } else {
            // Error states return false, so a failed load shows no footer. NotLoading shows it
            // only after the last page, e.g. NotLoading(endOfPaginationReached = true) gives the
            // end view.
            when (loadState) {
                is LoadState.NotLoading -> loadState.endOfPaginationReached
                is LoadState.Loading -> true
                else -> false
            }
        }
    }

    class ViewHolder(val binding: FooterBinding) :
        RecyclerView.ViewHolder(binding.eltaza()) {

        /**
         * Holders are reused, so any animation still running from an earlier Loading bind is
         * stopped before the new state is applied.
         */
        fun bind(loadState: LoadState) {
            // 停止之前的动画
            stopLoadingAnimation()

            when (loadState) {
                is LoadState.NotLoading -> {
                    // 加载完成状态
                    binding.notLoadingStatus.visible()
                    binding.loadingStatus.gone()
                }

                is LoadState.Loading -> {
                    // 加载中状态
                    startLoadingAnimation()
                    binding.notLoadingStatus.gone()
                    binding.loadingStatus.visible()
                }

                else -> {
                    // 错误状态
                    binding.notLoadingStatus.gone()
                    binding.loadingStatus.gone()
                }
            }
        }

        /**
         * 启动加载动画
         */
        private fun startLoadingAnimation() {
            val animationDrawable = binding.loading.drawable as? AnimationDrawable
            animationDrawable?.start()
        }

        /**
         * 停止加载动画
         */
        private fun stopLoadingAnimation() {
            val animationDrawable = binding.loading.drawable as? AnimationDrawable
            animationDrawable?.stop()
        }
    }
}
