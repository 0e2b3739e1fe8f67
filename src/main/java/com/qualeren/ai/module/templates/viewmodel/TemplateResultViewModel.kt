/*
 * ViewModel for a template result screen that pages category templates, fetches a single template
 * list, downloads a video and saves images or videos to the gallery and the app's work directory.
 * fetchTemplateCategoryList pushes a CategoryParams into categoryCache, and categoryTemplates
 * rebuilds its Pager for each new key. downloadVideo stores the finished file's path in the
 * SavedStateHandle under VIDEO_KEY, which savedFile maps to a File, and reports success or failure
 * through downloadDone. The save methods write to MediaStore only when granted, then write a copy
 * into the work directory and register it as an exported item on the main thread.
 */
package com.qualeren.ai.module.templates.viewmodel

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.qualeren.ai.base.utils.AppDirs
import com.qualeren.ai.common.microsecond_2
import com.bumptech.glide.Glide
import com.qualeren.ai.data.model.ExportAiTemplateListLiveData
import com.qualeren.ai.data.model.ExportedPicture
import com.qualeren.ai.data.model.Page
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.pagesource.TemplatesPagingSource
import com.qualeren.ai.module.templates.repository.TemplateRepository
import com.qualeren.ai.util.DownloadFileManager
import com.qualeren.ai.util.MediaFiles
import com.bribeza.base.app.BaseApplication
import karelian.CategoryParams
import java.io.File
import java.io.OutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * savedStateHandle holds the downloaded video path, so savedFile can restore it when the ViewModel
 * is recreated with saved state.
 */
class TemplateResultViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    companion object {

