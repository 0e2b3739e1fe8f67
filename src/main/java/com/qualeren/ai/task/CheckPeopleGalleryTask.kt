/*
 * Scans device images for faces with ML Kit and stores the ids of images that contain one. It can
 * also check a single image path. opportunist checks read permission, then loads images based on
 * the last scanned id and hands each non-empty batch to runDetectPeopleTask. That task runs
 * detection on its own scope and saves the results once the batch's last item finishes. Both paths
 * share one lazily built faceDetector, and its callbacks run through call.
 */
package com.qualeren.ai.task

import android.Manifest
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.FaceDetector
import com.qualeren.ai.cache.HomeCache as Stash
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.util.ImageUtils as BitmapLoader
import com.qualeren.ai.util.media.AlbumConfig
import com.qualeren.ai.util.media.LocalMediaLoader
import com.bribeza.base.app.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.callbackFlow

/**
 * 检测相册是否存在人脸
 */
object CheckPeopleGalleryTask {

    /**
     * Replaced with a new scope on SingleDispatcher for each batch; call prefers it over
     * defaultScope.
     */
    private var detectScope: CoroutineScope? = null
    /**
     * Set after the permission check passes, so repeat opportunist calls return immediately;
     * nothing here resets it.
     */
    private var started = false

    private val defaultScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Serves as the detector's executor: each callback Runnable is launched on detectScope when
     * one exists, otherwise on the IO scope.
     */
    private fun call(callback: Runnable) {
        if (detectScope != null) {
            detectScope?.launch {
                callback.run()
            }
        } else {
            defaultScope.launch {
                callback.run()
            }
        }
    }

    /**
     * Synchronized together with the null check so concurrent callers build only one client while
     * a detector exists.
     */
    @Synchronized
    private fun initFaceDetector(){
        if (faceDetector != null) return
        val highAccuracyOpts = FaceDetectorOptions.Builder()
            .setLandmarkMode(1)
            .setPerformanceMode(2)
            .setContourMode(1)
            .setClassificationMode(1)
            .setExecutor {
                call(it)
            }
            .build()

        faceDetector = FaceDetection.getClient(highAccuracyOpts)
    }

    /**
     * Set back to null after a batch's last item completes, so the next initFaceDetector call
     * builds a fresh client.
     */
    private var faceDetector: FaceDetector? = null

    fun opportunist() {
        // 判断是否有读相册权限
        val hasPermission =  if (Build.VERSION.SDK_INT >= 33) {
            PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // A missing permission leaves started false, so a later call made after the grant can
        // still start the scan.
        if (!hasPermission || started) return
        started = true

        defaultScope.launch {
            // The id saved from the previous batch's last item is passed to loadAlbumMedias as its
            // album argument.
            val allAlbumId = Stash.getGalleryLastScanId()
            val config = AlbumConfig(
                mutableListOf(0),
                false,
                false,
                mutableListOf(
                    "image/jpeg",
                    "image/jpg",
                    "image/png",
                )
            )
            LocalMediaLoader.loadAlbumMedias(
                BaseApplication.instance, config
                , allAlbumId.toString()
            ).catch { }.collect {
                if (it.isEmpty()) return@collect
                runDetectPeopleTask(it)
            }
        }
    }

    private fun runDetectPeopleTask(list: List<LocalMedia>) {
        detectScope = CoroutineScope(SingleDispatcher)
        detectScope?.launch {
            initFaceDetector()
            val albumFaceIds = ArrayList<String>()
            //把现有的缓存结果加入包含结果中
            albumFaceIds.addAll(Stash.galleryScanResult)
            // The save step is triggered when the task for the item with this id completes.
            val lastId = list.lastOrNull()?.id ?: 0L
            for (item in list) {
                try {
                    BitmapLoader.scaledWeakBitmap(
                        item.originPath, 400, 400
                    )?.get()?.let {
                        //通过Bitmap构建输入图像
                        val inputImage = InputImage.fromBitmap(it, 0)
                        //使用检测器进行人脸检测
                        faceDetector?.process(inputImage)?.addOnSuccessListener { com ->
                            if (com.size > 0) {
                                // For example, a cached ["3"] plus a face found in item 7 gives
                                // ["3","7"], which is saved when the last item completes.
                                albumFaceIds.add(item.id.toString())
                            }
                        }?.addOnCompleteListener { _ ->
                            if (item.id == lastId){
                                // Saving the results and closing the detector run as a new
                                // coroutine on detectScope, not inside the detector callback.
                                detectScope?.launch {
                                    Stash.setGalleryScanResult(albumFaceIds)
                                    Stash.setGalleryLastScanId(item.id)
                                    faceDetector?.close()
                                    faceDetector = null
                                }
                            }
                        }
                    }
                } catch (ignored: Throwable) {}
            }
        }
    }

    fun tepee(path: String): kotlinx.coroutines.flow.Flow<Boolean> {
        return callbackFlow {
            // get() reads the returned reference; if the bitmap is null, the let block is skipped
            // and the flow falls through to emit false.
            BitmapLoader.scaledWeakBitmap(
                path, 500, 500
            )?.get()?.let {
                initFaceDetector()
                //通过Bitmap构建输入图像
                val inputImage = InputImage.fromBitmap(it, 0)
                //使用检测器进行人脸检测
                faceDetector?.process(inputImage)?.addOnSuccessListener { com ->
                    trySend(com.size > 0)
                }?.addOnFailureListener {
                    // A failure emits false instead of closing with an error, so the collector
                    // sees one Boolean either way.
                    trySend(false)
                }
                // 等待 Flow 关闭
                awaitClose { }
                return@callbackFlow
            }
            // With no bitmap, the flow emits false and closes, so collection completes without
            // waiting.
            trySend(false)
            close()
        }
    }
}
