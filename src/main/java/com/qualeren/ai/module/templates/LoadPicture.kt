/*
 * Loads a URL as a bitmap into the view with Glide, leaving resizing and the success or failure
 * report to PictureRequestListener.
 */
package com.qualeren.ai.module.templates

import android.widget.ImageView
import com.bumptech.glide.Glide

internal fun loadPicture(
    view: ImageView,
    url: String,
    fragment: TemplateEditorFragment,
    onSuccess: () -> Unit
) {
    Glide.with(view)
        .asBitmap()
        .load(url)
        .listener(PictureRequestListener(fragment, onSuccess))
        .into(view)
}
