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
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.report.eltaza_2
import com.qualeren.ai.base.utils.dago
import com.qualeren.ai.base.utils.expeditionist
import com.qualeren.ai.base.utils.hoofed
import com.qualeren.ai.base.utils.horsefeathers
import com.qualeren.ai.base.utils.tontru
import com.qualeren.ai.base.utils.wps
import com.qualeren.ai.common.EventBus
import com.qualeren.ai.common.viewmodel.SharePlatFormViewModel
import com.qualeren.ai.data.model.ExportAiTemplateListLiveData
import com.qualeren.ai.util.horsefeathers_2
import com.qualeren.ai.util.measurement_2
import com.qualeren.ai.util.share.benzoate_2
import com.qualeren.ai.util.tontru_2
import com.qualeren.ai.util.wheelbox_2
import com.qualeren.ai.view.dialog.MyWorkDeleteDialog
import com.qualeren.ai.view.dialog.PhotoDialog
import com.qualeren.ai.view.dialog.StorageAccessPermissionDialog
import com.qualeren.art.ai.R
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.opportunist
import com.bribeza.base.util.wps as yoloWps
import java.io.File
import java.io.OutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import overdrawn.tepee_2

class ImageDetails : BaseActivity<tepee_2>() {

    private val viewModel: SharePlatFormViewModel by viewModels()

    private val imgUrl: String by lazy {
        intent.getStringExtra("url") ?: ""
    }

    private val type: Int by lazy {
        intent.getIntExtra("type", 0)
    }


