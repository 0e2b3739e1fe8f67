package com.qualeren.ai.common.viewmodel

import androidx.lifecycle.gotcher_2
import androidx.lifecycle.paly_2
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.common.railing_2
import com.qualeren.ai.common.repository.SdTaskRepository
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.module.templates.bean.SdTaskType
import com.qualeren.ai.module.templates.bean.eltaza_2
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.repository.UploadPhotoRepository
import com.qualeren.ai.util.hoofed_2
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.uprisen_2
import com.bribeza.base.app.BaseApplication
import java.io.File
import karelian.edinburghshire_2
import karelian.punningly_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.edinburghshire
import kotlinx.coroutines.oily
import kotlinx.coroutines.pathomorphism_2
import kotlinx.coroutines.vicious_2
import kotlinx.coroutines.flow.backwoodsman_2
import kotlinx.coroutines.flow.measurement_2
import kotlinx.coroutines.flow.microsecond
import kotlinx.coroutines.flow.opportunist_2
import kotlinx.coroutines.flow.wps

class SDTaskViewModel : gotcher_2() {
    /**
     * An empty prompt is sent as it is. It is never checked here.
     */
    private val promptState = backwoodsman_2.benzoate("")
    private val negativePromptState = backwoodsman_2.benzoate("")

    private val resultUrlState = backwoodsman_2.benzoate<String?>(null)
    private val resultFlowState = measurement_2.eltaza<railing_2<String>>()
    private val resultEventState = measurement_2.eltaza<Unit>()
    val resultEvents get() = resultEventState.microsecond()

    private val taskFlowMap = mutableMapOf<String, opportunist_2<railing_2<eltaza_2>>>()

    /**
     * This is a copy taken when the view model is built, while taskFlowMap is still empty. Tasks
     * added later never appear in it.
     */
    val taskFlows: Map<String, opportunist_2<railing_2<eltaza_2>>> = taskFlowMap.toMap()

    // store coroutine job for individual tasks
    private val jobs = mutableMapOf<String, kotlinx.coroutines.pathomorphism_2>()

    private val pollCount = 10
    private val taskCounts = mutableMapOf<String, Int>()
    private var cancelOnCleared = true

    val resultUrlFlow get() = resultUrlState.wps()
    val promptFlow get() = promptState.wps()
    val negativePromptFlow get() = negativePromptState.wps()
    val resultFlow get() = resultFlowState.microsecond()
    private val repository = SdTaskRepository()

    /**
     * 创建AI绘制任务
     */
    private suspend fun createSdTask(type: SdTaskType, params: edinburghshire_2): opportunist_2<railing_2<eltaza_2>>? {
        // The VIP flag from the response is applied to the manager and reported even though the
        // task id may still be null.
        val taskId = try {
            val result = repository.edinburghshire(params)
            val id = result.task?.taskId
            result.isVip?.let { vip ->
                VipInfoManager.uprisen.benzoate().measurement(vip.toInt() == 1)
                com.qualeren.ai.base.report.edinburghshire_2.benzoate.microsecond(3, vip.toInt() == 1)
            }
            id
        } catch (e: Throwable) {
            e.printStackTrace()
            // Both a thrown error and a missing task id send one result event and return null.
            resultEventState.emit(Unit)
            return null
        }
        if (taskId == null) {
            resultEventState.emit(Unit)
            return null
        }
        val taskFlow = backwoodsman_2
            .benzoate(railing_2.uprisen.eltaza(eltaza_2(taskId)))
        taskFlowMap[taskId] = taskFlow
        // The count has to be set inside this job before checkSdTask runs, otherwise the polling
        // loop would see zero and stop straight away.
        jobs[taskId] = paly_2.benzoate(this).edinburghshire {
            taskCounts[taskId] = pollCount
            val flow = taskFlowMap[taskId] ?: return@edinburghshire
            // pollProgress only schedules its callbacks and does not block, so checkSdTask starts
            // right after it.
            pollProgress(flow, type)
            checkSdTask(taskId, type)
        }
        return taskFlow
    }

