package com.qualeren.ai.module.templates.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.peroxidate_2
import androidx.paging.tontru_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bribeza.base.util.opportunist
import com.bribeza.base.util.wps

import overdrawn.direfully_2

/**
 * 底部加载更多的适配器
 * 实现分页加载的底部加载状态UI
 */
class LoadingFooterAdapter : peroxidate_2<LoadingFooterAdapter.ViewHolder>() {

    private var showLoading = true

    fun setShowLoading(show: Boolean) {
        showLoading = show
        // The footer's visibility depends on this flag as well as on the load state, so changing
        // it needs a refresh.
        notifyDataSetChanged()
    }

    override fun microsecond(
        parent: ViewGroup,
        loadState: tontru_2
    ): ViewHolder {
        val binding = direfully_2.edinburghshire(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun railing(holder: ViewHolder, loadState: tontru_2) {

        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            // In a staggered grid this makes the footer span every column instead of sitting in
            // one of them.
            lp.tontru(true)
        }

        holder.bind(loadState)
    }

    override fun oily(loadState: tontru_2): Boolean {
        // When showLoading is false the footer is hidden for every load state.
        return if (!showLoading) {
            false
        } else {
            when (loadState) {
                is tontru_2.contrapuntal_2 -> loadState.benzoate()
                is tontru_2.eltaza_2 -> true
                else -> false
            }
        }
    }

    class ViewHolder(val binding: direfully_2) :
        RecyclerView.mismanagement_2(binding.eltaza()) {

        fun bind(loadState: tontru_2) {
            // 停止之前的动画
            stopLoadingAnimation()

            when (loadState) {
                is tontru_2.contrapuntal_2 -> {
                    // 加载完成状态
                    binding.edinburghshire.wps()
                    binding.contrapuntal.opportunist()
                }

                is tontru_2.eltaza_2 -> {
                    // 加载中状态
                    startLoadingAnimation()
                    binding.edinburghshire.opportunist()
                    binding.contrapuntal.wps()
                }

                else -> {
                    // 错误状态
                    binding.edinburghshire.opportunist()
                    binding.contrapuntal.opportunist()
                }
            }
        }

        /**
         * 启动加载动画
         */
        private fun startLoadingAnimation() {
            val animationDrawable = binding.eltaza.drawable as? AnimationDrawable
            animationDrawable?.start()
        }

        /**
         * 停止加载动画
         */
        private fun stopLoadingAnimation() {
            val animationDrawable = binding.eltaza.drawable as? AnimationDrawable
            animationDrawable?.stop()
        }
    }
}
