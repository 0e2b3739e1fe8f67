package com.qualeren.ai.module.aiart

import android.os.Parcelable

/**
 * What a page does with the inspiration preview carousel: the item used, shown, paged to, and
 * tapped or double-tapped (as a style, or on a VIP card the user has or has not unlocked).
 */
interface OnInspirationPreviewCallback {
    /**
     * sourcePage may be null. data comes in as a Parcelable, so the implementer casts it to the
     * item type it expects.
     */
    fun onUseClick(sourcePage: String?, position: Int, data: Parcelable)

    fun onShowCallback(sourcePage: String?, position: Int)

    fun onPrevClick(sourcePage: String?, position: Int)

    fun onNextClick(sourcePage: String?, position: Int)

    fun onCardClickAsTips(sourcePage: String?, position: Int)

    /**
     * Same contract as onUseClick: the item comes as a Parcelable and needs a cast.
     */
    fun onCardDoubleClickAsStyle(sourcePage: String?, position: Int, data: Parcelable)

    fun onCardDoubleClickAsVipUnlocked(sourcePage: String?, position: Int)

    fun onCardDoubleClickAsVipLocked(sourcePage: String?, position: Int)
}
