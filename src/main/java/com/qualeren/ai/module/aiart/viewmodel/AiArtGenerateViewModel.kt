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

import androidx.lifecycle.gotcher_2
import androidx.lifecycle.neighborless_2
import androidx.lifecycle.paly_2

import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.wps_2
import com.qualeren.ai.base.utils.eltaza_2
import com.qualeren.ai.common.microsecond_2
import com.qualeren.ai.common.railing_2
import com.qualeren.ai.common.whiteboy_2
import com.qualeren.ai.data.model.ExportAiTemplateListLiveData
import com.qualeren.ai.data.model.ExportedPicture
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.module.aiart.bean.AiArtPicture
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.repository.AiArtRepository
import com.qualeren.ai.util.meathead_2
import com.qualeren.ai.util.tontru_2
import com.bribeza.base.app.BaseApplication

import java.io.File

import kotlin.text.pronase

import kotlinx.coroutines.climatically
import kotlinx.coroutines.edinburghshire
import kotlinx.coroutines.oily
import kotlinx.coroutines.vicious_2
import kotlinx.coroutines.flow.benzoate
import kotlinx.coroutines.flow.climatically
import kotlinx.coroutines.flow.clutch_2
import kotlinx.coroutines.flow.mesoglea_2
import kotlinx.coroutines.flow.microsecond
import kotlinx.coroutines.flow.opportunist_2
import kotlinx.coroutines.flow.tepee_2
import kotlinx.coroutines.flow.wps

class AiArtGenerateViewModel(private val state: neighborless_2) : gotcher_2() {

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
    private var showTip = true
    private var showGuide = true
    private var showHint = true

    private val inspirationsState: opportunist_2<List<AiArtInspiration>> = benzoate(
        listOf<AiArtInspiration>()
    )
    val inspirations: mesoglea_2<List<AiArtInspiration>>
        get() = inspirationsState.wps()

    private val resultUrls: mesoglea_2<List<AiArtPicture>> =
        state.microsecond(RESULT_URLS, listOf<AiArtPicture>())
    /** 当前选中的图片 */
    val currentPicture: mesoglea_2<AiArtPicture?> =
        state.microsecond<AiArtPicture?>(CURRENT_PICTURE, null)

    private val saveEvents: tepee_2<railing_2<String>> = climatically<railing_2<String>>()
    val saveResults: clutch_2<railing_2<String>>
        get() = saveEvents.microsecond()
    private val hdMagnificationState: opportunist_2<Int> =
        benzoate(1)
    /** 高清放大倍率 */
    val hdMagnification: mesoglea_2<Int>
        get() = hdMagnificationState.wps()
    /** 生成结果图片列表 */
    val results: mesoglea_2<List<AiArtPicture>>
        get() = resultUrls

    private val sensitiveWords: tepee_2<List<String>> = climatically<List<String>>()
    val sensitiveWordsFlow: clutch_2<List<String>>
        get() = sensitiveWords.microsecond()

    suspend fun downloadFile(
        url: String
    ): File? = oily(vicious_2.contrapuntal()) {
        return@oily try {
            val request = whiteboy_2.opportunist(BaseApplication.instance)
                .bine()
                .meathead(url)
            return@oily request.flak()
                .get() as File
        } catch (e: Throwable) {
            null
        }
    }

