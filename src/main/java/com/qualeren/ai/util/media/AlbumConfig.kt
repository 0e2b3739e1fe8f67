/*
 * Parcelable album query settings: media types (default from MediaTypes.defaultType()), gif
 * inclusion, sort direction and a string list, each read through an accessor.
 */
package com.qualeren.ai.util.media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlbumConfig(
    // 查询的媒体类型
    private val mediaTypes: List<Int> = listOf(MediaTypes.defaultType()),
    // 是否支持显示gif
    private val gif: Boolean = false,
    private val ase: Boolean = false,
    private val queryOnlyList: MutableList<String> = mutableListOf(),
) : Parcelable {
    fun mediaTypes(): List<Int> = mediaTypes

    fun includeGif(): Boolean = gif

    /**
     * Returns ase, which is false by default and so means descending order.
     */
    fun ascending(): Boolean = ase

    fun queryOnlyList(): List<String> = queryOnlyList
}
