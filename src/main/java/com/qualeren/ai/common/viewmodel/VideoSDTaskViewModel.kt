/*
 * Runs one video-template generation task at a time and publishes each stage as a Resource in
 * taskStateFlow. newVideoTemplateTask uploads the picture through getUrl and obtainUploadUrl, then
 * createSdTask creates the server task, saves its id and source file in HomeCache and starts a
 * polling job. Each poll runs checkSDTask, which maps the server status to loading, success or
 * error, and stops polling on end states. updateProgress animates progress while the task is
 * PROCESSING. checkLastTask resumes polling for a task saved in HomeCache, and cancelSDTask or
 * clearTask set the state back to null so a new task can start.
 */
package com.qualeren.ai.common.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.UserManager
import com.qualeren.ai.common.repository.SdTaskRepository
import com.qualeren.ai.http.exception.ResponseErrorException
import com.qualeren.ai.http.request.SdTaskRequest
import karelian.UploadParams
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.templates.bean.SDTaskStatus
import com.qualeren.ai.module.templates.bean.SDTaskRecord
import com.qualeren.ai.module.templates.bean.SdTaskType
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.repository.UploadPhotoRepository
import com.qualeren.ai.util.ImageUtils
import com.qualeren.ai.util.ProgressListener
import com.qualeren.ai.util.ProgressSimulator
import com.qualeren.ai.util.CustomToast
import com.qualeren.ai.util.cancelSafely
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R
import com.bribeza.base.app.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

@Suppress("unused")
class VideoSDTaskViewModel : ViewModel() {
    private val templateFlow = MutableStateFlow<AiTemplateResponse?>(null)
    /**
     * Default ratio is 1:1 at 640 by 640.
     */
    private val ratioFlow = MutableStateFlow(RadioItem("1:1", 640, 640))
    private val pathFlow = MutableStateFlow<String?>(null)
    /**
     * A null value means no task is running; newVideoTemplateTask refuses to start unless it is
     * null.
     */
    private val taskStateFlow = MutableStateFlow<Resource<SDTaskRecord>?>(null)
    private val taskState = taskStateFlow.asStateFlow()

    private val sdTaskRepository = SdTaskRepository()

    private val uploadPhotoRepository = UploadPhotoRepository()

    /**
     * The running polling loop; end statuses in checkSDTask and cancelSDTask cancel it, and
     * starting a new loop replaces the reference.
     */
    private var currentJob: Job? = null


    val wantedTemplateStream: StateFlow<AiTemplateResponse?> get() = templateFlow.asStateFlow()

    val taskStateStream: StateFlow<Resource<SDTaskRecord>?> get() = taskState


    /**
     * Holds the path set by setTargetPath until an upload succeeds; getUrl then replaces it with
     * the uploaded access URL.
     */
    val targetPathStream: StateFlow<String?> get() = pathFlow.asStateFlow()


    fun getSelectedRatio(): StateFlow<RadioItem> = ratioFlow.asStateFlow()

    fun setSelectedRatio(radioItem: RadioItem) {
        viewModelScope.launch {
            ratioFlow.emit(radioItem)
        }
    }

    fun setTargetPath(path: String?) {
        pathFlow.value = path
    }

    fun setTemplate(template: AiTemplateResponse?) {
        viewModelScope.launch {
            templateFlow.emit(template)
        }
    }

