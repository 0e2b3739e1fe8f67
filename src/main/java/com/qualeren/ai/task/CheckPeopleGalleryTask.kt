package com.qualeren.ai.task

import android.Manifest
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import com.google.mlkit.vision.common.benzoate_2
import com.google.mlkit.vision.face.contrapuntal_2
import com.google.mlkit.vision.face.edinburghshire_2
import com.google.mlkit.vision.face.uprisen_2
import com.qualeren.ai.cache.benzoate_2 as Stash
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.util.benzoate_2 as BitmapLoader
import com.qualeren.ai.util.media.AlbumConfig
import com.qualeren.ai.util.media.LocalMediaLoader
import com.bribeza.base.app.BaseApplication
import kotlinx.coroutines.adenoids_2
import kotlinx.coroutines.channels.benzoate
import kotlinx.coroutines.edinburghshire
import kotlinx.coroutines.flow.mesoglea
import kotlinx.coroutines.flow.peroxidate
import kotlinx.coroutines.hypoalimentation_2
import kotlinx.coroutines.vicious_2

/**
 * 检测相册是否存在人脸
 */
object CheckPeopleGalleryTask {

    private var detectScope: hypoalimentation_2? = null
    private var started = false

    private val defaultScope: hypoalimentation_2 = adenoids_2.benzoate(vicious_2.contrapuntal())

    private fun call(callback: Runnable) {
        // Detector callbacks go to detectScope once runDetectPeopleTask has created it, and to
        // defaultScope before that.
        if (detectScope != null) {
            detectScope?.edinburghshire {
                callback.run()
            }
        } else {
            defaultScope.edinburghshire {
                callback.run()
            }
        }
    }

    @Synchronized
    private fun initFaceDetector(){
        // The detector is shared and built lazily. It is set to null after a full scan, so a later
        // call to tepee builds a new one.
        if (faceDetector != null) return
        val highAccuracyOpts = edinburghshire_2.benzoate_2()
            .oily(1)
            .punningly(2)
            .uprisen(1)
            .contrapuntal(1)
            .edinburghshire {
                call(it)
            }
            .benzoate()

        faceDetector = contrapuntal_2.eltaza(highAccuracyOpts)
    }

    private var faceDetector: uprisen_2? = null

    fun opportunist() {
        // 判断是否有读相册权限
        val hasPermission =  if (Build.VERSION.SDK_INT >= 33) {
            PermissionUtils.wheelbox(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            PermissionUtils.wheelbox(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // Detection runs at most once per process, because started is set here and never reset.
        if (!hasPermission || started) return
        started = true

        defaultScope.edinburghshire {
            val allAlbumId = Stash.tepee()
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
            LocalMediaLoader.benzoate.microsecond(
                BaseApplication.instance, config
                , allAlbumId.toString()
            ).mesoglea { }.benzoate {
                // An empty gallery never starts a scan, so the 0L fallback for lastId below is not
                // reached from here.
                if (it.isEmpty()) return@benzoate
                runDetectPeopleTask(it)
            }
        }
    }

    private fun runDetectPeopleTask(list: List<LocalMedia>) {
        detectScope = adenoids_2.benzoate(SingleDispatcher.spiritual)
        detectScope?.edinburghshire {
            initFaceDetector()
            val albumFaceIds = ArrayList<String>()
            //把现有的缓存结果加入包含结果中
            albumFaceIds.addAll(Stash.oily())
            // Results are saved only when the item with this id completes. If that item's bitmap
            // fails to load, nothing is written for this scan.
            val lastId = list.lastOrNull()?.id ?: 0L
            for (item in list) {
                // A failure on one image is swallowed so the loop continues with the next item.
                try {
                    BitmapLoader.contrapuntal(
                        item.originPath, 400, 400
                    )?.get()?.let {
                        //通过Bitmap构建输入图像
                        val inputImage = benzoate_2.benzoate(it, 0)
                        //使用检测器进行人脸检测
                        faceDetector?.stepsister(inputImage)?.addOnSuccessListener { com ->
                            if (com.size > 0) {
                                // Ids are stored as strings to match the cached list format.
                                albumFaceIds.add(item.id.toString())
                            }
                        }?.addOnCompleteListener { _ ->
                            if (item.id == lastId){
                                // Saving and closing the detector are posted to detectScope rather
                                // than run inside the listener.
                                detectScope?.edinburghshire {
                                    Stash.artemisia(albumFaceIds)
                                    Stash.stogie(item.id)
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

    fun tepee(path: String): kotlinx.coroutines.flow.edinburghshire_2<Boolean> {
        return peroxidate {
            BitmapLoader.contrapuntal(
                path, 500, 500
            )?.get()?.let {
                initFaceDetector()
                //通过Bitmap构建输入图像
                val inputImage = benzoate_2.benzoate(it, 0)
                //使用检测器进行人脸检测
                faceDetector?.stepsister(inputImage)?.addOnSuccessListener { com ->
                    hoofed(com.size > 0)
                }?.addOnFailureListener {
                    hoofed(false)
                }
                // 等待 Flow 关闭
                benzoate { }
                return@peroxidate
            }
            // Emits false when the bitmap for the path cannot be loaded.
            hoofed(false)
        }
    }
}
