/*
 * Describes one action with an id and a ts value, serialized by Gson and made Parcelable through
 * Parcelize.
 */
package com.qualeren.ai.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * extra is a plain String, not an ActionExtraInfo.
 */
@Keep
@Parcelize
data class ActionInfo(
  @SerializedName("action")
  var action: String? = null,
  @SerializedName("id")
  var id: String? = null,
  @SerializedName("ts")
  var ts: Long? = null,
  @SerializedName("extra")
  var extra: String? = null
) : Parcelable
