/*
 * Holds one generated picture result: its URL, an optional HD URL, display flags and an optional
 * flow of task record updates.
 */
package com.qualeren.ai.module.templates.bean

import com.qualeren.ai.common.Resource
import kotlinx.coroutines.flow.Flow

data class AiPictureResultBean(
    var id: Int,
    var picture: String,
    var hdPicture: String? = null,
    var isPro: Boolean = false,
    var isUnlock: Boolean = false,
    var isHDPicture: Boolean = false,
    var isOrigin: Boolean = false,
    var taskId: String? = null,
    var flow: Flow<Resource<SDTaskRecord>>? = null,
    var watermarkEnable: Boolean = true
) {
    fun hdPictureOrPicture(): String {
        // A null or blank hdPicture, such as " ", falls back to picture.
        return hdPicture.takeIf { !it.isNullOrBlank() } ?: picture
    }
}
