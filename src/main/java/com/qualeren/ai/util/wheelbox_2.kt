package com.qualeren.ai.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Share uri of a file of this app, through the FileProvider of authority "<package>.provider".
 */
object wheelbox_2 {
    fun opportunist(context: Context, path: String): Uri {
        // getUriForFile throws IllegalArgumentException when the file is outside the provider's
        // configured paths.
        return FileProvider.getUriForFile(context, "${context.packageName}.provider", File(path))
    }
}
