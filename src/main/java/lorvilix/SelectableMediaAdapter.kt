/*
 * Shows a list of local media images through ListAdapter, which diffs each submitted list with
 * punningly_2(). When hasHeader is true, a camera header cell takes position 0, but only while the
 * list is not empty. getItemCount, getItemViewType and onBindViewHolder must agree on this
 * one-position offset. Click callbacks are held in fields and read at tap time. Cells keep the
 * size set by their layout, with no resizing.
 */
package lorvilix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.data.model.media.LocalMedia
import overdrawn.ItemCameraBinding
import overdrawn.ItemMediaBinding

class SelectableMediaAdapter @JvmOverloads constructor(
    private val hasHeader: Boolean = false
) : ListAdapter<LocalMedia, SelectableMediaAdapter.BaseViewHolder>(punningly_2()) {

    private val mediaType = 1

    private val headerType = 0

    private var onItemClick: ((media: LocalMedia) -> Unit)? = null
    private var onHeaderClick: (() -> Unit)? = null

    /**
     * With a header, an empty list gives 0 rows, which hides the header. Three items give 4 rows.
     */
    override fun getItemCount(): Int {
        return if (!hasHeader) {
            super.getItemCount()
        } else {
            val count = super.getItemCount()
            if (count == 0) {
                0
            } else {
                count + 1
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Without a header, every position, 0 included, is a media cell.
        return if (hasHeader && position == 0) {
            headerType
        } else {
            mediaType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == headerType) {
            return HeaderViewHolder(ItemCameraBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        return MediaViewHolder(ItemMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun setOnItemClickListener(listener: ((media: LocalMedia) -> Unit)?) {
        onItemClick = listener
    }

    fun itemClickListener(): ((media: LocalMedia) -> Unit)? = onItemClick

    fun setOnHeaderClickListener(listener: (() -> Unit)?) {
        onHeaderClick = listener
    }

    fun headerClickListener(): (() -> Unit)? = onHeaderClick

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is MediaViewHolder) {
            // With a header, position 1 maps to getItem(0). Without one, positions map directly.
            val media = if (hasHeader) {
                getItem(position - 1)
            } else {
                getItem(position)
            }
            holder.bind(media) {
                // The listener is looked up when the tap happens, not when the row is bound.
                onItemClick?.invoke(media)
            }
            return
        }

        if (holder is HeaderViewHolder) {
            holder.bind(
                listener = {
                    onHeaderClick?.invoke()
                }
            )
            return
        }
    }

    /**
     * Unlike the holder in MediaListAdapter, this one leaves the cell size to the layout.
     */
    open class BaseViewHolder(
        binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class MediaViewHolder(
        private val binding: ItemMediaBinding
    ) : BaseViewHolder(binding) {

        fun bind(
            item: LocalMedia,
            listener: View.OnClickListener
        ) {

            val imageView = binding.image

            imageView.addScaleClick()

            imageView.setOnClickListener {
                // A tap is ignored, and the item callback never runs, when isThrottled returns
                // true for the view.
                if (it.isThrottled()) {
                    return@setOnClickListener
                }
                listener.onClick(it)
            }

            Glide.with(imageView)
                .load(item.path)
                .into(imageView)
        }
    }


    class HeaderViewHolder(private val binding: ItemCameraBinding) : BaseViewHolder(binding) {

        fun bind(listener: View.OnClickListener) {

            binding.eltaza().addScaleClick()
            // Rebinding swaps the listener on the same view instead of stacking a new one.
            binding.eltaza().setOnClickListener(listener)
        }
    }
}
