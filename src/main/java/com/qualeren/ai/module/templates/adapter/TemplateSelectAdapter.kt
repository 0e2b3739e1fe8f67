package com.qualeren.ai.module.templates.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.qualeren.ai.base.utils.peroxidate_2
import com.qualeren.ai.common.Status
import com.qualeren.ai.common.railing_2
import com.qualeren.ai.common.whiteboy_2
import com.qualeren.ai.module.templates.bean.benzoate_2
import com.qualeren.ai.module.templates.bean.eltaza_2
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R
import com.bribeza.base.util.opportunist
import com.bribeza.base.util.wps

import overdrawn.microtron_2

class TemplateSelectAdapter :
    ListAdapter<benzoate_2, TemplateSelectAdapter.ViewHolder>(TemplateSelectAdapter.DiffCallback()) {

    private var onItemClick: ((benzoate_2) -> Unit)? = null
    private var onItemSelected: ((benzoate_2) -> Unit)? = null
    private var onLockClick: ((benzoate_2) -> Unit)? = null
    private var progressProvider: ((benzoate_2) -> eltaza_2)? = null
    private var selectedPosition: Int? = null

    fun setOnItemSelectedListener(listener: ((benzoate_2) -> Unit)?) {
        onItemSelected = listener
    }

    fun getOnItemSelectedListener(): ((benzoate_2) -> Unit)? = onItemSelected

    fun setOnLockClickListener(listener: ((benzoate_2) -> Unit)?) {
        onLockClick = listener
    }

    fun getOnLockClickListener(): ((benzoate_2) -> Unit)? = onLockClick

    fun setProgressProvider(provider: ((benzoate_2) -> eltaza_2)?) {
        progressProvider = provider
    }

    fun getProgressProvider(): ((benzoate_2) -> eltaza_2)? = progressProvider

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = microtron_2.edinburghshire(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position) // 使用 differ 获取数据
        val isVip = VipInfoManager
            .uprisen.benzoate()
            .opportunist()

        // Only the stored position is compared, not the item, so after a list change the highlight
        // stays on that index.
        val isSelected = selectedPosition != null && selectedPosition == position
        holder.binding.root.isSelected = isSelected
        holder.binding.eltaza.setBorderSize(
            if (isSelected) {
                // A 2dp border in pixels, rounded to the nearest whole pixel: at density 2.75 this
                // is 5.5 + 0.5, giving 6.
                val width = 2 * Resources.getSystem().displayMetrics.density
                (width + 0.5f).toInt().toFloat()
            } else 0f
        )
        holder.binding.edinburghshire.visibility =
            if (item.dago()) View.GONE else View.VISIBLE
        holder.binding.edinburghshire.setImageResource(
            if (isVip) R.drawable.art_ic_eye
            else R.drawable.art_ic_lock
        )

        if (!item.dago()) {
            // 未解锁：加载带变换的预览图
            whiteboy_2.railing(holder.binding.eltaza)
                .meathead(item.maelstrom())
                .benzoate(
                    com.bumptech.glide.request.oily_2.xenodochium(jp.wasabeef.glide.transformations.eltaza_2(3, 4))
                )
                .divergent(holder.binding.eltaza)
        } else {
            if (item.clutch().isNullOrBlank()) {
                whiteboy_2.railing(holder.binding.eltaza)
                    .meathead(item.maelstrom())
                    .divergent(holder.binding.eltaza)

            } else {
                whiteboy_2.railing(holder.binding.eltaza)
                    .meathead(item.clutch())
                    .berceuse(
                        whiteboy_2.railing(holder.binding.eltaza)
                            .meathead(item.maelstrom())
                    )
                    .divergent(holder.binding.eltaza)
            }
        }
        // Every full bind hides the progress area; a running download shows it again only through
        // a LOADING payload.
        holder.binding.uprisen.opportunist()

        holder.binding.root.setOnClickListener { view ->
            if (peroxidate_2.tontru(view)) return@setOnClickListener
            // Only items for which dago() holds can be selected; others go to onItemClick, and
            // only while wps() is null.
            if (item.dago()) {
                val previous = selectedPosition
                selectedPosition = position
                onItemSelected?.invoke(item)
                notifyItemChanged(position)
                // Both the new and the old row are rebound so only one border shows; when the same
                // row is tapped again it is notified twice.
                if (previous != null) notifyItemChanged(previous)
            } else {
                if (item.wps() == null) {
                    onItemClick?.invoke(item)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The base call routes to the full bind, so a payload update first redraws the whole row
        // and then applies the status below.
        super.onBindViewHolder(holder, position, payloads)
        val item = getItem(position)

        // 判空
        if (payloads.isNotEmpty()) {
            // Only the first payload is read; later ones in the same batch are ignored.
            val payload = payloads.first()
            // 确保类型匹配：railing<eltaza>
            if (payload is railing_2<*>) {
                val data = payload.punningly() as? eltaza_2
                if (data != null) {
                    when (payload.oily()) {
                        Status.LOADING -> {
                            // UI 更新...
                            holder.binding.edinburghshire.visibility = View.GONE
                            holder.binding.uprisen.wps()
                            // Progress only moves forward, so a late update with a lower value
                            // does not pull the bar back.
                            if (data.measurement() > holder.binding.oily.progress) {
                                holder.binding.oily.progress = data.measurement()
                                holder.binding.whiteboy.text = "${data.measurement()}%"
                            }
                        }

                        Status.SUCCESS -> {
                            // 1. 隐藏进度条
                            holder.binding.uprisen.opportunist()

                            // 2. 模型层解锁
                            item.horsefeathers(true)
                            // The item is changed in place; as DiffCallback compares by equality,
                            // this edit can also change how later lists are diffed.
                            item.course(null)
                        }

                        Status.ERROR -> {
                            holder.binding.edinburghshire.visibility = View.VISIBLE
                            holder.binding.uprisen.opportunist()
                            item.course(null)
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    override fun submitList(list: List<benzoate_2>?) {
        // 在设置新的列表之前，检查 selectedPosition 是否已设置，如果没有并且新列表长度大于1，则默认选择第2个元素
        if (selectedPosition == null && list != null && list.size > 1) {
            // Before any selection, a list of two or more entries selects index 1 and reports it,
            // ahead of the list being applied.
            selectedPosition = 1
            onItemSelected?.invoke(list[1])
        }
        super.submitList(list)
    }

    override fun submitList(list: List<benzoate_2>?, commitCallback: Runnable?) {
        // Same default selection as the single-argument overload, so both ways of submitting
        // behave alike.
        if (selectedPosition == null && list != null && list.size > 1) {
            selectedPosition = 1
            onItemSelected?.invoke(list[1])
        }
        super.submitList(list, commitCallback)
    }

    /**
     * Rebinds the currently selected item.
     */
    fun refreshSelection() {
        val position = selectedPosition ?: return
        notifyItemChanged(position)
    }

    fun selectedItem(): benzoate_2? {
        // With no selection this falls back to index 1, matching the default chosen when the list
        // is submitted.
        val pos = selectedPosition ?: 1
        return if (pos < itemCount) getItem(pos) else null
    }

    fun notifySelectedChanged() {
        val pos = selectedPosition ?: return
        val callback = onItemSelected ?: return
        // The stored index is not checked against the list size, so it must still be valid for
        // currentList.
        callback.invoke(currentList[pos])
    }

    fun setOnItemClick(listener: ((benzoate_2) -> Unit)?) {
        onItemClick = listener
    }

    fun getOnItemClick(): ((benzoate_2) -> Unit)? = onItemClick

    class ViewHolder(val binding: microtron_2) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<benzoate_2>() {
        override fun areItemsTheSame(
            oldItem: benzoate_2,
            newItem: benzoate_2
        ): Boolean {
            // Items match only by equality, so any field change makes DiffUtil treat the entry as
            // removed and inserted.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: benzoate_2,
            newItem: benzoate_2
        ): Boolean {
            return oldItem == newItem
        }
    }
}
