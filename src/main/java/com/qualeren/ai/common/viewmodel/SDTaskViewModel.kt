/*
 * Runs AI drawing tasks for a screen: it builds a request from the held prompt texts and chosen
 * ratio, uploads a source picture first when one is involved, asks the repository to create the
 * task, then watches it until it ends. createSdTask stores one state flow per task id in
 * taskFlowMap, publishes the id, starts simulated progress and then polls status every 8 seconds,
 * at most pollCount times. The polling loop, cancelSdTask and cancelAll share the jobs and
 * taskCounts maps, and removing a task's count is what ends its loop. An uploaded picture URL is
 * cached in resultUrlState, so later uploads reuse it until setResultUrl replaces it.
 */
package com.qualeren.ai.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.repository.SdTaskRepository
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.module.templates.bean.SdTaskType
import com.qualeren.ai.module.templates.bean.SDTaskRecord
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.repository.UploadPhotoRepository
import com.qualeren.ai.util.ProgressListener
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.ProgressSimulator
import com.bribeza.base.app.BaseApplication
import java.io.File
import com.qualeren.ai.http.request.SdTaskRequest
import karelian.UploadParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import com.qualeren.ai.module.templates.bean.SDTaskStatus
import kotlinx.coroutines.flow.asSharedFlow
import com.qualeren.ai.util.ImageUtils
import kotlinx.coroutines.flow.asStateFlow

class SDTaskViewModel : ViewModel() {
    private val promptState = MutableStateFlow("")
    private val negativePromptState = MutableStateFlow("")

    private val resultUrlState = MutableStateFlow<String?>(null)
    /**
     * Reports the upload step: loading with the local path, then success with the access URL, or
     * error with the exception message (empty when there is none); with no replay, only collectors
     * active at emit time see it.
     */
    private val resultFlowState = MutableSharedFlow<Resource<String>>()
    /**
     * Signals that task creation threw or came back without a task id.
     */
    private val resultEventState = MutableSharedFlow<Unit>()
    val resultEvents get() = resultEventState.asSharedFlow()

    /**
     * replay = 1 lets a collector that subscribes after creation still receive the latest id.
     */
    private val taskIdState = MutableSharedFlow<String>(replay = 1)

    /** The id of each task created here, as soon as the server has given it. */
    val taskId get() = taskIdState.asSharedFlow()

    private val taskFlowMap = mutableMapOf<String, MutableStateFlow<Resource<SDTaskRecord>>>()

    val taskFlows: Map<String, MutableStateFlow<Resource<SDTaskRecord>>> = taskFlowMap.toMap()

    // store coroutine job for individual tasks
    private val jobs = mutableMapOf<String, kotlinx.coroutines.Job>()

    /**
     * Upper bound on status checks per task; with the 8000 ms delay, 10 checks cover about 80
     * seconds.
     */
    private val pollCount = 10
    /**
     * Remaining checks per task id; the polling loop runs only while the entry is above zero, so
     * removing it stops polling.
     */
    private val taskCounts = mutableMapOf<String, Int>()
    /**
     * When true, onCleared cancels every task.
     */
    private var cancelOnCleared = true

    val resultUrlFlow get() = resultUrlState.asStateFlow()
    val promptFlow get() = promptState.asStateFlow()
    val negativePromptFlow get() = negativePromptState.asStateFlow()
    val requestState get() = resultFlowState.asSharedFlow()
    private val repository = SdTaskRepository()

