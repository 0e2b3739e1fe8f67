/*
 * Scales the source image toward the ratio's size, passes it to ImageUtils.cropToAspect with the
 * output path, and returns that path, or the original path if no bitmap is available.
 */
package com.qualeren.ai.common.viewmodel

import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.util.ImageUtils
import java.io.File

/**
 *  图生图，调整一下输出分辨率
 */

internal suspend fun newImg2ImgResultPath(
    file: File, localMedia: LocalMedia, radio: RadioItem, path: String
): String {
    file.createNewFile()
    val bitmap = (ImageUtils.scaledWeakBitmap(localMedia.originPath, radio.w, radio.h))?.get()
    return if (bitmap != null) {
        // The ratio is width over height, so 768 by 1024 gives 0.75.
        val widthRatio = radio.w.toDouble() / radio.h.toDouble()
        ImageUtils.cropToAspect(bitmap, widthRatio, path)
        path
    } else {
        localMedia.originPath
    }
}
