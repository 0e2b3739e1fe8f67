/*
 * Shows one saved work, named by the "url" and "type" extras, either as a still image or, when
 * type is 2, as a video with its own play icon, seek bar and time labels. initData loads the URL
 * into the cover with Glide and copies the bitmap's width:height into the video view's ratio. For
 * videos it also wires up the VideoView, a hidden MediaController, the seek bar and a
 * position-polling coroutine kept in positionJob. initViews connects the buttons for saving to the
 * shared gallery after a storage-permission check, sharing through SharePlatFormViewModel,
 * deleting the file and its list entry, and posting a tab event before finishing. onPause and
 * onResume keep playback and the play icon matched to the activity's state.
 */
package com.qualeren.ai.module.mine

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.MediaController
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.utils.FileUtils
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.base.utils.isTouchInside
import com.qualeren.ai.base.utils.setBottomInsetHeight
import com.qualeren.ai.base.utils.setBottomInsetPadding
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.common.EventBus
import com.qualeren.ai.common.viewmodel.SharePlatFormViewModel
import com.qualeren.ai.data.model.ExportAiTemplateListLiveData
import com.qualeren.ai.util.PermissionNames
import com.qualeren.ai.util.formatMinutesSeconds
import com.qualeren.ai.util.share.benzoate_2
import com.qualeren.ai.util.showMessage
import com.qualeren.ai.util.wheelbox_2
import com.qualeren.ai.view.dialog.MyWorkDeleteDialog
import com.qualeren.ai.view.dialog.PhotoDialog
import com.qualeren.ai.view.dialog.StorageAccessPermissionDialog
import com.qualeren.art.ai.R
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.gone
import com.bribeza.base.util.visible
import java.io.File
import java.io.OutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import overdrawn.ActivityImageDetailBinding
import resemblance.MainTabAiArtEvent
import resemblance.MainTabTemplateEvent

class ImageDetails : BaseActivity<ActivityImageDetailBinding>() {

    private val viewModel: SharePlatFormViewModel by viewModels()

    /**
     * Falls back to an empty string when the "url" extra is absent, so every later Uri.parse and
     * Glide load receives a non-null value.
     */
    private val imgUrl: String by lazy {
        intent.getStringExtra("url") ?: ""
    }

    /**
     * Drives every branch below: 2 selects the video handling, 1 selects the AI-art tab event in
     * notifyAndFinish, and any other value is treated as a template image.
     */
    private val type: Int by lazy {
        intent.getIntExtra("type", 0)
    }

    /**
     * Holds the polling loop started when the video is prepared, so a second prepare cancels the
     * old loop before launching a new one.
     */
    private var positionJob: Job? = null