    /**
     * 创建AI绘制任务
     */
    private suspend fun createSdTask(type: SdTaskType, params: SdTaskRequest): MutableStateFlow<Resource<SDTaskRecord>>? {
        // A create call that throws or returns no task id emits on resultEventState and returns
        // null; an isVip value in the response updates VIP status, with 1 meaning VIP.
        val taskId = try {
            val result = repository.createTask(params)
            val id = result.task?.taskId
            result.isVip?.let { vip ->
                VipInfoManager.getInstance().setVip(vip.toInt() == 1)
                com.qualeren.ai.base.report.DebugReport.logVipSet(3, vip.toInt() == 1)
            }
            id
        } catch (e: Throwable) {
            e.printStackTrace()
            resultEventState.emit(Unit)
            return null
        }
        if (taskId == null) {
            resultEventState.emit(Unit)
            return null
        }
        // The first record is loading with PROCESSING status, so collectors see the task before
        // any progress or result arrives.
        val taskFlow = MutableStateFlow(Resource.loading(SDTaskRecord(taskId, status = SDTaskStatus.PROCESSING)))
        taskFlowMap[taskId] = taskFlow
        taskIdState.emit(taskId)
        // checkSdTask starts its loop in its own viewModelScope coroutine rather than a child of
        // this job, so stopping the loop relies on taskCounts losing the id.
        jobs[taskId] = viewModelScope.launch {
            taskCounts[taskId] = pollCount
            val flow = taskFlowMap[taskId] ?: return@launch
            pollProgress(flow, type)
            checkSdTask(taskId, type)
        }
        return taskFlow
    }

    /**
     * 定时更新任务进度
     */
    private fun pollProgress(taskFlow: MutableStateFlow<Resource<SDTaskRecord>>, type: SdTaskType) {
        // The video template gets 15 * 1000 / 150 = 100 steps; every other type gets 15.
        val checkTimes = when (type) {
            SdTaskType.VIDEO_TEMPLATE -> 15 * 1000 / 150
            else -> 15
        }
        ProgressSimulator().scheduleNext(checkTimes, object : ProgressListener {
            override fun onProgress(i: Int) {
                // Each callback launches on the view model scope, and a progress step is applied only
                // while the task is processing, so it never overwrites a finished or failed task.
                viewModelScope.launch {
                    emitProgress(taskFlow, i)
                }
            }

            override fun reset() {}
        })
    }