        /**
         * The key downloadVideo writes the video's absolute path under and savedFile reads from.
         */
        const val VIDEO_KEY = "video"
    }

    val pageNumbers = mutableListOf<Int>()

    /**
     * replay = 1 lets a collector that subscribes to categoryTemplates late still get the latest
     * key. The extra buffer with DROP_OLDEST keeps emit from suspending and keeps the newest key.
     */
    private val categoryCache = MutableSharedFlow<CategoryParams>(
        replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * flatMapLatest cancels the previous Pager when a new key arrives. Each key gets a fresh
     * TemplatesPagingSource that loads 10 items per page, including the first load, with no
     * placeholders.
     */
    val categoryTemplates: Flow<PagingData<AiTemplateResponse>> = categoryCache.flatMapLatest { key ->
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10)) {
            TemplatesPagingSource(key)
        }.flow
    }

    /**
     * Starts empty and is replaced with the list from fetchTemplateCategoryListV2 only when that
     * fetch succeeds.
     */
    private val templateList = MutableStateFlow<List<AiTemplateResponse>>(emptyList())
    /**
     * With no replay, a result emitted while nothing collects getResult's flow is not delivered
     * later.
     */
    private val downloadDone = MutableSharedFlow<Boolean>()

    /**
     * Eagerly starts mapping at construction, so the value is null until a path is stored and then
     * becomes a File for that path.
     */
    private val savedFile: StateFlow<File?> = savedStateHandle.getStateFlow<String?>(VIDEO_KEY, null)
        .map { path -> path?.let { File(it) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun getVideoFile(): StateFlow<File?> {
        return savedFile
    }

    fun getTemplates(): StateFlow<List<AiTemplateResponse>> = templateList.asStateFlow()

    fun getDownloadResult(): SharedFlow<Boolean> = downloadDone.asSharedFlow()

    /**
     * On Q and above this inserts a MediaStore row and returns its content Uri. Below Q it returns
     * a file Uri under external Pictures without creating the file. fileName defaults to the
     * current time in milliseconds.
     */
    private fun createMediaUri(
        suffix: String = "",
        fileName: String? = null,
    ): Uri {
        var fileName = fileName
        if (fileName == null) {
            fileName = System.currentTimeMillis().toString()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var collectionUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val values = ContentValues().apply {
                put(MediaStore.DownloadColumns.DISPLAY_NAME, fileName)
                put(MediaStore.DownloadColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            // For suffix "mp4" the MIME type contains "video", so the row goes to the Video
            // collection under Movies. For "png" it stays in Images under Pictures. An empty
            // suffix sets no MIME type at all.
            val mime: String? = getMimeType(suffix)
            if (!TextUtils.isEmpty(mime)) {
                values.put(MediaStore.Images.Media.MIME_TYPE, mime)
                if (mime!!.contains("video")) {
                    collectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                }
            }
            val cr = BaseApplication.instance.contentResolver
            // A null insert result fails the !!, and the callers' catch blocks turn that failure
            // into a null return.
            return cr?.insert(collectionUri, values)!!
        } else {
            val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES
            val dir = File(path)
            if (!dir.exists()) {
                // mkdir creates only the last directory, not any missing parents.
                dir.mkdir()
            }
            // Only the pre-Q branch adds the suffix to the name, so "abc" with "mp4" becomes
            // "abc.mp4". On Q and above the MIME type carries the format instead.
            fileName = if (!TextUtils.isEmpty(suffix)) fileName + "." + suffix else fileName
            return Uri.fromFile(File(dir, fileName))
        }
    }

    private fun getMimeType(suffix: String): String? {
        if (!TextUtils.isEmpty(suffix)) {
            // Lowercasing with Locale.ROOT maps "MP4" and "mp4" to the same type. An unknown
            // extension yields null.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.lowercase(Locale.ROOT))
        }
        return null
    }

    /**
     * Reads the whole file into memory for each copy. Any exception gives null. On success it
     * returns the work-directory copy's path, whether or not granted is true.
     */
    suspend fun saveVideoToGallery(granted: Boolean, file: File): String? {
        return withContext(Dispatchers.IO) {
            try {
                val application = BaseApplication.instance
                if (granted) {
                    val uri = createMediaUri("mp4", file.name)
                    val outputStream: OutputStream = application.contentResolver.openOutputStream(uri)!!
                    outputStream.write(file.readBytes())
                    outputStream.flush()
                    outputStream.close()
                    // Asks the media scanner to index the new gallery entry.
                    application.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                }
                val path = AppDirs.myWorkDir()
                val dest = File(path.absolutePath, file.name)
                if (!dest.exists()) {
                    dest.createNewFile()
                }
                // writeBytes replaces existing content, so a file with the same name from an
                // earlier save is overwritten.
                dest.writeBytes(file.readBytes())

                withContext(Dispatchers.Main) {
                    // type = 2 here and type = 0 in saveImageToGallery tell video exports apart
                    // from image exports.
                    ExportAiTemplateListLiveData.addExportTemplate(
                        ExportedPicture(Uri.fromFile(dest).toString(), type = 2, isTemplate = true)
                    )
                }
                return@withContext dest.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * Downloads into filesDir under a timestamped name and then watches the download's progress
     * for that url. Each update at 100% or more stores the path and emits true. Each update with
     * an exception emits false.
     */
    fun downloadVideo(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val videoName = MediaFiles.timestampName("VIDEO", "mp4")
            AppDirs.myWorkDir()
            val localFile = File(BaseApplication.instance.filesDir, videoName)
            DownloadFileManager.startDownload(url, localFile.path)
            DownloadFileManager.observe(url).collect {
                withContext(Dispatchers.Main) {
                    val error = it.exception
                    val progress = it.percent
                    if (error == null) {
                        if (progress >= 100) {
                            // Update SavedStateHandle to trigger state update
                            savedStateHandle.set(VIDEO_KEY, localFile.absolutePath)
                            downloadDone.emit(true)
                        }
                    } else {
                        downloadDone.emit(false)
                    }
                }

            }
        }
    }

    /**
     * Returns null when the download fails, because the let block is skipped, or when any later
     * step throws.
     */
    suspend fun saveImageToGallery(granted: Boolean, url: String, needWatermark: Boolean = false): String? {
        return withContext(Dispatchers.IO) {
            try {
                downloadFile(url)?.let {
                    val srcPath = it.path
                    val fileName = MediaFiles.timestampName("IMAGE", "png")
                    // decodeFile returns null for data it cannot decode, which makes copy throw
                    // and the method return null.
                    var destBitmap = BitmapFactory.decodeFile(srcPath)
                    // The mutable ARGB_8888 copy is needed because Canvas only draws into a
                    // mutable bitmap.
                    val newBitmap: Bitmap = destBitmap.copy(Bitmap.Config.ARGB_8888, true)
                    destBitmap = newBitmap
                    val application = BaseApplication.instance
                    if (needWatermark) {
                        val canvas = Canvas(destBitmap)
                        val watermark = microsecond_2.benzoate(application)
                        // The watermark is scaled to 32% of the image width and keeps its aspect
                        // ratio. For example, a 1000 px image and a 200×50 watermark give a ratio
                        // of 4, so it becomes 320×80.
                        val width = destBitmap.width * 0.32
                        val watermarkTmp = Bitmap.createScaledBitmap(
                            watermark, width.toInt(),
                            (width / (watermark.width / watermark.height.toDouble())).toInt(), true
                        )
                        // Drawn 14 px from the left and 11 px from the top.
                        canvas.drawBitmap(watermarkTmp, 14f, 11f, null)
                    }
                    if (granted) {
                        val uri = createMediaUri("png", fileName)
                        val outputStream: OutputStream = application.contentResolver.openOutputStream(uri)!!
                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        destBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        outputStream.flush()
                        outputStream.close()
                        application.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                    }
                    val path = AppDirs.myWorkDir()
                    val dest = File(path.absolutePath, fileName)
                    if (!dest.exists()) {
                        dest.createNewFile()
                    }
                    destBitmap.compress(Bitmap.CompressFormat.PNG, 100, dest.outputStream())
                    // Recycled only after both writes, so destBitmap must not be used past this
                    // point.
                    destBitmap.recycle()

                    withContext(Dispatchers.Main) {
                        ExportAiTemplateListLiveData.addExportTemplate(
                            ExportedPicture(Uri.fromFile(dest).toString(), type = 0, isTemplate = true)
                        )
                    }
                    return@withContext dest.absolutePath
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }
    }

    fun fetchTemplateCategoryListV2(tagId: String, templateId: String) {
        viewModelScope.launch {
            try {
                val key = CategoryParams(tagId, templateId)
                // Fetches a single Page() of templates for the tag and template pair, with no
                // paging.
                val response = TemplateRepository.fetchTemplateList(key, Page())
                templateList.emit(response.list)
            } catch (e: Throwable) {
                // Failures are ignored; the current list stays as it is.
            }
        }
    }

    /**
     * Emitting a new key makes categoryTemplates drop its current Pager and start paging this tag
     * and template pair.
     */
    fun fetchTemplateCategoryList(tagId: String, templateId: String) {
        viewModelScope.launch {
            val key = CategoryParams(tagId, templateId)
            categoryCache.emit(key)
        }
    }

    /**
     * Glide's submit().get() blocks, so it runs on IO. Any Throwable becomes null, which
     * saveImageToGallery treats as having nothing to save.
     */
    suspend fun downloadFile(url: String): File? {
        return try {
            withContext(Dispatchers.IO) {
                Glide.with(BaseApplication.instance)
                    .asFile()
                    .load(url)
                    .submit()
                    .get()
            }
        } catch (e: Throwable) {
            null
        }
    }
}
