/*
 * Shows a grid of local media images that always starts with a header cell at position 0, so
 * adapter positions are one ahead of the indexes of the backing list. submitItems replaces that
 * list and redraws every row, and onBindViewHolder subtracts one from the position to find the
 * media for an image cell. The two click callbacks live in fields and are read only when a tap
 * happens. BaseViewHolder makes every cell a square whose side scales with the screen width.
 */
package lorvilix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.data.model.media.LocalMedia
import overdrawn.ItemCameraBinding
import overdrawn.ItemModelPictureBinding

class MediaListAdapter : RecyclerView.Adapter<MediaListAdapter.BaseViewHolder>() {

    private val mediaType = 1

    /**
     * Only position 0 gets this type, and every other position gets mediaType.
     */
    private val headerType = 0

    private var onItemClick: ((media: LocalMedia) -> Unit)? = null

    private var onHeaderClick: (() -> Unit)? = null

    /**
     * Takes an index into items, not an adapter position, so callers must subtract one for the
     * header first.
     */
    private fun mediaAt(index: Int): LocalMedia = items[index]

    private val items = mutableListOf<LocalMedia>()

    /**
     * Copies data, so later changes to the caller's list do not show here until the list is
     * submitted again.
     */
    fun submitItems(data: List<LocalMedia>) {
        items.clear()
        items.addAll(data)
        // Rebinds every row, the header included, because no finer change is reported.
        notifyDataSetChanged()
    }

    /**
     * The header is always counted, so an empty list still gives one row, and three items give
     * four.
     */
    override fun getItemCount(): Int = 1 + items.size

    override fun getItemViewType(position: Int): Int {

        return if (position == 0) {
            headerType
        } else {
            mediaType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == headerType) {
            return HeaderViewHolder(ItemCameraBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        return MediaViewHolder(ItemModelPictureBinding.inflate(LayoutInflater.from(parent.context), parent, false))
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
            // Position 1 maps to items[0], and the last position maps to the last item.
            val media = mediaAt(position - 1)
            holder.bind(media) {
                // The field is read at tap time, so a listener set after binding is still the one
                // called.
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

    open class BaseViewHolder(
        binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Square cells sized relative to the screen width
        private val itemSize: Int = ((ScreenUtils.getScreenWidth() * 75) / 360F).toInt()

        /**
         * The root already has layout params because it was inflated with its parent and not
         * attached. For example, a 1080 px wide screen gives 1080 * 75 / 360 = 225 px per side.
         */
        init {
            val layoutParams = itemView.layoutParams
            layoutParams.width = itemSize
            layoutParams.height = itemSize
            itemView.layoutParams = layoutParams
        }
    }

    class MediaViewHolder(
        private val binding: ItemModelPictureBinding
    ) : BaseViewHolder(binding) {

        fun bind(
            item: LocalMedia,
            listener: View.OnClickListener
        ) {

            val imageView = binding.image

            imageView.addScaleClick()

            imageView.setOnClickListener {
                // A tap is dropped, and the adapter's listener never runs, when isThrottled
                // returns true for the view.
                if (it.isThrottled()) {
                    return@setOnClickListener
                }
                listener.onClick(it)
            }

            // Glide ties the request to the view, so a recycled cell drops the load it started
            // earlier.
            Glide.with(imageView)
                .load(item.path)
                .into(imageView)
        }
    }


    class HeaderViewHolder(private val binding: ItemCameraBinding) : BaseViewHolder(binding) {

        fun bind(listener: View.OnClickListener) {

            binding.eltaza().addScaleClick()
            // Each bind replaces the previous listener on the same view instead of adding another
            // one.
            binding.eltaza().setOnClickListener(listener)
        }
    }
}
