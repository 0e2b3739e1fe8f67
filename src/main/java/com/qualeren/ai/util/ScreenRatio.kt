/*
 * Reports whether screen height divided by width is at most 1.2, as on landscape or near-square
 * screens.
 */
package com.qualeren.ai.util

import com.blankj.utilcode.util.ScreenUtils

object ScreenRatio {
    private const val MAX_RATIO = 1.2f

    fun isNarrowRatio(): Boolean {
        val ratio = ScreenUtils.getScreenHeight().toFloat() / ScreenUtils.getScreenWidth()
        return ratio <= MAX_RATIO
    }
}