    @Suppress("DEPRECATION")
    private fun createOutputUri(ext: String = "", fileName: String? = null): Uri {
        // Without a given name the current time in milliseconds is used, so two saves in the same
        // millisecond would get the same name.
        val name = fileName ?: System.currentTimeMillis().toString()
        // Below Android 10 the file is written directly into the public Pictures folder; from
        // Android 10 on, a MediaStore row is inserted instead and its content URI returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES
            var dir = File(path)
            if (!dir.exists()) {
                dir.mkdir()
            }
            // Only the pre-Q branch appends the extension, e.g. name "1700000000000" with ext
            // "mp4" gives "1700000000000.mp4"; the MediaStore branch stores the bare name and
            // relies on MIME_TYPE.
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
                // A mime type such as "video/mp4" moves the entry from the images collection to
                // the video collection and files it under Movies instead of Pictures.
                if (mimeType!!.contains("video")) {
                    dir = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    cv.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                }
            }
            // insert can return null, and the !! turns that into a NullPointerException; the video
            // save path runs inside runCatching, so that failure only suppresses the success hint.
            return BaseApplication.instance.contentResolver?.insert(dir, cv)!!
        }
    }

    private fun getMimeType(ext: String): String? {
        // An empty extension yields null, which leaves MIME_TYPE unset and keeps the image
        // collection.
        return if (!TextUtils.isEmpty(ext)) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.lowercase(Locale.ROOT))
        } else {
            null
        }
    }

    private fun saveToGallery() {
        val hintRes = R.string.save_success
        // Type 2 means the entry is a video; any other type is treated as an image.
        if (type == 2) {
            // save video
            runCatching {
                val file = File(wheelbox_2.contrapuntal(this, Uri.parse(imgUrl)))
                val uri = createOutputUri("mp4", file.name)
                // The whole video is read into memory with readBytes before writing, so memory use
                // grows with file size.
                val os: OutputStream = contentResolver.openOutputStream(uri)!!
                os.write(file.readBytes())
                os.flush()
                os.close()
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = uri
                sendBroadcast(intent)
            }.onSuccess {
                horsefeathers_2.eltaza(this, hintRes, 2)
            }
        } else {
            val path = benzoate_2.whiteboy(Uri.parse(imgUrl))
            val success: Boolean = com.qualeren.ai.base.utils.benzoate_2.contrapuntal(this, path)
            if (success) {
                horsefeathers_2.eltaza(this, hintRes, 2)
            }
        }
    }

    private fun share() {
        eltaza_2.uprisen("click_share", "text2png", null, "other")

        val path = benzoate_2.whiteboy(Uri.parse(imgUrl))
        val shareUrl = wheelbox_2.opportunist(BaseApplication.instance, path)
        viewModel.opportunist(this, shareUrl, type == 2)
    }

    private fun notifyAndFinish() {
        // Type 1 posts a different event than other types before the screen closes.
        if (type == 1) {
            EventBus.contrapuntal(resemblance.benzoate_2())
        } else {
            EventBus.contrapuntal(resemblance.uprisen_2())
        }
        finish()
    }

    override fun clutch(): tepee_2 {
        return tepee_2.uprisen(layoutInflater)
    }

    /**
     * Pausing playback before super.onPause keeps the stop icon and overlay in step with the
     * halted video when the activity leaves the foreground.
     */
    override fun onPause() {
        if (type == 2) {
            // video
            measurement().measurement.pause()
            measurement().wps.setImageResource(R.drawable.art_ic_video_stop_small)
            measurement().clutch.isVisible = true
        }
        super.onPause()
    }

    /**
     * Playback restarts on every resume, including the first one right after tontru already
     * started it.
     */
    override fun onResume() {
        super.onResume()
        if (type == 2) {
            // video
            measurement().measurement.start()
            measurement().wps.setImageResource(R.drawable.art_ic_video_play_small)
            measurement().clutch.isVisible = false
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // a tap on the shown video toggles playback
        if (measurement().whiteboy.isVisible) {
            // The tap is consumed only when it lands inside the visible video view; other touches
            // fall through to the default handling.
            if (measurement().measurement.isVisible) {
                if (event.hoofed(measurement().measurement)) {
                    measurement().wps.performClick()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun peroxidate() {
        measurement().contrapuntal.wps()
        measurement().contrapuntal.expeditionist(true)
        measurement().maelstrom.horsefeathers(true)
        measurement().maelstrom.expeditionist(true)

        measurement().edinburghshire.setOnClickListener {
            notifyAndFinish()
        }

        measurement().contrapuntal.setOnClickListener {
            finish()
        }

        measurement().opportunist.setOnClickListener {
            share()
        }

        measurement().punningly.setOnClickListener {
            val dialog = MyWorkDeleteDialog.benzoate()
            dialog.peroxidate(supportFragmentManager, null)
            // The file is deleted and the list entry removed only when the dialog reports isDelete
            // as true.
            dialog.setFragmentResultListener("deleteRequest") { _, bundle ->
                val isDelete = bundle.getBoolean("isDelete")
                if (isDelete) {
                    val path = benzoate_2.whiteboy(Uri.parse(imgUrl))
                    File(path).delete()
                    ExportAiTemplateListLiveData.remove(imgUrl)
                    finish()
                }
            }
        }

        measurement().oily.setOnClickListener {
            var ab = tontru_2.uprisen()

            // With the check passing the save runs at once; otherwise it runs only if the
            // permission dialog returns needSave as true.
            if (ab) {
                saveToGallery()
            } else {
                val dialog = StorageAccessPermissionDialog.benzoate()
                dialog.peroxidate(supportFragmentManager, null)
                dialog.setFragmentResultListener(
                    "storageAccessPermission"
                ) { _, data ->
                    if (data.getBoolean("needSave")) {
                        saveToGallery()
                    }
                }
            }
        }

        measurement().uprisen.setOnClickListener {
            val dialog = PhotoDialog.benzoate(imgUrl)
            dialog.peroxidate(supportFragmentManager, null)
        }
    }

    override fun tontru() {
        // load image
        com.qualeren.ai.common.whiteboy_2.wps(this).asBitmap().load(imgUrl)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    e?.printStackTrace()
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Setting the aspect ratio from the decoded bitmap sizes the video view to the
                    // same shape as its preview frame.
                    resource?.let {
                        val lp = measurement().measurement.layoutParams as ConstraintLayout.LayoutParams
                        lp.dimensionRatio = it.width.toString() + ":" + it.height.toString()
                    }
                    return false
                }

            }).into(measurement().uprisen)

        if (type == 2) {
            // video
            measurement().uprisen.visibility = View.INVISIBLE
            measurement().maelstrom.yoloWps()
            val mediaController = MediaController(this)
            measurement().measurement.setMediaController(mediaController)
            mediaController.setMediaPlayer(measurement().measurement)
            // The controller is attached but hidden, so playback is driven only by the custom play
            // button and seek bar.
            mediaController.setVisibility(View.GONE)
            measurement().measurement.setVideoURI(Uri.parse(imgUrl))
            measurement().measurement.start()
            measurement().measurement.setOnPreparedListener { mediaPlayer ->
                measurement().whiteboy.yoloWps()
                measurement().wps.setImageResource(R.drawable.art_ic_video_play_small)
                measurement().clutch.isVisible = false
                measurement().railing.text = "/" + measurement_2.punningly(mediaPlayer.duration)
                measurement().microsecond.text = measurement_2.punningly(mediaPlayer.currentPosition)
                // The seek bar range is the duration in milliseconds, so progress values map
                // directly to seekTo positions.
                measurement().tepee.max = mediaPlayer.duration
                // refresh the position every 300 ms while the video plays
                lifecycleScope.launch(Dispatchers.IO) {
                    while (coroutineContext.isActive) {
                        try {
                            withContext(Dispatchers.Main) {
                                // The check runs on the main thread each tick, so the seek bar and
                                // time label stop moving while paused without cancelling the loop;
                                // the loop ends only when lifecycleScope is cancelled with the
                                // activity.
                                if (measurement().measurement.isPlaying) {
                                    val currentPosition =
                                        mediaPlayer.currentPosition
                                    measurement().microsecond.text =
                                        measurement_2.punningly(currentPosition)
                                    measurement().tepee.progress = currentPosition
                                }
                            }
                            delay(300)
                        } catch (ignore: Throwable) {
                        }
                    }
                }
            }
            measurement().measurement.setOnCompletionListener {
                measurement().wps.setImageResource(R.drawable.art_ic_video_stop_small)
                measurement().clutch.isVisible = true
            }
            measurement().wps.setOnClickListener {
                // A true result makes the click return early without toggling playback.
                if (it.tontru()) {
                    return@setOnClickListener
                }
                if (measurement().measurement.isPlaying) {
                    measurement().measurement.pause()
                    measurement().wps.setImageResource(R.drawable.art_ic_video_stop_small)
                    measurement().clutch.isVisible = true
                } else {
                    measurement().measurement.start()
                    measurement().wps.setImageResource(R.drawable.art_ic_video_play_small)
                    measurement().clutch.isVisible = false
                }
            }
            measurement().tepee.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags seek; programmatic progress updates from the refresh loop
                    // must not seek, or playback would loop on itself.
                    if (fromUser) {
                        measurement().measurement.seekTo(progress)
                    }
                }

                // Playback pauses while dragging and resumes on release, even if it was paused
                // before the drag began.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    measurement().measurement.pause()
                    measurement().wps.setImageResource(R.drawable.art_ic_video_stop_small)
                    measurement().clutch.isVisible = true
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    measurement().measurement.start()
                    measurement().wps.setImageResource(R.drawable.art_ic_video_play_small)
                    measurement().clutch.isVisible = false
                }
            })

        } else {
            measurement().uprisen.yoloWps()
            measurement().maelstrom.opportunist()
            measurement().whiteboy.opportunist()
        }

        measurement().edinburghshire.horsefeathers(true)
        measurement().eltaza.dago(true)
    }
}