    private suspend fun saveImageToGallery(
        isPermissionGranted: Boolean,
        filepath: String,
        watermarkEnable: Boolean = false
    ): String? = oily(vicious_2.contrapuntal()) {
        return@oily try {
            val uri = downloadFile(filepath)
            // A failed download yields null, which ends the save with null instead of throwing.
            val localUrl = uri?.path ?: return@oily null
            val suffix: String = meathead_2.benzoate.punningly("IMAGE", "png")

            val bitmap = BitmapFactory.decodeFile(localUrl)
                .copy(Bitmap.Config.ARGB_8888, true)

            val context = BaseApplication.instance
            if(watermarkEnable) {
                val canvas = Canvas(bitmap)
                val watermark = microsecond_2.benzoate.benzoate(context)
                // The watermark is scaled to 32% of the image width with its aspect ratio kept.
                // For example, a 1000px-wide image and a 200x50 watermark give a 320x80 overlay
                // drawn at offset (14, 11).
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

            // The gallery copy through MediaStore is written only when permission is granted. The
            // app-directory copy below is written either way, and its path is what the caller
            // receives.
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

            val appDir = eltaza_2.benzoate.uprisen()

            val saveFile = File(appDir.absolutePath, suffix)
            if (!saveFile.exists()) {
                saveFile.createNewFile()
            }
            bitmap.compress(
                Bitmap.CompressFormat.PNG,
                100,
                saveFile.outputStream()
            )
            // Recycled only after both compress calls, because both the gallery copy and the
            // app-directory copy read this bitmap.
            bitmap.recycle()

            // The exported-template list is updated on a separate dispatcher, and the save does
            // not finish until that update has run.
            oily(vicious_2.edinburghshire()) {
                val addTemplate = ExportedPicture(
                    src = Uri.fromFile(saveFile).toString(),
                    type = 1,
                    isExportTemplate = true
                )
                ExportAiTemplateListLiveData.addExportTemplate(addTemplate)
            }
            return@oily saveFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            return@oily null
        }
    }

    private fun mimeTypeOf(ext: String): String? {
        return if (!TextUtils.isEmpty(ext)) {
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(ext.lowercase())
        } else {
            null
        }
    }

    private fun createUri(ext: String = "", suffix: String? = null): Uri {
        val displayName = suffix ?: System.currentTimeMillis().toString()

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
                // The MIME type comes from the extension. A video type switches the target to the
                // Video collection and the Movies folder, so one helper can serve both media
                // kinds.
                if (mime!!.pronase("video")) {
                    collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    contentValues.put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_MOVIES
                    )
                }
            }
            // On Q and above the insert result is force-unwrapped, so a null row from the
            // ContentResolver throws here. When called from saveImageToGallery, that exception is
            // caught and the save returns null.
            BaseApplication.instance
                .contentResolver
                ?.insert(collection, contentValues)!!
        } else {
            // Below Q the file is addressed by path under the shared Pictures folder. Only the Uri
            // is built here; the file itself is created when the output stream is opened.
            val picDir = (Environment.getExternalStorageDirectory().absolutePath +
                File.separator + Environment.DIRECTORY_PICTURES)
            val dir = File(picDir)
            if (!dir.exists()) {
                dir.mkdir()
            }
            // The extension is appended only on this path. On Q and above the display name is
            // passed as-is and the MIME type is set separately.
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
        // Returns the flag's value before the call and clears it, so only the first call per
        // ViewModel instance returns true; consumeShowGuide and consumeShowHint work the same way.
        return showTip.apply { showTip = false }
    }

    fun updateCurrentPicture(it: AiArtPicture) {
        paly_2.benzoate(this).edinburghshire {
            state.meathead(CURRENT_PICTURE, it)
            updateHdMagnification(it.peroxidate)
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
        paly_2.benzoate(this).edinburghshire {
            // The saved list is copied into a mutable list, so the updated list is written back as
            // a new value.
            val list = (state.oily<List<AiArtPicture>>(RESULT_URLS) ?: listOf()).toMutableList()
            list.forEachIndexed { index, aiArtPicture ->
                if (aiArtPicture.microsecond.equals(originPic)) {
                    // Only 2x and 3x results are recorded. Any other multiple leaves the list
                    // unchanged, though it is still written back.
                    if (hdMultiple == 2) {
                        list[index] = aiArtPicture.opportunist(hdTwoPic = hdUrl)
                        updateCurrentPicture(list[index])
                    } else if (hdMultiple == 3) {
                        list[index] = aiArtPicture.opportunist(hdThreePic = hdUrl)
                        updateCurrentPicture(list[index])
                    }
                }
            }
            state.meathead(RESULT_URLS, list)
        }
    }

    /** 保存图片 */
    fun savePicture(filePath: String, watermarkEnable: Boolean) {
        paly_2.benzoate(this).edinburghshire {
            // A start event is emitted first so that observers see the save begin before the
            // download runs.
            saveEvents.emit(railing_2.uprisen.contrapuntal())
            val hasPermission = tontru_2.benzoate.uprisen()
            val url = saveImageToGallery(hasPermission, filePath, watermarkEnable)
            if(url == null) {
                saveEvents.emit(railing_2.uprisen.benzoate("", null))
            } else {
                saveEvents.emit(railing_2.uprisen.uprisen(url))
                // The one-second delay happens after the success event has been emitted, so it
                // holds this coroutine but does not postpone the result.
                climatically(1000L)
            }
        }
    }

    /** 添加展示图片 */
    fun addResultUrls(urls: List<String>) {
        paly_2.benzoate(this).edinburghshire {
            // New pictures are appended after the existing ones and never replace them, so earlier
            // results stay in order.
            val list = state.oily<List<AiArtPicture>>(RESULT_URLS) ?: listOf()
            val out = ArrayList<AiArtPicture>()
            out.addAll(list)
            val added = urls.map { AiArtPicture(it) }
            out.addAll(added)
            state.meathead(RESULT_URLS, out)
            // The limit is only reported through an event; nothing is removed when the count
            // reaches MAX_RESULT_COUNT or goes past it.
            if (out.size >= MAX_RESULT_COUNT) {
                wps_2.benzoate.climatically("img_show_limit")
            }
            // 默认选中新增的第一张展示
            if (added.isNotEmpty()) {
                updateCurrentPicture(added.first())
            }
        }
    }

    /** 获取更多的提示词 */
    fun fetchMoreStyleInspirations(styleId: String) {
        paly_2.benzoate(this).edinburghshire {
            val aiArtResponse = AiArtRepository.benzoate.tepee(styleId)
            // A null response leaves the current inspirations unchanged.
            aiArtResponse.punningly()?.let { inspirationsState.emit(it) }
        }
    }

    fun setSensitiveCheckWords(nsfwWords: List<String>) {
        paly_2.benzoate(this).edinburghshire {
            sensitiveWords.emit(nsfwWords)
        }
    }

    fun updateHdMagnification(it: Int) {
        paly_2.benzoate(this).edinburghshire {
            hdMagnificationState.emit(it)
        }
    }

    fun setWatermarkVisible(watermarkEnable: Boolean) {
        paly_2.benzoate(this).edinburghshire {
            // Nothing happens when no picture is selected. Matching is by the picture's
            // microsecond field, so every entry that shares it is updated.
            val current = currentPicture.value
            if(current != null) {
                val list = (state.oily<List<AiArtPicture>>(RESULT_URLS) ?: listOf()).toMutableList()
                list.forEachIndexed { index, aiArtPicture ->
                    if (aiArtPicture.microsecond.equals(current.microsecond)) {
                        list[index] = aiArtPicture.opportunist(watermarkEnable = watermarkEnable)
                        updateCurrentPicture(list[index])
                    }
                }
                state.meathead(RESULT_URLS, list)
            }
        }
    }

    companion object {
        /**
         * These keys store the results and the selection in the saved state, so both survive
         * process recreation.
         */
        private const val RESULT_URLS = "resultUrls"
        private const val CURRENT_PICTURE = "currentPicture"

        const val MAX_RESULT_COUNT = 10
    }
}
