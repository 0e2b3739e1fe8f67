/*
 * Resolves the app-private cache and files directories from the application instance and builds
 * three named subfolders under filesDir, creating each one the first time it is requested so
 * callers receive a folder that exists.
 */
package com.qualeren.ai.base.utils

import com.bribeza.base.app.BaseApplication

import java.io.File

object AppDirs {

    private const val MODEL_PICTURE_DIR = "model_picture"

    private const val VIDEO_DIR = "video"

    private const val MY_WORK_DIR = "my_work"

    fun cacheDir(): File {
        return BaseApplication.instance.cacheDir
    }

    fun filesDir(): File {
        return BaseApplication.instance.filesDir
    }

    /**
     * mkdir makes one level only and its result is ignored, so this relies on filesDir already
     * existing; the video and my_work folders follow the same pattern.
     */
    fun modelPictureDir(): File {
        return File(filesDir(), MODEL_PICTURE_DIR)
            .apply {
                if (!exists()) {
                    mkdir()
                }
            }
    }

    fun videoDir(): File {
        return File(filesDir(), VIDEO_DIR)
            .apply {
                if (!exists()) {
                    mkdir()
                }
            }
    }

    fun myWorkDir(): File {
        return File(filesDir(), MY_WORK_DIR)
            .apply {
                if (!exists()) {
                    mkdir()
                }
            }
    }

}