    /**
     * Emits UPLOADING_PIC, then REQUESTING, then hands over to createSdTask; an upload failure
     * ends in an error state with no server task created.
     */
    fun newVideoTemplateTask(
        file: File,
        template: AiTemplateResponse,
        radio: RadioItem,
        gender: String? = null,
        skinColor: String? = null
    ) {
        viewModelScope.launch {
            // Returns quietly while any task state is held, including a finished or error state
            // that has not yet been cleared.
            if (taskStateFlow.value != null) return@launch
            taskStateFlow.emit(
                Resource.loading(
                    SDTaskRecord(
                        status = SDTaskStatus.UPLOADING_PIC,
                        sourceFile = file.absolutePath
                    )
                )
            )
            // The longer side of the ratio bounds the downscale, so 720 by 1280 gives 1280 and 640
            // by 640 gives 640.
            val result = getUrl(
                file.absolutePath,
                maxOf(radio.w, radio.h)
            )
            val url = result.getOrNull()
            // Covers a thrown exception, an upload that returned false (null URL) and a blank
            // access URL.
            if (result.isFailure || url.isNullOrBlank()) {
                DebugReport.logImg2VideoInfo(1)
                taskStateFlow.emit(Resource.error("图片上传失败", null))
                return@launch
            }
            taskStateFlow.emit(
                Resource.loading(
                    SDTaskRecord(
                        sourceFile = file.absolutePath,
                        converterUrl = url,
                        status = SDTaskStatus.REQUESTING
                    )
                )
            )

            val request = SdTaskRequest(
                styleId = template.id,
                taskType = SdTaskType.VIDEO_TEMPLATE.toString(),
                sourcePic = url,
                size = "${radio.w}*${radio.h}",
                taskNum = 1,
                skin = skinColor,
                gender = gender
            )

            createSdTask(
                type = SdTaskType.VIDEO_TEMPLATE,
                request = request
            )
        }
    }

    /**
     * Switches to the IO dispatcher for the network and file work; on success it also pushes the
     * URL into pathFlow.
     */
    private suspend fun getUrl(path: String, maxSize: Int): Result<String?> {
        return withContext(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            val res = obtainUploadUrl(path, maxSize)
            val url = res.getOrNull()
            val end = System.currentTimeMillis()
            res.exceptionOrNull()?.printStackTrace()
            if (null != url) {
                pathFlow.emit(url)
            }
            res
        }
    }

    /**
     * Asks for an upload slot first, then downscales the file into cache and uploads it there. A
     * false upload result yields success with a null URL. Any throwable is sent to Crashlytics and
     * returned as a failure instead of being thrown.
     */
    private suspend fun obtainUploadUrl(filePath: String, maxSize: Int): Result<String?> {
        return try {
            val request = UploadParams().apply {
                folder = "sd_task"
                extension = ".png"
            }
            val response = uploadPhotoRepository.getUploadUrl(request)
            val scaledPath = ImageUtils.downscaleToCache(filePath, maxSize, maxSize)

            val uploaded = uploadPhotoRepository.uploadPhoto(response.uploadUrl, scaledPath)
            Result.success(if (uploaded) response.accessUrl else null)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            Result.failure(e)
        }
    }

    /**
     * Resumes a task saved by createSdTask after the view model was recreated; a blank saved id
     * means none is pending. The restored task is shown as IN_QUEUE, is polled as VIDEO_TEMPLATE
     * every 3 seconds, and this path does not check whether a task is already held.
     */
    fun checkLastTask() {
        val lastSdTaskId = HomeCache.lastSdTaskId
        if (lastSdTaskId.isBlank()) {
            return
        }

        viewModelScope.launch {
            val originFile = HomeCache.lastSdTaskFile

            taskStateFlow.emit(
                Resource.loading(
                    SDTaskRecord(
                        status = SDTaskStatus.IN_QUEUE,
                        taskId = lastSdTaskId,
                        sourceFile = originFile
                    )
                )
            )

            // Poll the restored task every 3 seconds
            currentJob = viewModelScope.launch {
                while (isActive) {
                    checkSDTask(lastSdTaskId, SdTaskType.VIDEO_TEMPLATE)
                    delay(3000)
                }
            }
        }
    }

    /**
     * Waits one second before resetting the state to null; it neither stops polling nor clears
     * HomeCache.
     */
    fun clearTask() {
        viewModelScope.launch {
            delay(1000)
            taskStateFlow.emit(null)
        }
    }