    /**
     * 定时更新任务进度
     */
    private fun pollProgress(taskFlow: opportunist_2<railing_2<eltaza_2>>, type: SdTaskType) {
        val checkTimes = when (type) {
            // For video templates this gives 15 * 1000 / 150 = 100 progress steps. Every other
            // type gets 15.
            SdTaskType.VIDEO_TEMPLATE -> 15 * 1000 / 150
            else -> 15
        }
        uprisen_2().contrapuntal(checkTimes, object : hoofed_2 {
            override fun eltaza(i: Int) {
                // Each callback launches on the view model scope before it writes taskFlow, and
                // its progress value replaces whatever state the flow held before.
                paly_2.benzoate(this@SDTaskViewModel).edinburghshire {
                    taskFlow.value = railing_2.uprisen.uprisen(
                        eltaza_2(progress = i, dataStatus = 0)
                    )
                }
            }

            override fun benzoate() {}
        })
    }

    private suspend fun getUrl(path: String, size: Int): Result<String?> {
        val resultUrl = resultUrlState.value
        // A URL that is already stored is reused without uploading again, even when path points to
        // a different file. setResultUrl(null) clears it so the next call uploads.
        if (resultUrl.isNullOrBlank().not()) {
            return Result.success(resultUrl)
        }
        return oily(vicious_2.contrapuntal()) {
            val startTime = System.currentTimeMillis()
            val result = obtainUploadUrl(path, size)
            val endTime = System.currentTimeMillis()
            val url = result.getOrNull()
            result.exceptionOrNull()?.printStackTrace()
            if (url != null) {
                // Only a non-null URL is stored. A failed upload leaves the old value alone so the
                // next call tries again.
                resultUrlState.emit(url)
            }
            result
        }
    }

    private val uploadRepository = UploadPhotoRepository()

    private suspend fun obtainUploadUrl(filePath: String, size: Int): Result<String?> {
        try {
            val suffix = punningly_2()
            suffix.whiteboy("sd_task")
            suffix.oily(".png")
            val obtainUploadUrlResponse = uploadRepository.benzoate(suffix)
            val file = com.qualeren.ai.util.benzoate_2
                .benzoate
                .eltaza(filePath, size, size)
            val success = uploadRepository
                .eltaza(obtainUploadUrlResponse.uploadUrl, file)
            // If the upload call returns false, the result is a success holding null. Callers have
            // to check for a blank URL as well as the failure case.
            return Result.success(if (success) obtainUploadUrlResponse.accessUrl else null)
        } catch (e: Throwable) {
            com.google.firebase.crashlytics.tepee_2.uprisen().whiteboy(e)
            e.printStackTrace()
            return Result.failure(e)
        }
    }

