package com.bribeza.base.auth.bean.adlimit

import com.google.gson.annotations.SerializedName

/**
 * Which user restrictions apply (limitLabels names the labels in force) and their rules, plus the
 * install sources that count as Google Play.
 */
class UserAttributesConfig(
    @SerializedName("limit_labels")
    val limitLabels: List<String> = emptyList(),
    @SerializedName("user_label")
    val userLabel: UserLabel = UserLabel(),
    @SerializedName("gp_utm_source")
    val gpUtmSource: List<String> = emptyList(),
    @SerializedName("gp_utm_source_probability")
    val gpUtmSourceProbability: List<String> = emptyList(),
    @SerializedName("gp_store_source")
    val gpStoreSource: List<String> = emptyList(),
)

/** The restriction labels. */
class UserLabel(
    @SerializedName("forbidden_region")
    val forbiddenRegion: Label = Label(LabelCommon("forbidden_region")),
    @SerializedName("old_user")
    val oldUser: OldUserLabel = OldUserLabel(),
    @SerializedName("limit_region")
    val limitRegion: LimitRegionLabel = LimitRegionLabel(),
    @SerializedName("not_gp_install")
    val notGpInstall: Label = Label(LabelCommon("not_gp_install")),
)

/** A label's name, and in debug mode the result to force (null: computed). */
class LabelCommon(
    @SerializedName("label")
    val label: String = "",
    @SerializedName("debug_state")
    val debugState: Boolean? = null,
)

/**
 * Built with no argument, the label name is "". UserLabel passes the name it expects for each
 * slot.
 */
class Label(
    @SerializedName("common")
    val common: LabelCommon = LabelCommon(),
)

/** Users are limited once this many days have passed since their first run. */
class OldUserLabel(
    @SerializedName("common")
    val common: LabelCommon = LabelCommon("old_user"),
    @SerializedName("rule")
    val rule: OldUserRule = OldUserRule(),
)

/**
 * These are separate day thresholds for Google Play and for other installs. Both are 0 when absent
 * from the JSON.
 */
class OldUserRule(
    @SerializedName("gp_source_limit")
    val gpSourceLimit: Long = 0,
    @SerializedName("not_gp_source_limit")
    val notGpSourceLimit: Long = 0,
)

/** Users on these mobile country codes are limited. */
class LimitRegionLabel(
    @SerializedName("common")
    val common: LabelCommon = LabelCommon("limit_region"),
    @SerializedName("rule")
    val rule: LimitRegionRule = LimitRegionRule(),
)

/**
 * The codes are kept as strings and default to an empty list when the key is absent.
 */
class LimitRegionRule(
    @SerializedName("limit_mcc")
    val limitMcc: List<String> = emptyList(),
)
