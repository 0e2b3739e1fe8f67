package com.qualeren.ai.module.mine.setting

import android.util.Size
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of the settings list: its title and icon, an optional label image of the given size
 * (0 = none), a switch instead of the arrow, and an optional text at its end.
 */
data class SettingItem(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val labelRes: Int = 0,
    val labelSize: Size? = null,
    val isSwitch: Boolean = false,
    val contentText: String? = null,
)
