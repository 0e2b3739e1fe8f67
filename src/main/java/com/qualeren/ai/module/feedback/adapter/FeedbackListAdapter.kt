/*
 * Renders the feedback conversation as four row kinds, chosen from each message's sender and from
 * whether it has an image. getItemViewType picks the kind, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills it by holder class, so all three must agree on the
 * type codes. Lists arrive through submitList and are diffed by message id. The screen supplies
 * the image-tap and resend callbacks through the two setters.
 */
package com.qualeren.ai.module.feedback.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.qualeren.ai.module.feedback.bean.FeedbackMessage
import overdrawn.ItemFeedbackServerMessageBinding
import overdrawn.ItemFeedbackServerPhotoBinding
import overdrawn.ItemFeedbackUserPhotoBinding
import overdrawn.ItemFeedbackUserMessageBinding

/**
 * The feedback conversation: the user's messages and the assistant's replies, each as a text or a
 * photo row. A user's row shows its send state (0 sending, 1 sent, 2 failed with a resend button).
 */
class FeedbackListAdapter : ListAdapter<FeedbackMessage, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Both callbacks are read only when a row is tapped, so a listener set after rows are bound
     * still takes effect. While a callback is null, taps do nothing.
     */
    private var onImageClick: ((String) -> Unit)? = null
    private var onReport: ((FeedbackMessage) -> Unit)? = null

    /** Called with the image path or URL of a tapped photo. */
    fun setOnImageClickListener(listener: (String) -> Unit) {
        onImageClick = listener
    }

    /** Called with a failed message when its resend button is tapped. */
    fun setOnReportListener(listener: (FeedbackMessage) -> Unit) {
        onReport = listener
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Only the exact string "user" marks the user's message; any other messageType, including
        // an empty one, is drawn as an assistant row.
        val fromUser = item.messageType == "user"
        // A message with a non-blank image becomes a photo row even when it also has text, and the
        // photo holders never show that text.
        val isPhoto = item.image.isNotBlank()
        return when {
            fromUser && isPhoto -> TYPE_USER_PHOTO
            fromUser -> TYPE_USER_TEXT
            isPhoto -> TYPE_SERVER_PHOTO
            else -> TYPE_SERVER_TEXT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type code not matched here falls to the assistant text row, just as the else branch
        // of getItemViewType does.
        return when (viewType) {
            TYPE_USER_TEXT -> UserTextHolder(ItemFeedbackUserMessageBinding.inflate(inflater, parent, false))
            TYPE_USER_PHOTO -> UserPhotoHolder(ItemFeedbackUserPhotoBinding.inflate(inflater, parent, false))
            TYPE_SERVER_PHOTO -> ServerPhotoHolder(ItemFeedbackServerPhotoBinding.inflate(inflater, parent, false))
            else -> ServerTextHolder(ItemFeedbackServerMessageBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is UserTextHolder -> with(holder.binding) {
                tvMessage.text = item.text
                // State 0 shows only the spinner and state 2 only the resend button; state 1 or
                // any other value hides both.
                loadingBar.isVisible = item.state == STATE_SENDING
                resendButton.isVisible = item.state == STATE_FAILED
                // The click listener is set again on every bind because holders are recycled. The
                // lambda captures the item bound now, so a tap on resend reports this message.
                resendButton.setOnClickListener { onReport?.invoke(item) }
            }
            is UserPhotoHolder -> with(holder.binding) {
                loadPhoto(ivPhoto, lottieLoading, item.image)
                loadingBar.isVisible = item.state == STATE_SENDING
                resendButton.isVisible = item.state == STATE_FAILED
                resendButton.setOnClickListener { onReport?.invoke(item) }
                ivPhoto.setOnClickListener { onImageClick?.invoke(item.image) }
            }
            is ServerPhotoHolder -> with(holder.binding) {
                loadPhoto(ivPhoto, lottieLoading, item.image)
                ivPhoto.setOnClickListener { onImageClick?.invoke(item.image) }
            }
            is ServerTextHolder -> holder.binding.tvMessage.text = item.text
        }
    }

    /** Shows the loading animation until the photo is drawn or has failed. */
    private fun loadPhoto(image: ImageView, loading: LottieAnimationView, source: String) {
        // The animation is shown before the request starts, and both listener callbacks hide it
        // again.
        loading.isVisible = true
        Glide.with(image.context)
            .load(source)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    loading.isVisible = false
                    // Returning false leaves Glide to carry on with its own handling, so the
                    // target is still updated after the animation is hidden.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    loading.isVisible = false
                    return false
                }
            })
            .into(image)
    }

    class UserTextHolder(val binding: ItemFeedbackUserMessageBinding) : RecyclerView.ViewHolder(binding.eltaza())
    class UserPhotoHolder(val binding: ItemFeedbackUserPhotoBinding) : RecyclerView.ViewHolder(binding.eltaza())
    class ServerTextHolder(val binding: ItemFeedbackServerMessageBinding) : RecyclerView.ViewHolder(binding.root)
    class ServerPhotoHolder(val binding: ItemFeedbackServerPhotoBinding) : RecyclerView.ViewHolder(binding.eltaza())

    /**
     * The type codes only need to be distinct. The two state values match FeedbackMessage.state;
     * state 1, sent, needs no constant because it shows neither the spinner nor the resend button.
     */
    companion object {
        private const val TYPE_USER_TEXT = 1
        private const val TYPE_USER_PHOTO = 2
        private const val TYPE_SERVER_TEXT = 3
        private const val TYPE_SERVER_PHOTO = 4

        private const val STATE_SENDING = 0
        private const val STATE_FAILED = 2

        /**
         * Rows are matched by messageId and redrawn when any field differs, including the local
         * state. For example, a new list in which a message's state goes from 0 to 2 rebinds that
         * row and swaps the spinner for the resend button.
         */
        private val DIFF = object : DiffUtil.ItemCallback<FeedbackMessage>() {
            override fun areItemsTheSame(oldItem: FeedbackMessage, newItem: FeedbackMessage) =
                oldItem.messageId == newItem.messageId

            override fun areContentsTheSame(oldItem: FeedbackMessage, newItem: FeedbackMessage) =
                oldItem == newItem
        }
    }
}
