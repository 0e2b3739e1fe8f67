/*
 * Holds the state of the AI art result page: the generated pictures, the selected one, its HD
 * magnification, inspirations, sensitive words and a few one-shot UI flags. The picture list and
 * the current picture live in the SavedStateHandle, so they survive recreation. addResultUrls,
 * updateHdPicture and setWatermarkVisible each copy that list, change entries matched by
 * originUrl, write the list back, and pass the changed entry to updateCurrentPicture, which also
 * syncs the HD multiplier. savePicture downloads a picture through Glide, can stamp a watermark on
 * it, writes it to the gallery when storage permission exists and always to the app work
 * directory, and reports each step on saveResults.
 */
package com.qualeren.ai.module.aiart.viewmodel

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
import com.bumptech.glide.Glide

import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.ResultPageReport
import com.qualeren.ai.base.utils.AppDirs
import com.qualeren.ai.common.microsecond_2
import com.qualeren.ai.common.Resource
import com.qualeren.ai.data.model.ExportAiTemplateListLiveData
import com.qualeren.ai.data.model.ExportedPicture
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.module.aiart.bean.AiArtPicture
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.repository.AiArtRepository
import com.qualeren.ai.util.MediaFiles
import com.qualeren.ai.util.PermissionNames
import com.bribeza.base.app.BaseApplication

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class AiArtGenerateViewModel(private val state: SavedStateHandle) : ViewModel() {

    var radioItem: RadioItem? = null
    var ratio: Double? = null
    var hdScale: Double? = null
    var hdLevel: Int? = null
    var isLoading = false
    var isSelected = false
    var localMedia: LocalMedia? = null
    var batchSize: Int = 1
    var prompt: String = ""
    var promptStyle: String = ""
    var modelName: String = ""
    var taskId: String = ""
    var requestId: String = ""
    var aspectRatio: String = ""
    var sessionId: String = ""
    var canSave: Boolean = true
    /**
     * These flags start true and are cleared by their consume method, so each prompt shows at most
     * once for each ViewModel instance.
     */
    private var showTip = true
    private var showGuide = true
    private var showHint = true

    private val inspirationsState: MutableStateFlow<List<AiArtInspiration>> = MutableStateFlow(
        listOf<AiArtInspiration>()
    )
    val inspirations: StateFlow<List<AiArtInspiration>>
        get() = inspirationsState.asStateFlow()

    /**
     * Values are read from the SavedStateHandle and follow every state.set on RESULT_URLS, so
     * AiArtPicture must be a type a Bundle can store.
     */
    private val resultUrls: StateFlow<List<AiArtPicture>> =
        state.getStateFlow(RESULT_URLS, listOf<AiArtPicture>())
    /** 当前选中的图片 */
    val currentPicture: StateFlow<AiArtPicture?> =
        state.getStateFlow<AiArtPicture?>(CURRENT_PICTURE, null)

    /**
     * This is a SharedFlow with no replay, so a save result emitted while nothing collects is
     * dropped, not held for a later collector.
     */
    private val saveEvents: MutableSharedFlow<Resource<String>> = MutableSharedFlow<Resource<String>>()
    val saveResults: SharedFlow<Resource<String>>
        get() = saveEvents.asSharedFlow()
    /**
     * Starts at 1, the same value clean() restores.
     */
    private val hdMagnificationState: MutableStateFlow<Int> =
        MutableStateFlow(1)
    /** 高清放大倍率 */
    val hdMultipleLiveData: StateFlow<Int>
        get() = hdMagnificationState.asStateFlow()
    /** 生成结果图片列表 */
    val results: StateFlow<List<AiArtPicture>>
        get() = resultUrls

    /**
     * There is no replay here either, so words sent before the screen collects are lost.
     */
    private val sensitiveWords: MutableSharedFlow<List<String>> = MutableSharedFlow<List<String>>()
    val sensitiveWordsFlow: SharedFlow<List<String>>
        get() = sensitiveWords.asSharedFlow()

    suspend fun downloadFile(
        url: String
    ): File? = withContext(Dispatchers.IO) {
        // Glide's downloadOnly loads the URL into its disk cache and hands back the cached File.
        // The blocking get() is why this runs on Dispatchers.IO. Any failure, including a bad URL,
        // gives null, not an exception.
        return@withContext try {
            val request = Glide.with(BaseApplication.instance)
                .downloadOnly()
                .load(url)
            return@withContext request.submit()
                .get() as File
        } catch (e: Throwable) {
            null
        }
    }

    private suspend fun saveImageToGallery(
        isPermissionGranted: Boolean,
        filepath: String,
        watermarkEnable: Boolean = false
    ): String? = withContext(Dispatchers.IO) {
        return@withContext try {
            val uri = downloadFile(filepath)
            val localUrl = uri?.path ?: return@withContext null
            val suffix: String = MediaFiles.timestampName("IMAGE", "png")

            // The decoded bitmap is copied as mutable ARGB_8888, because a Canvas can only draw on
            // a mutable bitmap.
            val bitmap = BitmapFactory.decodeFile(localUrl)
                .copy(Bitmap.Config.ARGB_8888, true)

            val context = BaseApplication.instance
            if(watermarkEnable) {
                val canvas = Canvas(bitmap)
                val watermark = microsecond_2.benzoate(context)
                // The watermark is scaled to 32% of the picture width, and its height keeps the
                // watermark's aspect ratio. For a 1000 px wide picture and a 200x50 watermark, d
                // is 320 and the ratio is 4, so the stamp is 320x80. It is drawn at offset (14,
                // 11) from the top-left corner.
                val d = bitmap.width * 0.32
                val scaleWatermark = Bitmap.createScaledBitmap(
                    watermark,
                    d.toInt(),
                    (d / (watermark.width.toDouble() / watermark.height.toDouble())).toInt(),
                    true
                )
                canvas.drawBitmap(
                    scaleWatermark,
                    14f,
                    11f,
                    null
                )
            }

            // The public gallery copy is written only with storage permission. The broadcast asks
            // the media scanner to index the new URI.
            if (isPermissionGranted) {
                val fileUri = createUri("png", suffix)
                context.contentResolver.openOutputStream(fileUri)!!.run {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
                    this.flush()
                    this.close()
                }
                context.sendBroadcast(
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                        data = fileUri
                    }
                )
            }

            // The work directory copy is written whether or not permission exists, and its path is
            // the value this method returns.
            val appDir = AppDirs.myWorkDir()

            val saveFile = File(appDir.absolutePath, suffix)
            if (!saveFile.exists()) {
                saveFile.createNewFile()
            }
            bitmap.compress(
                Bitmap.CompressFormat.PNG,
                100,
                saveFile.outputStream()
            )
            bitmap.recycle()

            // The export list is updated on the main thread, after the file is written.
            withContext(Dispatchers.Main) {
                val addTemplate = ExportedPicture(
                    exportUri = Uri.fromFile(saveFile).toString(),
                    type = 1,
                    isExportTemplate = true
                )
                ExportAiTemplateListLiveData.addExportTemplate(addTemplate)
            }
            return@withContext saveFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }

    private fun mimeTypeOf(ext: String): String? {
        // An empty extension gives null. Otherwise the extension is lowercased before lookup, so
        // "PNG" and "png" resolve to the same type.
        return if (!TextUtils.isEmpty(ext)) {
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(ext.lowercase())
        } else {
            null
        }
    }

    private fun createUri(ext: String = "", suffix: String? = null): Uri {
        val displayName = suffix ?: System.currentTimeMillis().toString()

        // On Android Q and later, the image is inserted into MediaStore under the Pictures
        // relative path, and the display name gets no extension. The MIME type tells the media
        // store the format.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            contentValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES
            )

            val mime = mimeTypeOf(ext)
            if (!TextUtils.isEmpty(mime)) {
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, mime)
                // A video MIME type moves the entry to the video collection and the Movies path.
                // The png callers here never reach this branch.
                if (mime!!.startsWith("video")) {
                    collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    contentValues.put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_MOVIES
                    )
                }
            }
            BaseApplication.instance
                .contentResolver
                ?.insert(collection, contentValues)!!
        } else {
            // Before Q, only a file URI under the public Pictures folder is built, with ".ext"
            // appended when ext is non-empty. The file itself is created later, when the resolver
            // opens an output stream on that URI.
            val picDir = (Environment.getExternalStorageDirectory().absolutePath +
                File.separator + Environment.DIRECTORY_PICTURES)
            val dir = File(picDir)
            if (!dir.exists()) {
                dir.mkdir()
            }
            val fileName = if (ext.isNotEmpty()) {
                "$displayName.$ext"
            } else {
                displayName
            }
            val output = File(dir, fileName)
            return Uri.fromFile(output)
        }
    }

    /** 消费展示TIP */
    fun consumeShowTip(): Boolean {
        // apply returns its receiver, the value read before the block runs. So the first call
        // returns true, and every later call returns false.
        return showTip.apply { showTip = false }
    }

    fun updateCurrentPicture(it: AiArtPicture) {
        viewModelScope.launch {
            // The multiplier follows the selected picture's own hdLevel, so switching pictures
            // updates the HD control.
            state.set(CURRENT_PICTURE, it)
            setHdMultiple(it.hdLevel)
        }
    }

    /** 消费展示引导 */
    fun consumeShowGuide(): Boolean {
        return showGuide.apply { showGuide = false }
    }

    /** 消费展示提示 */
    fun consumeShowHint(): Boolean {
        return showHint.apply { showHint = false }
    }

    /** 通知HD结果 */
    fun updateHdPicture(originPic: String, hdUrl: String, hdMultiple: Int) {
        viewModelScope.launch {
            val list = (state.get<List<AiArtPicture>>(RESULT_URLS) ?: listOf()).toMutableList()
            // Every entry whose originUrl matches is updated and becomes current. A multiple other
            // than 2 or 3 changes nothing, but the list is still written back.
            list.forEachIndexed { index, aiArtPicture ->
                if (aiArtPicture.originUrl.equals(originPic)) {
                    if (hdMultiple == 2) {
                        list[index] = aiArtPicture.copy(hd2xUrl = hdUrl)
                        updateCurrentPicture(list[index])
                    } else if (hdMultiple == 3) {
                        list[index] = aiArtPicture.copy(hd3xUrl = hdUrl)
                        updateCurrentPicture(list[index])
                    }
                }
            }
            state.set(RESULT_URLS, list)
        }
    }

    /** 保存图片 */
    fun savePicture(filePath: String, watermarkEnable: Boolean) {
        viewModelScope.launch {
            // Collectors always see loading first, then exactly one error or success.
            saveEvents.emit(Resource.loading())
            val hasPermission = PermissionNames.hasStoragePermissions()
            val url = saveImageToGallery(hasPermission, filePath, watermarkEnable)
            if(url == null) {
                // A failed save is reported as an error with an empty message and no data.
                saveEvents.emit(Resource.error("", null))
            } else {
                saveEvents.emit(Resource.success(url))
                delay(1000L)
            }
        }
    }

    /** 添加展示图片 */
    fun addResultUrls(urls: List<String>) {
        viewModelScope.launch {
            val list = state.get<List<AiArtPicture>>(RESULT_URLS) ?: listOf()
            val out = ArrayList<AiArtPicture>()
            out.addAll(list)
            // Each URL is wrapped as a new AiArtPicture and appended after the existing ones. For
            // example, with 8 stored and 4 added there are 12, so the limit report fires. It fires
            // again on every later add while the count stays at 10 or more.
            val added = urls.map { AiArtPicture(it) }
            out.addAll(added)
            state.set(RESULT_URLS, out)
            if (out.size >= MAX_RESULT_COUNT) {
                ResultPageReport.reportResultPageInfo("img_show_limit")
            }
            // 默认选中新增的第一张展示
            if (added.isNotEmpty()) {
                updateCurrentPicture(added.first())
            }
        }
    }

    /** 获取更多的提示词 */
    fun fetchMoreStyleInspirations(styleId: String) {
        viewModelScope.launch {
            val aiArtResponse = AiArtRepository.fetchMoreStyleInspirations(styleId)
            // A response with null data keeps the current inspirations. Non-null data replaces the
            // list rather than appending to it.
            aiArtResponse.data?.let { inspirationsState.emit(it) }
        }
    }

    fun setSensitiveCheckWords(nsfwWords: List<String>) {
        viewModelScope.launch {
            sensitiveWords.emit(nsfwWords)
        }
    }

    fun setHdMultiple(it: Int) {
        viewModelScope.launch {
            hdMagnificationState.emit(it)
        }
    }

    fun setWatermarkVisible(watermarkEnable: Boolean) {
        viewModelScope.launch {
            val current = currentPicture.value
            if(current != null) {
                val list = (state.get<List<AiArtPicture>>(RESULT_URLS) ?: listOf()).toMutableList()
                // The match is by originUrl of the current picture, so every entry sharing that
                // URL gets the new watermark flag.
                list.forEachIndexed { index, aiArtPicture ->
                    if (aiArtPicture.originUrl.equals(current.originUrl)) {
                        list[index] = aiArtPicture.copy(watermarkEnable = watermarkEnable)
                        updateCurrentPicture(list[index])
                    }
                }
                state.set(RESULT_URLS, list)
            }
        }
    }

    /** The prompt the result page shows and copies. */
    private var fullPrompt = ""

    /** Whether an HD task of the result page is running, and whether its reload spinner shows. */
    private var hdRunning = false
    private var reloadLoadingVisible = false

    fun savePrompt(prompt: String) {
        fullPrompt = prompt
    }

    fun getFullPrompt(): String = fullPrompt

    fun isHdInProgress(): Boolean = hdRunning

    fun setHdRunning(running: Boolean) {
        hdRunning = running
    }

    fun isReloadLoadingVisible(): Boolean = reloadLoadingVisible

    fun setLoadingVisible(visible: Boolean) {
        reloadLoadingVisible = visible
    }

    /** Drops the result page's HD and loading state, before the page is left for another one. */
    fun clean() {
        hdRunning = false
        reloadLoadingVisible = false
        // Resets the magnification to 1, the initial value of hdMagnificationState.
        setHdMultiple(1)
    }

    companion object {
        /**
         * These are keys into the SavedStateHandle. Renaming one breaks restoring state that was
         * saved under the old name.
         */
        private const val RESULT_URLS = "resultUrls"
        private const val CURRENT_PICTURE = "currentPicture"

        /**
         * When the result list reaches this size, addResultUrls reports "img_show_limit".
         */
        const val MAX_RESULT_COUNT = 10
    }
}
