package com.qualeren.ai.view.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The picture of the photo dialog, shown whole inside the view.
 */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // FIT_CENTER scales the whole picture to fit inside the view and keeps its aspect ratio.
        scaleType = ScaleType.FIT_CENTER
    }
}
