package com.qualeren.ai.util

import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.text.format.DateFormat
import java.io.File
import java.io.IOException
import java.util.Date

/**
 * 媒体文件存储管理工具类
 */
object MediaFiles {
    const val FOLDER_NAME = "ve"

    /**
     * This is always null, so pathFor(basePath, …) builds File(null as String), which throws
     * NullPointerException.
     */
    private val basePath: String? = null

    private fun defaultVideoPath(): String {
        return buildPath(dcimFolder(), "VIDEO", "mp4", true)
    }

    /**
     * 在给定路径创建一个 .nomedia 文件，阻止系统媒体扫描器索引该目录下的文件。
     *
     */
    fun addNoMedia(file: File?) {
        // A null file throws here. The directory is created if absent and a .nomedia file is
        // added.
        updateNoMedia(file!!, false)
    }

    /**
     * 更新目录的 .nomedia 文件
     * 确保目录存在，并根据参数添加或删除 .nomedia 文件。
     *
     * @param path 目标目录
     * @param remove true 删除 .nomedia 文件，false 添加
     */
    fun updateNoMedia(path: File, remove: Boolean) {
        if (!path.exists()) {
            // A failed mkdirs is not checked, so a later createNewFile may fail and be ignored.
            path.mkdirs()
        }
        val nomedia = File(path, ".nomedia")
        if (remove) {
            if (nomedia.exists()) {
                nomedia.delete()
            }
        } else {
            if (!nomedia.exists()) {
                try {
                    nomedia.createNewFile()
                } catch (e: IOException) {
                    // 忽略异常
                }
            }
        }
    }

    /**
     * 构建文件路径
     *
     * @param folder 父目录路径
     * @param timePrefix 标识文件的前缀（如 "IMG"）
     * @param fileType 文件类型（如 "jpg"）
     * @param deleteNoMedia true 删除 .nomedia 文件，false 添加
     * @return 完整文件路径
     */
    fun buildPath(
        folder: String?,
        timePrefix: String?,
        fileType: String?,
        deleteNoMedia: Boolean
    ): String {
        // A null folder throws NullPointerException from the File constructor.
        val parentFile = File(folder)
        // This creates or removes .nomedia in the parent as a side effect of building a path.
        updateNoMedia(parentFile, deleteNoMedia)
        return File(parentFile, timestampName(timePrefix, fileType)).toString()
    }

    /**
     * 生成带时间戳的 GIF 文件名
     */
    fun newGifFileName(): String {
        return timestampName("GIF", "gif")
    }

    /**
     * 删除指定路径的文件
     */
    fun deleteFile(path: String?) {
        val file = File(path ?: "")
        // Directories and missing paths are ignored, and so is a null path.
        if (!file.isFile || !file.exists()) return
        file.delete()
    }

    /**
     * 获取 DCIM 目录下的绝对路径
     */
    fun dcimFolder(): String {
        val path = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            FOLDER_NAME
        ).absolutePath.toString()
        return path
    }

    /**
     * 获取相对路径，用于 Android Q+ 访问公共存储
     */
    fun relativeDcimFolder(): String {
        return Environment.DIRECTORY_DCIM + "/" + FOLDER_NAME
    }

    /**
     * 生成 GIF 最终输出路径
     */
    fun galleryGifPath(parentPath: String?): String? {
        // From Android Q onward parentPath is ignored and the base path is used.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pathFor(basePath, "GIF", "gif")
        } else if (!TextUtils.isEmpty(parentPath)) {
            buildPath(parentPath, "GIF", "gif", true)
        } else {
            buildPath(dcimFolder(), "GIF", "gif", true)
        }
    }

    /**
     * 在基础目录下生成视频路径
     */
    fun cachedVideoPath(): String? {
        return pathFor(basePath, "VIDEO", "mp4")
    }

    /**
     * 生成带时间戳的文件名字符串
     */
    fun timestampName(timePrefix: String?, fileType: String?): String {
        return String.format(
            "%s_%s_VisualArtAI.%s",
            DateFormat.format("yyyyMMdd_kkmmss", Date()),
            timePrefix,
            fileType
        )
    }

    /**
     * 获取指定文件路径的简单文件名
     */
    fun fileNameFromPath(path: String): String {
        var name = System.currentTimeMillis().toString() + ".jpg"
        try {
            // The result keeps the leading "/". With no "/", lastIndexOf gives -1 and substring
            // throws, so the timestamp name is kept.
            name = path.substring(path.lastIndexOf("/"), path.length)
        } catch (_: Exception) {
        }
        return name
    }

    /**
     * 生成新的视频文件名
     */
    fun newVideoFileName(): String {
        return timestampName("VIDEO", "mp4")
    }

    /**
     * 返回指定目录下的视频路径，目录为空时使用默认目录
     */
    fun videoPathOrDefault(path: String?): String {
        // A null path is treated as empty here. An empty path makes File(""),
        // whose mkdirs does nothing.
        val folder = File(path ?: "")
        updateNoMedia(folder, false)
        return if (!TextUtils.isEmpty(path)) {
            buildPath(path, "VIDEO", "mp4", true)
        } else {
            defaultVideoPath()
        }
    }

    /**
     * 构造指定 folder 下的完整文件路径
     *
     */
    fun pathFor(folder: String?, timePrefix: String?, fileType: String?): String {
        return buildPath(folder, timePrefix, fileType, false)
    }
}