    /**
     * A non-blank cached URL is returned for any path without uploading; otherwise the upload runs
     * on the IO dispatcher, and only a non-null URL is cached.
     */
    private suspend fun getUrl(path: String, size: Int): Result<String?> {
        val resultUrl = resultUrlState.value
        if (resultUrl.isNullOrBlank().not()) {
            return Result.success(resultUrl)
        }
        return withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            val result = obtainUploadUrl(path, size)
            val endTime = System.currentTimeMillis()
            val url = result.getOrNull()
            result.exceptionOrNull()?.printStackTrace()
            if (url != null) {
                resultUrlState.emit(url)
            }
            result
        }
    }

    private val uploadRepository = UploadPhotoRepository()

    /**
     * Gets an upload target in the "sd_task" folder with a ".png" extension, downscales the
     * picture within size by size, and uploads it: success holds accessUrl, success(null) means
     * the upload reported false, and failure carries the exception after it is recorded in
     * Crashlytics.
     */
    private suspend fun obtainUploadUrl(filePath: String, size: Int): Result<String?> {
        try {
            val suffix = UploadParams()
            suffix.folder = "sd_task"
            suffix.extension = ".png"
            val obtainUploadUrlResponse = uploadRepository.getUploadUrl(suffix)
            val file = ImageUtils
                .downscaleToCache(filePath, size, size)
            val success = uploadRepository
                .uploadPhoto(obtainUploadUrlResponse.uploadUrl, file)
            return Result.success(if (success) obtainUploadUrlResponse.accessUrl else null)
        } catch (e: Throwable) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            return Result.failure(e)
        }
    }

    /**
     * 取消单个AI绘制任务
     */
    fun cancelSdTask(taskId: String) {
        // The job is looked up now, but cancelling it and removing the count happen in a launched
        // coroutine, so both take effect after this call returns.
        val job = jobs[taskId]
        viewModelScope.launch {
            job?.cancel()
            taskCounts.remove(taskId)
        }
    }

    /**
     * 创建AI绘制任务
     */
    suspend fun newTxt2ImgTask(
        styleId: String,
        ratio: RadioItem,
        seed: Double?,
        scale: Double?,
        steps: Int?,
        localMedia: LocalMedia? = null,
        num: Int = 1
    ): MutableStateFlow<Resource<SDTaskRecord>>? {
        // A local media switches the request to the image-to-image path, which also uploads the
        // picture.
        if (localMedia != null) {
            return newImg2ImgTask(styleId, ratio, seed, scale, steps, localMedia, num)
        }
        val prompt = promptState.value
        val negativePrompt = negativePromptState.value
        val type = SdTaskType.TXT2IMG
        // The size text joins width and height with "*", e.g. 512 and 768 give "512*768".
        return createSdTask(
            type,
            SdTaskRequest(
                styleId = styleId,
                prompt = prompt,
                negativePrompt = negativePrompt,
                taskType = type.toString(),
                size = "${ratio.w}*${ratio.h}",
                taskNum = num,
                seed = seed,
                scale = scale,
                steps = steps
            )
        )
    }

    /**
     * 创建AI绘制任务
     */
    suspend fun newImg2ImgTask(
        styleId: String,
        ratio: RadioItem,
        seed: Double?,
        scale: Double?,
        steps: Int?,
        localMedia: LocalMedia,
        num: Int = 1
    ): MutableStateFlow<Resource<SDTaskRecord>>? {
        // A timestamp-named png in the cache directory; a file already there under that name is
        // deleted first.
        val pic = File(
            BaseApplication.instance.cacheDir,
            System.currentTimeMillis().toString() + ".png"
        )
        if (pic.exists()) {
            pic.delete()
        }
        val picPath = pic.absolutePath
        val generatePic = withContext(Dispatchers.IO) {
            newImg2ImgResultPath(pic, localMedia, ratio, path = picPath)
        }
        resultFlowState.emit(Resource.loading(generatePic))
        // The longer side bounds the downscale, e.g. 512 by 768 gives 768.
        val size = maxOf(ratio.w, ratio.h)
        val url = getUrl(generatePic, size)
        val accessUrl = url.getOrNull()
        // A failed or blank upload result emits an error and creates no task; when the upload
        // returned null, the message is empty.
        if (!url.isSuccess || accessUrl.isNullOrBlank()) {
            resultFlowState.emit(
                Resource.error(
                    url.exceptionOrNull()?.message ?: "",
                    null
                )
            )
            return null
        }
        resultFlowState.emit(Resource.success(accessUrl))

        val prompt = promptState.value
        val negativePrompt = negativePromptState.value
        // Image-to-image requests are sent as TEMPLATE tasks with the uploaded URL as sourcePic.
        val type = SdTaskType.TEMPLATE
        return createSdTask(
            type,
            SdTaskRequest(
                styleId = styleId,
                prompt = prompt,
                negativePrompt = negativePrompt,
                taskType = type.toString(),
                size = "${ratio.w}*${ratio.h}",
                sourcePic = accessUrl,
                taskNum = num,
                seed = seed,
                scale = scale,
                steps = steps
            )
        )
    }

    /**
     * 创建高清任务
     */
    suspend fun hdTask(
        taskId: String,
        num: Int = 2,
        sdTaskId: String = "",
        sdFlow: MutableStateFlow<Resource<SDTaskRecord>>? = null
    ): MutableStateFlow<Resource<SDTaskRecord>>? {
        // Any exception gives null, the same as a missing id; unlike createSdTask, nothing is
        // emitted on resultEvents or taskId.
        val resultData = try {
            repository.hdTask(taskId, num, sdTaskId)
        } catch (e: Throwable) {
            null
        }
        val hdTaskId = resultData?.taskId ?: return null
        // When sdFlow is given, the HD result goes into the caller's existing flow, and the map
        // entry under hdTaskId points to that same flow.
        val taskFlow = sdFlow ?: MutableStateFlow(Resource.loading(SDTaskRecord(hdTaskId)))
        taskFlowMap[hdTaskId] = taskFlow
        // HD tasks get no simulated progress; polling uses the TEMPLATE type and passes sdTaskId
        // as the extra status argument.
        jobs[hdTaskId] = viewModelScope.launch {
            taskCounts[hdTaskId] = pollCount
            checkSdTask(hdTaskId, SdTaskType.TEMPLATE, sdTaskId)
        }
        return taskFlow
    }

    fun setNegativePrompt(negativePrompt: String) {
        negativePromptState.value = negativePrompt
    }

    fun setPrompt(prompt: String) {
        promptState.value = prompt
    }

    fun setResultUrl(url: String?) {
        resultUrlState.value = url
    }

    override fun onCleared() {
        if (cancelOnCleared) {
            cancelAll()
        }
        super.onCleared()
    }

    fun cancelAll() {
        // cancelSdTask only launches coroutines and never edits jobs, so iterating its keys here
        // is not disturbed.
        for (key in jobs.keys) {
            cancelSdTask(key)
        }
    }

    /**
     * Uploads the given file as is (no preparation step), then creates a TEMPLATE task with the
     * template id as styleId plus gender and skin; the prompt texts are not sent.
     */
    suspend fun generate(file: File, item: AiTemplateResponse, ratio: RadioItem, num: Int = 1, gender: String? = null, skin: String? = null): MutableStateFlow<Resource<SDTaskRecord>>? {
        resultFlowState.emit(Resource.loading(file.absolutePath))
        val generatePic = file.absolutePath
        val size = maxOf(ratio.w, ratio.h)
        val url = getUrl(generatePic, size)
        val accessUrl = url.getOrNull()
        if (!url.isSuccess || accessUrl.isNullOrBlank()) {
            resultFlowState.emit(
                Resource.error(
                    url.exceptionOrNull()?.message ?: "",
                    null
                )
            )
            return null
        }
        resultFlowState.emit(Resource.success(accessUrl))

        val type = SdTaskType.TEMPLATE
        return createSdTask(
            type,
            SdTaskRequest(
                styleId = item.id,
                taskType = type.toString(),
                size = "${ratio.w}*${ratio.h}",
                sourcePic = accessUrl,
                taskNum = num,
                skin = skin,
                gender = gender
            )
        )
    }

    /**
     * One status check of a task: its flow gets the finished or the failed state; a task still
     * running, or a status request that fails, changes nothing.
     */
    internal suspend fun updateSdTask(taskId: String, type: SdTaskType, sdTaskId: String = "") {
        // An id with no registered flow returns before any request is made.
        val taskFlow = taskFlowMap[taskId] ?: return
        val data = try {
            repository.obtainTaskStatus(taskId, type, sdTaskId)
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }
        // Status 1 ends as FINISH with the returned urls and process 100; 2 or -1 ends as FAILURE;
        // any other value leaves the flow unchanged.
        when (data.status) {
            1 -> taskFlow.emit(
                Resource.success(SDTaskRecord(taskId, process = 100, status = SDTaskStatus.FINISH, urls = data.urls))
            )
            2, -1 -> taskFlow.emit(Resource.error("", SDTaskRecord(taskId, process = 100, status = SDTaskStatus.FAILURE)))
        }
    }

    private fun checkSdTask(taskId: String, type: SdTaskType, extra: String = "") {
        viewModelScope
            .launch {
                val taskFlow = taskFlowMap[taskId] ?: return@launch
                // 轮询任务状态，直到次数用完或任务结束
                while ((taskCounts[taskId] ?: 0) > 0) {
                    // The count drops before the delay, so 10 counts allow at most 10 requests,
                    // the first one 8 seconds in; a request that throws still uses up a count.
                    taskCounts[taskId] = (taskCounts[taskId] ?: 0) - 1
                    delay(8000L)
                    val data = try {
                        repository.obtainTaskStatus(taskId, type, extra)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        continue
                    }
                    if (data.status == 1) {
                        taskFlow.emit(
                            Resource.success(
                                SDTaskRecord(taskId, process = 100, status = SDTaskStatus.FINISH, urls = data.urls)
                            )
                        )
                        break
                    }
                    if (data.status == 2 || data.status == -1) {
                        taskFlow.emit(
                            Resource.error(
                                "",
                                SDTaskRecord(taskId, process = 100, status = SDTaskStatus.FAILURE)
                            )
                        )
                        break
                    }
                }
                // Runs after a finish, a failure or running out of counts; in the last case the
                // flow keeps its last state.
                cancelSdTask(taskId)
            }
    }
}