    @Suppress("DEPRECATION")
    private fun createOutputUri(ext: String = "", fileName: String? = null): Uri {
        val name = fileName ?: System.currentTimeMillis().toString()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES
            var dir = File(path)
            if (!dir.exists()) {
                dir.mkdir()
            }
            // The extension is appended only on this pre-Q path. On Q and later the display name
            // stays bare and the MIME type carries the format.
            val fileName = if (ext.isNotEmpty()) "$name.$ext" else name
            return Uri.fromFile(File(dir, fileName))
        } else {
            var dir = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val cv = ContentValues()
            cv.put(MediaStore.Images.Media.DISPLAY_NAME, name)
            cv.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            val mimeType = getMimeType(ext)
            if (!TextUtils.isEmpty(mimeType)) {
                cv.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                // For example, ext "mp4" maps to "video/mp4", which contains "video", so the row
                // moves from the Images collection to the Video collection.
                if (mimeType!!.contains("video")) {
                    dir = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    // Both RELATIVE_PATH constants name the same column, so this put replaces the
                    // Pictures value set above with Movies.
                    cv.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                }
            }
            return BaseApplication.instance.contentResolver?.insert(dir, cv)!!
        }
    }

    /**
     * Lowercasing with Locale.ROOT makes "MP4" and "mp4" resolve alike. An empty extension yields
     * null, and createOutputUri then leaves MIME_TYPE unset.
     */
    private fun getMimeType(ext: String): String? {
        return if (!TextUtils.isEmpty(ext)) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.lowercase(Locale.ROOT))
        } else {
            null
        }
    }

    /**
     * For videos, the file at the path from benzoate_2.whiteboy is written in one call into a new
     * MediaStore Uri, followed by a media-scanner broadcast. runCatching absorbs any failure, so
     * the success message appears only when every step finished. Images go through
     * FileUtils.insertImageToGallery, whose Boolean decides whether the message appears.
     */
    private fun saveToGallery() {
        val hintRes = R.string.save_success
        if (type == 2) {
            // save video
            runCatching {
                val file = File(benzoate_2.whiteboy(Uri.parse(imgUrl)))
                val uri = createOutputUri("mp4", file.name)
                val os: OutputStream = contentResolver.openOutputStream(uri)!!
                os.write(file.readBytes())
                os.flush()
                os.close()
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = uri
                sendBroadcast(intent)
            }.onSuccess {
                showMessage(hintRes, 2)
            }
        } else {
            val path = benzoate_2.whiteboy(Uri.parse(imgUrl))
            val success: Boolean = FileUtils.insertImageToGallery(this, path)
            if (success) {
                showMessage(hintRes, 2)
            }
        }
    }

    /**
     * Logs the click first, then passes the path converted by wheelbox_2.opportunist to the view
     * model, with a flag that is true only for videos.
     */
    private fun share() {
        CoreReportUtil.logAction("click_share", "text2png", null, "other")

        val path = benzoate_2.whiteboy(Uri.parse(imgUrl))
        val shareUrl = wheelbox_2.opportunist(BaseApplication.instance, path)
        viewModel.shareUri(this, shareUrl, type == 2)
    }

    private fun notifyAndFinish() {
        // The event is posted before finish, so it goes out while this activity still exists.
        if (type == 1) {
            EventBus.postEvent(MainTabAiArtEvent())
        } else {
            EventBus.postEvent(MainTabTemplateEvent())
        }
        finish()
    }

    override fun createBinding(): ActivityImageDetailBinding {
        return ActivityImageDetailBinding.inflate(layoutInflater)
    }

    /**
     * Pauses the video and shows the stop icon and overlay so the controls match the paused
     * player. This runs only for videos, since image mode never starts the VideoView.
     */
    override fun onPause() {
        if (type == 2) {
            // video
            binding.videoView.pause()
            binding.videoStartIcon.setImageResource(R.drawable.art_ic_video_stop_small)
            binding.videoStop.isVisible = true
        }
        super.onPause()
    }

    /**
     * Resumes playback on every return to the foreground, whatever state the user left it in.
     */
    override fun onResume() {
        super.onResume()
        if (type == 2) {
            // video
            binding.videoView.start()
            binding.videoStartIcon.setImageResource(R.drawable.art_ic_video_play_small)
            binding.videoStop.isVisible = false
        }
    }

    /**
     * Only touches that no child view consumed arrive here. A touch that isTouchInside places
     * within the video is forwarded to videoStartIcon, so its throttle and toggle logic handle it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // a tap on the shown video toggles playback
        if (binding.playController.isVisible) {
            if (binding.videoView.isVisible) {
                if (isTouchInside(event, binding.videoView)) {
                    binding.videoStartIcon.performClick()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun initViews() {
        // The inset helpers are applied before the listeners below and do not depend on type.
        binding.close.addScaleClick()
        binding.close.setTopMarginWithInset(true)
        binding.videoViewContainer.setBottomInsetPadding(true)
        binding.videoViewContainer.setTopMarginWithInset(true)

        binding.create.setOnClickListener {
            notifyAndFinish()
        }

        binding.close.setOnClickListener {
            finish()
        }

        binding.share.setOnClickListener {
            share()
        }

        binding.delete.setOnClickListener {
            val dialog = MyWorkDeleteDialog.benzoate()
            dialog.showDialog(supportFragmentManager, null)
            // The listener is tied to the dialog under "deleteRequest", and only a bundle with
            // "isDelete" true leads to deletion.
            dialog.setFragmentResultListener("deleteRequest") { _, bundle ->
                val isDelete = bundle.getBoolean("isDelete")
                if (isDelete) {
                    val path = benzoate_2.whiteboy(Uri.parse(imgUrl))
                    // The file is deleted by the path derived from the URL. The list entry is
                    // removed by the original imgUrl string, not by that path.
                    File(path).delete()
                    ExportAiTemplateListLiveData.remove(imgUrl)
                    finish()
                }
            }
        }

        binding.save.setOnClickListener {
            // Without permission the dialog is shown, and saving happens only if its result bundle
            // carries "needSave" true.
            val hasPermission = PermissionNames.hasStoragePermissions()

            if (hasPermission) {
                saveToGallery()
            } else {
                val dialog = StorageAccessPermissionDialog.newInstance()
                dialog.showDialog(supportFragmentManager, null)
                dialog.setFragmentResultListener(
                    "storageAccessPermission"
                ) { _, data ->
                    if (data.getBoolean("needSave")) {
                        saveToGallery()
                    }
                }
            }
        }

        binding.cover.setOnClickListener {
            // Tapping the cover opens PhotoDialog with the same URL the screen shows.
            val dialog = PhotoDialog.newInstance(imgUrl)
            dialog.showDialog(supportFragmentManager, null)
        }
    }

    /**
     * Glide loads the URL for videos as well as images, because the first bitmap's size sets the
     * video view's aspect ratio.
     */
    override fun initData() {
        // load image
        Glide.with(this).asBitmap().load(imgUrl)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    e?.printStackTrace()
                    // Returning false leaves Glide's normal failure handling in place after the
                    // trace is printed.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        val lp = binding.videoView.layoutParams as ConstraintLayout.LayoutParams
                        // For example, a 1080 x 1920 bitmap gives the ratio "1080:1920" to the
                        // video view.
                        lp.dimensionRatio = it.width.toString() + ":" + it.height.toString()
                    }
                    // Returning false lets Glide go on to put the bitmap into the cover.
                    return false
                }

            }).into(binding.cover)

        if (type == 2) {
            // video
            binding.cover.visibility = View.INVISIBLE
            binding.videoViewContainer.visible()
            val mediaController = MediaController(this)
            binding.videoView.setMediaController(mediaController)
            mediaController.setMediaPlayer(binding.videoView)
            // The stock controller stays hidden, so only the custom icon, seek bar and labels
            // control playback.
            mediaController.setVisibility(View.GONE)
            binding.videoView.setVideoURI(Uri.parse(imgUrl))
            binding.videoView.start()
            binding.videoView.setOnPreparedListener { mediaPlayer ->
                binding.playController.visible()
                binding.videoStartIcon.setImageResource(R.drawable.art_ic_video_play_small)
                binding.videoStop.isVisible = false
                binding.videoDuration.text = "/" + mediaPlayer.duration.formatMinutesSeconds()
                binding.videoPosition.text = mediaPlayer.currentPosition.formatMinutesSeconds()
                // The max is the duration in milliseconds, so progress, currentPosition and seekTo
                // share one scale. With a 65000 ms video, progress 32500 is the midpoint.
                binding.seekbar.max = mediaPlayer.duration
                // refresh the position every 300 ms while the video plays
                positionJob?.cancel()
                // The loop runs on the IO dispatcher and switches to Main only for the view reads
                // and writes, so the 300 ms delay never blocks the UI thread. The catch swallows
                // any throwable, but after cancellation isActive is false and the while exits.
                positionJob = lifecycleScope.launch(Dispatchers.IO) {
                    while (coroutineContext.isActive) {
                        try {
                            withContext(Dispatchers.Main) {
                                // The check runs on the main thread each tick, so the seek bar and
                                // time label stop moving while paused without cancelling the loop;
                                // the loop ends when the video is prepared again or lifecycleScope
                                // is cancelled with the activity.
                                if (binding.videoView.isPlaying) {
                                    val currentPosition =
                                        mediaPlayer.currentPosition
                                    binding.videoPosition.text =
                                        currentPosition.formatMinutesSeconds()
                                    binding.seekbar.progress = currentPosition
                                }
                            }
                            delay(300)
                        } catch (ignore: Throwable) {
                        }
                    }
                }
            }
            binding.videoView.setOnCompletionListener {
                // Completion shows the stop icon and overlay, and the seek bar stays at its last
                // polled position.
                binding.videoStartIcon.setImageResource(R.drawable.art_ic_video_stop_small)
                binding.videoStop.isVisible = true
            }
            binding.videoStartIcon.setOnClickListener {
                // Returns early whenever it.isThrottled() reports true, so rapid taps do not
                // toggle playback twice.
                if (it.isThrottled()) {
                    return@setOnClickListener
                }
                if (binding.videoView.isPlaying) {
                    binding.videoView.pause()
                    binding.videoStartIcon.setImageResource(R.drawable.art_ic_video_stop_small)
                    binding.videoStop.isVisible = true
                } else {
                    binding.videoView.start()
                    binding.videoStartIcon.setImageResource(R.drawable.art_ic_video_play_small)
                    binding.videoStop.isVisible = false
                }
            }
            binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only drags by the user seek the video. Progress set by the polling loop also
                    // calls this method, and without this check it would seek the video back onto
                    // itself.
                    if (fromUser) {
                        binding.videoView.seekTo(progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // Pausing while the thumb is held makes the polling loop skip its updates,
                    // since it checks isPlaying, so the thumb is not moved under the finger.
                    binding.videoView.pause()
                    binding.videoStartIcon.setImageResource(R.drawable.art_ic_video_stop_small)
                    binding.videoStop.isVisible = true
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Playback restarts on release even if the video was paused before the drag
                    // began.
                    binding.videoView.start()
                    binding.videoStartIcon.setImageResource(R.drawable.art_ic_video_play_small)
                    binding.videoStop.isVisible = false
                }
            })

        } else {
            // In image mode the cover is shown and the video container and play controls are
            // removed from layout.
            binding.cover.visible()
            binding.videoViewContainer.gone()
            binding.playController.gone()
        }

        // These inset adjustments run for both images and videos, after the branch above.
        binding.create.setBottomInsetPadding(true)
        binding.bottomBar.setBottomInsetHeight(true)
    }
}
