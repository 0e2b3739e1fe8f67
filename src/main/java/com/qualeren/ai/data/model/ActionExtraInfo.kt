/*
 * Holds optional details attached to an action, mapped to snake_case JSON names through Gson's
 * SerializedName and made Parcelable by Parcelize.
 */
package com.qualeren.ai.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming fields that Gson matches by reflection. is_fcm, algVer,
 * module and isVip are non-null, and isNsfw is an Int rather than a Boolean.
 */
@Keep
@Parcelize
data class ActionExtraInfo(
  @SerializedName("template_type")
  var template_type: String? = null,
  @SerializedName("tag_id")
  var tag_id: String? = null,
  @SerializedName("definition")
  var definition: String? = null,
  @SerializedName("has_watermark")
  var has_watermark: Boolean? = null,
  @SerializedName("show_from")
  var show_from: String? = null,
  @SerializedName("is_daily_first")
  var is_daily_first: Boolean? = null,
  @SerializedName("is_fcm")
  var is_fcm: Boolean = false,
  @SerializedName("test_group")
  var testGroup: String? = "",
  @SerializedName("alg_ver")
  var algVer: String = "",
  @SerializedName("module")
  var module: String = "",
  @SerializedName("is_nsfw")
  var isNsfw: Int? = null,
  @SerializedName("is_vip")
  var isVip: Boolean = false
) : Parcelable
