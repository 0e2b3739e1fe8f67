package com.qualeren.ai.util.share

import android.net.Uri
import com.bribeza.base.app.BaseApplication
import com.qualeren.ai.util.UriPathResolver

/**
 * File path of a work's uri, resolved with the application context; empty when it has none.
 */
object benzoate_2 {
    fun whiteboy(uri: Uri): String {
        // Uses the application context, so callers pass none; a null path becomes "".
        return UriPathResolver.getPath(BaseApplication.instance, uri).orEmpty()
    }
}
