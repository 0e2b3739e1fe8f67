/*
 * Lists generated pictures as tiles. Locked tiles show a blurred preview under a lock or eye icon,
 * and unlocked tiles load the HD picture with the normal one as a thumbnail. The adapter keeps one
 * selected position, drawn as a border, and reports it through onItemSelected. Task progress
 * arrives as a Resource payload through a partial bind, which shows progress, unlocks the item on
 * success or restores the lock on error.
 */
package com.qualeren.ai.module.templates.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.Status
import com.qualeren.ai.module.templates.bean.AiPictureResultBean
import com.qualeren.ai.module.templates.bean.SDTaskRecord
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R
import com.bribeza.base.util.gone
import com.bribeza.base.util.visible

import jp.wasabeef.glide.transformations.BlurTransformation
import overdrawn.ItemPhotoResultBinding

class TemplateSelectAdapter :
    ListAdapter<AiPictureResultBean, TemplateSelectAdapter.ViewHolder>(TemplateSelectAdapter.DiffCallback()) {

    private var onItemClick: ((AiPictureResultBean) -> Unit)? = null
    private var onItemSelected: ((AiPictureResultBean) -> Unit)? = null
    private var onLockClick: ((AiPictureResultBean) -> Unit)? = null
    private var progressProvider: ((AiPictureResultBean) -> SDTaskRecord)? = null
    /**
     * This is an index into the current list, not an item identity, and it is not shifted when
     * items are inserted or removed. Null means neither a tap nor submitList has set it yet.
     */
    private var selectedPosition: Int? = null

    fun setOnItemSelectedListener(listener: ((AiPictureResultBean) -> Unit)?) {
        onItemSelected = listener
    }

    fun getOnItemSelectedListener(): ((AiPictureResultBean) -> Unit)? = onItemSelected

    fun setOnLockClickListener(listener: ((AiPictureResultBean) -> Unit)?) {
        onLockClick = listener
    }

    fun getOnLockClickListener(): ((AiPictureResultBean) -> Unit)? = onLockClick

    fun setProgressProvider(provider: ((AiPictureResultBean) -> SDTaskRecord)?) {
        progressProvider = provider
    }

    fun getProgressProvider(): ((AiPictureResultBean) -> SDTaskRecord)? = progressProvider

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPhotoResultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position) // 使用 differ 获取数据
        val isVip = VipInfoManager
            .getInstance()
            .isVip()

        // Only this position gets a border. Its width is 2 dp cut to whole pixels: density 2.6
        // gives 5.2 + 0.5 = 5.7, which becomes 5.
        val isSelected = selectedPosition != null && selectedPosition == position
        holder.binding.root.isSelected = isSelected
        holder.binding.cover.setBorderSize(
            if (isSelected) {
                val width = 2 * Resources.getSystem().displayMetrics.density
                (width + 0.5f).toInt().toFloat()
            } else 0f
        )
        // The icon shows whenever the item is locked, and VIP users see the eye drawable in place
        // of the lock.
        holder.binding.lockIcon.visibility =
            if (item.isUnlock) View.GONE else View.VISIBLE
        holder.binding.lockIcon.setImageResource(
            if (isVip) R.drawable.art_ic_eye
            else R.drawable.art_ic_lock
        )

        // Locked items only ever load the blurred normal picture, so the HD picture appears only
        // after unlocking.
        if (!item.isUnlock) {
            // 未解锁：加载带变换的预览图
            Glide.with(holder.binding.cover)
                .load(item.picture)
                .apply(
                    RequestOptions.bitmapTransform(BlurTransformation(3, 4))
                )
                .into(holder.binding.cover)
        } else {
            if (item.hdPicture.isNullOrBlank()) {
                Glide.with(holder.binding.cover)
                    .load(item.picture)
                    .into(holder.binding.cover)

            } else {
                Glide.with(holder.binding.cover)
                    .load(item.hdPicture)
                    .thumbnail(
                        Glide.with(holder.binding.cover)
                            .load(item.picture)
                    )
                    .into(holder.binding.cover)
            }
        }
        holder.binding.loadingGroup.gone()

        holder.binding.root.setOnClickListener { view ->
            if (view.isThrottled()) return@setOnClickListener
            if (item.isUnlock) {
                // The position is read at tap time because the bound position may be stale after
                // list changes. NO_POSITION means the holder is no longer attached to an item.
                val current = holder.adapterPosition
                if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                val previous = selectedPosition
                selectedPosition = current
                onItemSelected?.invoke(item)
                // Both the new and the previous positions are rebound, so the border moves from
                // one tile to the other.
                notifyItemChanged(current)
                if (previous != null) notifyItemChanged(previous)
            } else {
                // A locked tile reaches onItemClick only while flow is null; otherwise the tap
                // does nothing. The payload handlers clear flow when a task succeeds or fails.
                if (item.flow == null) {
                    onItemClick?.invoke(item)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The base implementation calls the two-argument onBindViewHolder, so each payload bind
        // starts with a full bind, which hides the loading group, before the payload is applied.
        super.onBindViewHolder(holder, position, payloads)
        val item = getItem(position)

        // 判空
        if (payloads.isNotEmpty()) {
            // Only the first payload is read, and a Resource whose data is not an SDTaskRecord is
            // ignored.
            val payload = payloads.first()
            // 确保类型匹配：railing<eltaza>
            if (payload is Resource<*>) {
                val data = payload.data as? SDTaskRecord
                if (data != null) {
                    when (payload.status) {
                        Status.LOADING -> {
                            // UI 更新...
                            holder.binding.lockIcon.visibility = View.GONE
                            holder.binding.loadingGroup.visible()
                            // Progress only moves forward, so a late update with a lower value
                            // leaves the bar where it is. onViewRecycled sets the bar back to 0
                            // for the next item.
                            if (data.process > holder.binding.progressBar.getProgress()) {
                                holder.binding.progressBar.setProgress(data.process)
                                holder.binding.process.text = "${data.process}%"
                            }
                        }

                        Status.SUCCESS -> {
                            // 1. 隐藏进度条
                            holder.binding.loadingGroup.gone()

                            // 2. 模型层解锁
                            item.isUnlock = true
                            // The item object in the current list is changed in place and then
                            // fully rebound. The tile switches to the unblurred picture, and later
                            // taps select it instead of going to onItemClick.
                            item.flow = null
                            onBindViewHolder(holder, position)
                        }

                        Status.ERROR -> {
                            holder.binding.lockIcon.visibility = View.VISIBLE
                            holder.binding.loadingGroup.gone()
                            item.flow = null
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.binding.progressBar.setProgress(0)
        holder.binding.process.text = "0%"
    }

    /**
     * The default selection is set and reported before the list reaches the differ, so the
     * listener receives list[1] before the tiles change. A list of 0 or 1 items leaves nothing
     * selected.
     */
    override fun submitList(list: List<AiPictureResultBean>?) {
        // 在设置新的列表之前，检查 selectedPosition 是否已设置，如果没有并且新列表长度大于1，则默认选择第2个元素
        if (selectedPosition == null && list != null && list.size > 1) {
            selectedPosition = 1
            onItemSelected?.invoke(list[1])
        }
        super.submitList(list)
    }

    override fun submitList(list: List<AiPictureResultBean>?, commitCallback: Runnable?) {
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

    fun selectedItem(): AiPictureResultBean? {
        // With nothing selected, this falls back to index 1, the same index submitList would
        // choose. It returns null when the list is too short.
        val pos = selectedPosition ?: 1
        return if (pos < itemCount) getItem(pos) else null
    }

    fun notifySelectedChanged() {
        // Reports the stored selection again without changing it. It does nothing when either the
        // position or the listener is unset.
        val pos = selectedPosition ?: return
        val callback = onItemSelected ?: return
        // A stored index past the end of a shorter list selects nothing.
        callback.invoke(currentList.getOrNull(pos) ?: return)
    }

    fun setOnItemClick(listener: ((AiPictureResultBean) -> Unit)?) {
        onItemClick = listener
    }

    fun getOnItemClick(): ((AiPictureResultBean) -> Unit)? = onItemClick

    class ViewHolder(val binding: ItemPhotoResultBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<AiPictureResultBean>() {
        override fun areItemsTheSame(
            oldItem: AiPictureResultBean,
            newItem: AiPictureResultBean
        ): Boolean {
            // Identity uses the bean's equals, so an item whose compared fields change is diffed
            // as a removal plus an insertion, not as a change.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: AiPictureResultBean,
            newItem: AiPictureResultBean
        ): Boolean {
            return oldItem == newItem
        }
    }
}
