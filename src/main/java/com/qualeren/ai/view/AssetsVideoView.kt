package com.qualeren.ai.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout

import com.bribeza.base.app.BaseApplication

class AssetsVideoView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private var mediaPlayer: MediaPlayer? = null
    private var videoTextureView: TextureView? = null
    private var onPreparedListener: ((MediaPlayer) -> Unit)? = null

    private fun addTextureView() {
        // An existing view is made visible and reused, so repeated calls never add a second
        // TextureView.
        val textureView: TextureView = if (videoTextureView != null) {
            videoTextureView?.visibility = View.VISIBLE
            videoTextureView!!
        } else {
            TextureView(context).also { textureView ->
                addView(textureView)
                // addView has already given the child FrameLayout.LayoutParams, so the cast holds;
                // the view fills the width and wraps its content in height.
                textureView.layoutParams = (textureView.layoutParams as LayoutParams).apply {
                    width = LayoutParams.MATCH_PARENT
                    height = LayoutParams.WRAP_CONTENT
                }
            }
        }
        videoTextureView = textureView
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addTextureView()
    }

    fun playVideo(assetsPath: String) {
        mediaPlayer?.also {
            // If this function was called more than 1 time, then the mediaPlayer variable will not be null.
            // Stop and reset it before setting it up again.
            if (it.isPlaying) {
                it.stop()
            }
            // reset puts the player back in its idle state, which setDataSource needs before a new
            // source is set.
            it.reset()
            setUpVideoPlayer(assetsPath, it)
        } ?: run {
            setUpVideoPlayer(assetsPath, MediaPlayer())
        }
    }

    private fun setUpVideoPlayer(assetsPath: String, mediaPlayer: MediaPlayer) {
        // Before onFinishInflate there is no TextureView, so the call returns without playing or
        // storing the player.
        val textureView = videoTextureView ?: return

        val surfaceTexture = textureView.surfaceTexture
        if (textureView.isAvailable && surfaceTexture != null) {
            // If the TextureView is available at the moment, then set up the media player.
            realSetUpVideoPlayer(assetsPath, mediaPlayer, surfaceTexture)
        } else {
            // If the TextureView is not available at the moment, then wait for it to be available.
            textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                }

                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                }

                // A later call replaces this listener, so only the most recently requested path is
                // set up when the surface appears.
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                    realSetUpVideoPlayer(assetsPath, mediaPlayer, surface)
                }

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true
                }
            }
        }
    }

    private fun realSetUpVideoPlayer(assetsPath: String, mediaPlayer: MediaPlayer, surface: SurfaceTexture) {
        // Any exception, such as a missing asset, is swallowed, and the mediaPlayer field keeps
        // its previous value.
        kotlin.runCatching {
            if (assetsPath.startsWith("assets://")) {
                BaseApplication.instance.assets.openFd(assetsPath.replace("assets://", "")).also {
                    mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }
            } else {
                mediaPlayer.setDataSource(assetsPath)
            }
            mediaPlayer.apply {
                isLooping = true
                prepareAsync()
                setSurface(Surface(surface))
                // Playback starts here, and then the callback from setOnPreparedListener, if there
                // is one, receives the player.
                setOnPreparedListener { player ->
                    player.start()
                    onPreparedListener?.invoke(player)
                }
            }.also {
                this.mediaPlayer = it
            }
        }
    }

    private val TAG = AssetsVideoView::class.java.simpleName

    fun setOnPreparedListener(onPrepared: (MediaPlayer) -> Unit) {
        // Read only when preparation completes, so it can be set before or after playVideo as long
        // as preparation has not finished.
        onPreparedListener = onPrepared
    }

    fun release() {
        kotlin.runCatching {
            mediaPlayer?.release()
            // Cleared so that the next playVideo creates a fresh MediaPlayer instead of reusing
            // the released one.
            mediaPlayer = null
            videoTextureView?.surfaceTexture?.release()
        }.onFailure { e -> "release, onFailure ${e.message}" }
    }
}