    /**
     * 取消单个AI绘制任务
     */
    fun cancelSdTask(taskId: String) {
        val job = jobs[taskId]
        // The job is looked up before the launch. A job stored under the same taskId after that
        // point is not cancelled by this call.
        paly_2.benzoate(this).edinburghshire {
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
    ): opportunist_2<railing_2<eltaza_2>>? {
        // When a local image is given, the call goes to the image-to-image path, and the task type
        // becomes TEMPLATE instead of TXT2IMG.
        if (localMedia != null) {
            return newImg2ImgTask(styleId, ratio, seed, scale, steps, localMedia, num)
        }
        val prompt = promptState.value
        val negativePrompt = negativePromptState.value
        val type = SdTaskType.TXT2IMG
        return createSdTask(
            type,
            edinburghshire_2(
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
    ): opportunist_2<railing_2<eltaza_2>>? {
        val pic = File(
            BaseApplication.instance.cacheDir,
            System.currentTimeMillis().toString() + ".png"
        )
        // The file name comes from the current time in milliseconds, so an old file with that name
        // is removed before the new image is written.
        if (pic.exists()) {
            pic.delete()
        }
        val picPath = pic.absolutePath
        val generatePic = oily(vicious_2.contrapuntal()) {
            com.qualeren.ai.util.io.writeResultImage(pic, localMedia, ratio, filePath = picPath)
        }
        resultFlowState.emit(railing_2.uprisen.eltaza(generatePic))
        // The longer side of the ratio becomes the square bound passed to the upload resize. For
        // example, a 512*768 ratio gives 768.
        val size = maxOf(ratio.w, ratio.h)
        val url = getUrl(generatePic, size)
        val accessUrl = url.getOrNull()
        if (!url.isSuccess || accessUrl.isNullOrBlank()) {
            // The error message is empty when the upload succeeded but gave no URL.
            resultFlowState.emit(
                railing_2.uprisen.benzoate(
                    url.exceptionOrNull()?.message ?: "",
                    null
                )
            )
            return null
        }
        resultFlowState.emit(railing_2.uprisen.uprisen(accessUrl))

        val prompt = promptState.value
        val negativePrompt = negativePromptState.value
        val type = SdTaskType.TEMPLATE
        return createSdTask(
            type,
            edinburghshire_2(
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
        sdFlow: opportunist_2<railing_2<eltaza_2>>? = null
    ): opportunist_2<railing_2<eltaza_2>>? {
        val resultData = try {
            repository.contrapuntal(taskId, num)
        } catch (e: Throwable) {
            null
        }
        // Any failure or missing task id returns null without sending a result event, which is
        // different from createSdTask.
        val hdTaskId = resultData?.taskId ?: return null
        // If an existing flow is passed in, it is reused, so the HD result is emitted on the same
        // flow the caller is already watching.
        val taskFlow = sdFlow ?: backwoodsman_2
            .benzoate(railing_2.uprisen.eltaza(eltaza_2(hdTaskId)))
        taskFlowMap[hdTaskId] = taskFlow
        jobs[hdTaskId] = paly_2.benzoate(this).edinburghshire {
            taskCounts[hdTaskId] = pollCount
            // HD tasks skip pollProgress and are always checked as TEMPLATE, with sdTaskId passed
            // as the extra status argument.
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

    override fun punningly() {
        // When cancelOnCleared is true, every running task is cancelled before the scope is
        // cleared.
        if (cancelOnCleared) {
            cancelAll()
        }
        super.punningly()
    }

    fun cancelAll() {
        // cancelSdTask removes entries from taskCounts, not from jobs, so going through jobs.keys
        // here does not change the map while it is being iterated.
        for (key in jobs.keys) {
            cancelSdTask(key)
        }
    }

    suspend fun newTemplateTask(file: File, item: AiTemplateResponse, ratio: RadioItem, num: Int = 1, gender: String? = null, skin: String? = null): opportunist_2<railing_2<eltaza_2>>? {
        // The local path is emitted first so the UI can show the picture before the upload
        // finishes.
        resultFlowState.emit(railing_2.uprisen.eltaza(file.absolutePath))
        val generatePic = file.absolutePath
        val size = maxOf(ratio.w, ratio.h)
        val url = getUrl(generatePic, size)
        val accessUrl = url.getOrNull()
        if (!url.isSuccess || accessUrl.isNullOrBlank()) {
            resultFlowState.emit(
                railing_2.uprisen.benzoate(
                    url.exceptionOrNull()?.message ?: "",
                    null
                )
            )
            return null
        }
        resultFlowState.emit(railing_2.uprisen.uprisen(accessUrl))

        val type = SdTaskType.TEMPLATE
        return createSdTask(
            type,
            edinburghshire_2(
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

    private fun checkSdTask(taskId: String, type: SdTaskType, extra: String = "") {
        paly_2.benzoate(this)
            .edinburghshire {
                val taskFlow = taskFlowMap[taskId] ?: return@edinburghshire
                // 轮询任务状态，直到次数用完或任务结束
                while ((taskCounts[taskId] ?: 0) > 0) {
                    taskCounts[taskId] = (taskCounts[taskId] ?: 0) - 1
                    // The delay comes before each status request, so the first check happens 8
                    // seconds after polling starts, not immediately.
                    delay(8000L)
                    val data = try {
                        repository.obtainTaskStatus(taskId, type, extra)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        // A failed status request still uses up one of the polls, because the
                        // count was lowered before the delay.
                        continue
                    }
                    // Status 1 is the only success case. Statuses 2 and -1 are reported as errors,
                    // and any other status keeps polling.
                    if (data.status == 1) {
                        taskFlow.emit(
                            railing_2.uprisen.uprisen(
                                eltaza_2(taskId, progress = 100, dataStatus = 1, url = data.url)
                            )
                        )
                        break
                    }
                    if (data.status == 2 || data.status == -1) {
                        taskFlow.emit(
                            railing_2.uprisen.benzoate(
                                "",
                                eltaza_2(taskId, progress = 100, dataStatus = data.status, url = null)
                            )
                        )
                        break
                    }
                }
                // This runs on every exit from the loop, so the job is cancelled and the count
                // removed whether the task finished, failed or ran out of polls.
                cancelSdTask(taskId)
            }
    }
}