    private suspend fun createSdTask(
        type: SdTaskType,
        request: SdTaskRequest
    ) {
        // Any exception from createTask yields a null id and ends in the error branch. An isVip of
        // 1 sets VIP on and any other number sets it off; null leaves VIP unchanged.
        val taskId = try {
            val result = sdTaskRepository.createTask(request)
            val taskId = result.task?.taskId
            val isVip = result.isVip?.toInt()

            if (null != isVip) {
                VipInfoManager.getInstance().setVip(isVip == 1)

                DebugReport.logVipSet(3, isVip == 1)
            }
            taskId
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }

        if (taskId != null) {
            if (type == SdTaskType.VIDEO_TEMPLATE) {
                // Decrements the local count right away when it is known, so 3 becomes 2; later
                // polls overwrite it with the server's videoTimes.
                val count = UserManager.videoTimes.value
                if (count != null) UserManager.setVideoTimes(count - 1)
            }
            HomeCache.setLastSdTaskId(taskId)

            // Reads the source file from the REQUESTING record emitted just before, so it can be
            // restored together with the task id.
            val originFile = taskStateFlow.value?.data?.sourceFile ?: ""
            HomeCache.setLastSdTaskFile(originFile)

            // Poll the new task every 5 seconds
            currentJob = viewModelScope.launch {
                while (isActive) {
                    checkSDTask(taskId, type)
                    delay(5 * 1000)
                }
            }
        } else {
            DebugReport.logImg2VideoInfo(2)
            taskStateFlow.emit(Resource.error("创建SD任务失败", null))
        }
    }

    fun cancelSDTask() {
        viewModelScope.launch {
            // The steps run in order inside runCatching. Polling stops first so a poll cannot
            // re-emit state. If cancelTask throws, the cache and state are cleared all the same,
            // so a new task can start.
            runCatching {
                currentJob?.cancelSafely()
                val taskId = taskStateFlow.value?.data?.taskId
                if (!taskId.isNullOrBlank()) {
                    runCatching { sdTaskRepository.cancelTask(taskId) }
                }
                HomeCache.setLastSdTaskId("")
                HomeCache.setLastSdTaskFile("")
                taskStateFlow.emit(null)
            }
        }
    }

    /**
     * Only a ResponseErrorException with a message is shown as a toast; other failures are only
     * printed.
     */
    fun readLikeStatus(taskId: String, likeStatus: Int) {
        viewModelScope.launch {
            val error = runCatching {
                sdTaskRepository.likeTask(taskId, likeStatus)
            }.exceptionOrNull()
            if (error != null) {
                error.printStackTrace()
                if (error is ResponseErrorException) {
                    error.message?.let { message ->
                        CustomToast(BaseApplication.instance, 1).show(message)
                    }
                }
            }
        }
    }

    /**
     * A plain flag that starts as true; it is not a flow, so changes are not pushed to observers.
     */
    private var canSaveFlag = true

    fun setCanSave(canSave: Boolean) {
        canSaveFlag = canSave
    }

    val canSave get() = canSaveFlag

