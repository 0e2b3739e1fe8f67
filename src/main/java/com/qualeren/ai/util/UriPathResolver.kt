/*
 * Turns a Uri into a filesystem path string. getPath sends content Uris to getDocumentPath on
 * KITKAT and above, or to a plain _data query below that, and returns the path of file Uris.
 * getDocumentPath branches on the document provider authority. It builds a MediaStore or downloads
 * Uri and reads its _data column through getDataColumn, or it joins the external storage root with
 * the id of a primary-volume document.
 */
package com.qualeren.ai.util

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

object UriPathResolver {
    private fun getDataColumn(
        context: Context, uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        // Any exception inside the try, including the one from the !! on a null uri, is swallowed
        // and the method falls through to return null. The finally block closes the cursor on
        // every path.
        try {
            cursor = context.contentResolver.query(
                uri!!, projection, selection, selectionArgs, null
            )
            // Only the first row is read, and an empty or null cursor gives null.
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(column_index)
            }
        } catch (ignored: Exception) {
        } finally {
            cursor?.close()
        }
        return null
    }

    // 判断是否为外部存储提供者的Uri
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    // 判断是否为下载内容提供者的Uri
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    // 判断是否为媒体内容提供者的Uri
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * The lint check is suppressed because the only caller runs this method on KITKAT and above.
     */
    @SuppressLint("NewApi")
    private fun getDocumentPath(context: Context, uri: Uri): String? {
        // DocumentProvider
        var path: String? = null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // 判断是否为媒体内容提供者的Uri
            if (isMediaDocument(uri)) {
                // MediaProvider
                val type = docId.split(":".toRegex()).toTypedArray()[0]
                // A docId such as "image:42" gives the type "image" and the selection argument
                // "42", which is matched against the _id column of the chosen MediaStore table.
                val selection = "_id=?"
                val selectionArgs = arrayOf(docId.split(":".toRegex()).toTypedArray()[1])
                val contentUri: Uri? = if ("image" == type) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else {
                    // Types other than image, video or audio leave contentUri null, so the path
                    // stays null.
                    null
                }
                path = contentUri?.let { getDataColumn(context, it, selection, selectionArgs) }
            } else if (isDownloadsDocument(uri)) {
                // DownloadsProvider
                val contentUri =
                    Uri.parse("content://downloads/public_downloads")
                // A docId that is not numeric gives null from toLongOrNull, so no query runs and
                // the path is null.
                val uri1 =
                    docId.toLongOrNull()?.let { ContentUris.withAppendedId(contentUri, it) }
                path = uri1?.let { getDataColumn(context, it, null, null) }
            } else if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]
                // "primary:DCIM/a.jpg" becomes the storage root plus "/DCIM/a.jpg". Non-primary
                // volumes leave the path null.
                if ("primary".equals(type, ignoreCase = true)) {
                    path =
                        Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // A content Uri that is not a document Uri is queried directly for its _data column.
            path = getDataColumn(context, uri, null, null)
        } else if ("file" == uri.scheme) {
            path = uri.path
        }
        return path
    }

    private fun getContentPath(context: Context, uri: Uri): String? {
        return getDataColumn(context, uri, null, null)
    }

    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        return if ("content".equals(uri.scheme, ignoreCase = true)) {
            // On versions below KITKAT the document branches are skipped, and the Uri is queried
            // as is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getDocumentPath(context, uri)
            } else {
                getContentPath(context, uri)
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            uri.path
        } else {
            // Schemes other than content and file give null.
            null
        }
    }
}
