/*
 * Holds the state of a template editor screen, and derives the gallery shown to the user from it.
 * The module, source file and result list live in the SavedStateHandle, so they survive process
 * recreation. The template, bitmap, ratios, gender, skin, mirror and current picture are kept only
 * in memory. Most setters launch a coroutine on viewModelScope, so the new value arrives after the
 * call returns. The pictures flow combines the source file with the results, and it also refreshes
 * currentPicture as a side effect.
 */
package com.qualeren.ai.module.templates.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.cloud.CloudConfigManager
import com.qualeren.ai.data.model.SdTaskPicture
import com.qualeren.ai.module.templates.bean.AiPictureResultBean
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.bean.response.getReportCategory
import com.qualeren.ai.module.templates.bean.response.isVideoTemplate
import com.qualeren.ai.report.ReportTracker
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class TemplateEditorViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Kept only in memory and exposed through taskIds as a read-only view of the same list, so
     * readers see later additions; duplicates are kept.
     */
    private val taskIdList = ArrayList<String>()
    val taskIds: List<String>
        get() = taskIdList

    val module = savedStateHandle.getStateFlow(MODULE, ReportTracker.defaultModule())

    private val templateFlow = MutableStateFlow<AiTemplateResponse?>(null)
    val template = templateFlow.asStateFlow()

    val sourceFile = savedStateHandle.getStateFlow<File?>(SOURCE_FILE, null)

    private val bitmapFlow = MutableStateFlow<Bitmap?>(null)
    val bitmap = bitmapFlow.asStateFlow()

    private val awsImageDataFlow = MutableStateFlow<String?>(null)
    val awsImageData = awsImageDataFlow.asStateFlow()

    val resultUrls =
        savedStateHandle.getStateFlow<List<SdTaskPicture>>(URL_RESULT, emptyList())

    private val currentPictureFlow = MutableStateFlow<AiPictureResultBean?>(null)
    /**
     * Typed as MutableStateFlow, so callers can also assign the value directly instead of going
     * through updateCurrentPicture.
     */
    val currentPicture: MutableStateFlow<AiPictureResultBean?>
        get() = currentPictureFlow

    /**
     * Computed once during construction, when templateFlow is still null; setTemplate does not
     * recompute it.
     */
    private val selectedRatioFlow = MutableStateFlow(defaultRatio())
    val selectedRatio = selectedRatioFlow.asStateFlow()

    /**
     * Starts with the deforum2video list because no template is set at construction; setTemplate
     * replaces it.
     */
    private val ratiosFlow = MutableStateFlow(defaultRatios())
    val ratios = ratiosFlow.asStateFlow()

    private val genderFlow = MutableStateFlow<String?>(null)
    val gender = genderFlow.asStateFlow()

    private val skinFlow = MutableStateFlow<String?>(null)
    val skin = skinFlow.asStateFlow()

    private val mirrorFlow = MutableStateFlow(false)
    val mirror = mirrorFlow.asStateFlow()

    /**
     * 原图 + 最多四张结果图，不足四张时用占位图补齐
     * */
    val pictures = combine(
        sourceFile,
        resultUrls
    ) { sourceFile, hdUrl ->
        val list = mutableListOf<AiPictureResultBean>()
        // The original is always at index 0, unlocked and without a watermark; it has an empty
        // path when no source file is set.
        list.add(
            AiPictureResultBean(
                0,
                sourceFile?.absolutePath ?: "",
                isUnlock = true,
                isOrigin = true,
                watermarkEnable = false
            )
        )
        // At most four results are shown, so six results give 4 and two results give 2.
        val limitSize = 4.coerceAtMost(hdUrl.size)
        (0 until limitSize).forEach { i ->
            list.add(
                AiPictureResultBean(
                    i + 1,
                    hdUrl[i].url,
                    hdUrl[i].hdUrl,
                    isHDPicture = i != 0,
                    isUnlock = true,
                    isPro = hdUrl[i].hdTaskId != null,
                    isOrigin = false,
                    taskId = hdUrl[i].taskId,
                    watermarkEnable = hdUrl[i].watermarkEnable
                )
            )
        }

        // Locked placeholder slots reuse the first result's url, or the source path when there are
        // no results yet.
        val placeholderUrl = if (hdUrl.isNotEmpty()) {
            hdUrl.first().url
        } else {
            sourceFile?.absolutePath ?: ""
        }

        // The list always holds five items; with two results the ids are 0, 1, 2, 5 and 6, because
        // placeholder ids start at 5 whatever limitSize is.
        val randomCount = 4 - limitSize
        (0 until randomCount).forEach { i ->
            list.add(
                AiPictureResultBean(
                    i + 5,
                    placeholderUrl,
                    isHDPicture = true,
                    isUnlock = false,
                    isOrigin = false
                )
            )
        }

        // Each time the results change, the current picture is swapped for the unlocked entry with
        // the same url, so new fields such as hdUrl or watermarkEnable reach the big image; each
        // match launches its own update.
        currentPicture.value?.also { current ->
            list.forEach { picture ->
                if (picture.picture == current.picture && picture.isUnlock) {
                    updateCurrentPicture(picture)
                }
            }
        }

        list.toList()
    }

    /**
     * The first configured ratio wins; the fallback item is used only when the config list is
     * empty.
     */
    private fun defaultRatio(): RadioItem {
        val singleDimensionList = defaultRatios()
        val tpl = template.value
        return if (singleDimensionList.isNotEmpty()) {
            singleDimensionList.first()
        } else {
            if (tpl != null && !tpl.isVideoTemplate()) RadioItem.defaultItem() else RadioItem.video()
        }
    }

    private fun defaultRatios(): List<RadioItem> {
        val tpl = template.value
        return if (tpl != null && !tpl.isVideoTemplate()) {
            CloudConfigManager.config.aspectRatio.tplImg2img
        } else {
            CloudConfigManager.config.aspectRatio.deforum2video
        }
    }

    /**
     * 设置镜像状态
     * */
    fun setMirrorState(isMirror: Boolean) {
        viewModelScope.launch {
            mirrorFlow.emit(isMirror)
        }
    }

    /**
     * 设置皮肤
     * */
    fun setSkin(skin: String?) {
        viewModelScope.launch {
            skinFlow.emit(skin)
        }
    }

    /**
     * 设置当前大图图片
     * */
    fun updateCurrentPicture(picture: AiPictureResultBean) {
        viewModelScope.launch {
            currentPictureFlow.emit(picture)
        }
    }

    /**
     * 获取上报 category
     * */
    fun reportCategory(): String {
        // Returns an empty string when no template is set or the category is null.
        return template.value?.getReportCategory().orEmpty()
    }

    /**
     * 设置大图水印
     * */
    fun setWatermarkVisible(visible: Boolean) {
        viewModelScope.launch {
            // Does nothing when no picture is selected.
            val current = currentPicture.value ?: return@launch
            val list = resultUrls.value.toMutableList()
            (0 until list.size).forEach { index ->
                if (list[index].url == current.picture) {
                    list[index] = list[index].copy(watermarkEnable = visible)
                }
            }

            // Writing the key emits a new resultUrls value, which recomputes pictures and in turn
            // refreshes currentPicture.
            savedStateHandle[URL_RESULT] = list
        }
    }

    /**
     * 设置模式
     * */
    fun setModule(module: String) {
        viewModelScope.launch {
            savedStateHandle[MODULE] = module
        }
    }

    /**
     * 设置模板
     * */
    fun setTemplate(template: AiTemplateResponse?) {
        viewModelScope.launch {
            // The template must be emitted first, because defaultRatios reads template.value;
            // selectedRatio keeps its old value.
            templateFlow.emit(template)
            ratiosFlow.emit(defaultRatios())
        }
    }

    /**
     * 设置原图
     * */
    fun setSourceFile(file: File?, bitmap: Bitmap?) {
        viewModelScope.launch {
            // Only the file goes into saved state; the bitmap is lost if the process is recreated.
            savedStateHandle[SOURCE_FILE] = file
            bitmapFlow.emit(bitmap)
        }
    }

    /**
     * 设置性别
     * */
    fun setGender(gender: String?) {
        viewModelScope.launch {
            genderFlow.emit(gender)
        }
    }

    /**
     * 设置上传后的图片数据
     * */
    fun setAwsImageData(imageData: String?) {
        viewModelScope.launch {
            awsImageDataFlow.emit(imageData)
        }
    }

    /**
     * 添加taskId
     * */
    fun addTaskId(taskId: String) {
        // Runs synchronously, unlike the other setters.
        taskIdList.add(taskId)
    }

    /**
     * 替换结果
     * */
    fun replaceResult(oldUrl: String, newUrl: String, hdTaskId: String? = null) {
        viewModelScope.launch {
            val list = mutableListOf<SdTaskPicture>()
            val result = resultUrls.value
            (result.indices).forEach { i ->
                val picture = result[i]
                // Only hdUrl, and hdTaskId when one is given, change; url stays the same, so later
                // calls can still find the entry by oldUrl, and a null hdTaskId keeps the previous
                // one.
                if (picture.url == oldUrl) {
                    list.add(
                        SdTaskPicture(
                            taskId = picture.taskId,
                            hdTaskId = hdTaskId ?: picture.hdTaskId,
                            url = picture.url,
                            hdUrl = newUrl,
                            watermarkEnable = picture.watermarkEnable
                        )
                    )
                } else {
                    list.add(picture)
                }
            }
            // When nothing matches, a copy of the unchanged list is still saved and emitted.
            savedStateHandle[URL_RESULT] = list
        }
    }

    /**
     * 添加图片
     * */
    fun addResultUrl(urls: List<SdTaskPicture>) {
        viewModelScope.launch {
            val original = resultUrls.value
            val newList = mutableListOf<SdTaskPicture>()
            newList.addAll(original)
            // Appends without removing duplicates, so pictures shows the first four of the
            // combined list.
            newList.addAll(urls)
            savedStateHandle[URL_RESULT] = newList
        }
    }

    /**
     * 设置结果集合
     * */
    fun setResultUrl(urls: List<SdTaskPicture>) {
        viewModelScope.launch {
            // Replaces the whole result list.
            savedStateHandle[URL_RESULT] = urls
        }
    }

    /**
     * 设置当前比例
     * @param ratio 比例
     * */
    fun setSelectedRatio(ratio: RadioItem) {
        viewModelScope.launch {
            selectedRatioFlow.emit(ratio)
        }
    }

    companion object {
        /**
         * Keys shared by the SavedStateHandle reads and writes above.
         */
        const val SOURCE_FILE = "sourceFile"
        const val MODULE = "module"
        const val URL_RESULT = "urlResult"
    }
}