    /**
     * Launches its own coroutine, so the polling loop's delay starts without waiting for the
     * request to return.
     */
    private fun checkSDTask(taskId: String, type: SdTaskType, sdTaskId: String = "") {
        viewModelScope.launch {
            runCatching {
                val aiArtType = if (type == SdTaskType.HD_PICTURE) 1 else 0
                val result = sdTaskRepository.getTask(taskId)
                // A null record means the state was reset while this request was in flight. Video
                // times are still updated, but no state is emitted, so a late response cannot
                // bring back a cleared task.
                val oldTask = taskState.value?.data
                if (type == SdTaskType.VIDEO_TEMPLATE) {
                    result.videoTimes?.let {
                        UserManager.setVideoTimes(it.toInt().toLong())
                    }
                }
                if (null == oldTask) {
                    return@runCatching
                }

                val oldStatus = oldTask.status

                // If fromCode gives null, the !! throws, runCatching absorbs it and nothing is
                // emitted for this poll.
                val newStatus = SDTaskStatus.fromCode(result.status)!!
                // Clamps the queue position to at least 1, so null or 0 becomes 1 and 5 stays 5.
                val pos = maxOf(result.pos ?: 1, 1)

                val l = System.currentTimeMillis()
                // The start time is set to now only on the poll where the status first becomes
                // PROCESSING; for example IN_QUEUE to PROCESSING takes now, and PROCESSING to
                // PROCESSING keeps the stored time.
                val createTime =
                    if (oldTask.status == SDTaskStatus.PROCESSING || newStatus != SDTaskStatus.PROCESSING) oldTask.startTimestamp
                    else l


                // With the VIDEO_TEMPLATE calls here aiArtType is 0, so taskId is kept and
                // hdTaskId is null; for HD_PICTURE the polled id goes to hdTaskId and sdTaskId
                // becomes the main id.
                val resultWrapper = oldTask.copy(
                    taskId = if (aiArtType != 0) sdTaskId else taskId,
                    hdTaskId = if (aiArtType != 0) taskId else null,
                    urls = result.urls.orEmpty(),
                    pos = pos,
                    status = newStatus,
                    startTimestamp = createTime
                )

                // An unknown code maps to null, which clears the task state when emitted below.
                val resource = when (result.status) {
                    SDTaskStatus.IN_QUEUE.code -> Resource.loading(resultWrapper)
                    SDTaskStatus.PROCESSING.code -> Resource.loading(resultWrapper)

                    // Each end status stops polling and clears the saved id and file, so
                    // checkLastTask will not resume it.
                    SDTaskStatus.FINISH.code -> {
                        currentJob?.cancelSafely()
                        DebugReport.logImg2VideoInfo(3)
                        HomeCache.setLastSdTaskId("")
                        HomeCache.setLastSdTaskFile("")

                        Resource.success(resultWrapper)
                    }

                    SDTaskStatus.CANCELED.code -> {
                        currentJob?.cancelSafely()
                        HomeCache.setLastSdTaskId("")
                        HomeCache.setLastSdTaskFile("")
                        // Cancellation ends as an error with an empty message, unlike FAILURE,
                        // which carries the server_error text.
                        Resource.error("", resultWrapper)
                    }

                    SDTaskStatus.FAILURE.code -> {
                        currentJob?.cancelSafely()
                        HomeCache.setLastSdTaskId("")
                        HomeCache.setLastSdTaskFile("")

                        DebugReport.logImg2VideoInfo(2)

                        Resource.error(
                            BaseApplication.instance.getString(R.string.server_error),
                            resultWrapper
                        )
                    }

                    SDTaskStatus.FINISH_BUT_CANCEL.code -> {
                        currentJob?.cancelSafely()
                        HomeCache.setLastSdTaskId("")
                        HomeCache.setLastSdTaskFile("")
                        Resource.error("", resultWrapper)
                    }

                    else -> null
                }
                // Task just started processing: count it and start the progress animation
                if (oldStatus != SDTaskStatus.PROCESSING && newStatus == SDTaskStatus.PROCESSING) {
                    // Only video-template tasks add to the generate count, but every type starts
                    // the progress animation.
                    if (type == SdTaskType.VIDEO_TEMPLATE) {
                        HomeCache.setVideoTemplateGenerateCount(HomeCache.getVideoTemplateGenerateCount() + 1)
                    }
                    updateProgress(type)
                }

                taskStateFlow.emit(resource)
            }
        }
    }

    private fun updateProgress(type: SdTaskType) {
        // Passes 100 for video templates and 15 for other types to the simulator.
        val duration = if (type == SdTaskType.VIDEO_TEMPLATE) 100 else 15
        ProgressSimulator().scheduleNext(duration, object : ProgressListener {
            override fun onProgress(progress: Int) {
                viewModelScope.launch {
                    val record = taskStateFlow.value?.data
                    // Ticks are applied only while the stored record is PROCESSING, so ticks after
                    // an end status or a reset to null are dropped.
                    if (record != null && record.status == SDTaskStatus.PROCESSING) {
                        taskStateFlow.emit(
                            Resource.loading(
                                SDTaskRecord(
                                    taskId = record.taskId,
                                    status = record.status,
                                    pos = record.pos,
                                    urls = record.urls,
                                    startTimestamp = record.startTimestamp,
                                    process = progress,
                                    sourceFile = record.sourceFile,
                                    converterUrl = record.converterUrl
                                )
                            )
                        )
                    }
                }
            }

            override fun reset() {}
        })
    }

    companion object {
        /**
         * Looks up HomeActivity among the live activities by class name and returns the view model
         * held in its store, so callers get the same shared instance. The factory only builds a
         * new one if the store has none. It returns null when HomeActivity is not in the list or
         * is not a ComponentActivity.
         */
        fun fromHomeActivity(): VideoSDTaskViewModel? {
            val activity = ActivityUtils.getActivityList()
                .firstOrNull { it.javaClass.name == HomeActivity::class.qualifiedName }

            return (activity as? ComponentActivity)?.let { homeActivity ->
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return VideoSDTaskViewModel() as T
                    }

                }.let { factory ->
                    ViewModelProvider(homeActivity.viewModelStore, factory)[VideoSDTaskViewModel::class.java]
                }
            }
        }
    }

}
