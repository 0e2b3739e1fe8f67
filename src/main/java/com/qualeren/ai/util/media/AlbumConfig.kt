package com.qualeren.ai.util.media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being Parcelable, the config can be passed through an Intent or Bundle between screens.
 */
@Parcelize
data class AlbumConfig(
    // 查询的媒体类型
    val mediaTypes: List<Int> = listOf(MediaType.defaultType()),
    // 是否支持显示gif
    val gif: Boolean = false,
    val ase: Boolean = false,
    val queryOnlyList: MutableList<String> = mutableListOf(),
) : Parcelable
