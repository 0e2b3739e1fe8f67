/*
 * Holds one picture's id with origin and thumbnail strings, parcelable through Parcelize.
 */
package com.qualeren.ai.module.home.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ModelPicture(
    var id: String = "",
    var origin: String = "",
    var thumbnail: String = ""
) : Parcelable
