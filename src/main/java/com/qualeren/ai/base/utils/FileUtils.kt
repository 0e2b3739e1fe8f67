/*
 * Gathers file helpers for copying a file byte by byte, choosing the public camera folder path,
 * and registering an image with the media store. getCameraDir and insertImageToGallery each take
 * separate paths for Android Q and later versus earlier releases, where storage rules differ.
 * Failures are mostly turned into a false return rather than thrown to the caller.
 */
package com.qualeren.ai.base.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtils {

    private fun isQOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * Returns true only after the whole copy; a missing, non-regular or unreadable source returns
     * false, and any exception, including one from a null path, is printed and gives false.
     */
    fun copyFile(fromPath: String?, toPath: String?): Boolean {
        try {
            val sourceFile = File(fromPath)
            if (!sourceFile.exists()) {
                return false
            }
            if (!sourceFile.isFile) {
                return false
            }
            if (!sourceFile.canRead()) {
                return false
            }
            val fis = FileInputStream(fromPath)
            val fos = FileOutputStream(toPath)
            val bt = ByteArray(1024)
            var c: Int
            // Reads up to 1024 bytes at a time and writes exactly the count read, so a 2500-byte
            // file is typically copied as 1024, 1024 and 452 bytes.
            while ((fis.read(bt).also { c = it }) != -1) {
                fos.write(bt, 0, c)
            }
            fis.close()
            fos.flush()
            fos.close()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun getCameraDir(context: Context): String {
        val currentDatePath: String
        // Below Q, every brand branch builds the same DCIM/Camera path under the external storage
        // root.
        currentDatePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + "/Camera/"
        } else {
            val model = android.os.Build.BRAND
            if ("Xiaomi".equals(model, ignoreCase = true)) {
                Environment.getExternalStorageDirectory().path + "/DCIM/Camera/"
            } else if ("HUAWEI".equals(model, ignoreCase = true)) {
                Environment.getExternalStorageDirectory().path + "/DCIM/Camera/"
            } else if ("HONOR".equals(model, ignoreCase = true)) {
                Environment.getExternalStorageDirectory().path + "/DCIM/Camera/"
            } else if ("OPPO".equals(model, ignoreCase = true)) {
                Environment.getExternalStorageDirectory().path + "/DCIM/Camera/"
            } else if ("vivo".equals(model, ignoreCase = true)) {
                Environment.getExternalStorageDirectory().path + "/DCIM/Camera/"
            } else if ("samsung".equals(model, ignoreCase = true)) {
                Environment.getExternalStorageDirectory().path + "/DCIM/Camera/"
            } else {
                Environment.getExternalStorageDirectory().path + "/DCIM/Camera/"
            }
        }
        // mkdirs creates any missing parent folders, and its result is not checked, so the path is
        // returned either way.
        File(currentDatePath).mkdirs()
        return currentDatePath
    }

    /**
     * Returns false for an empty or null path, and on Q and later also when the file is missing or
     * insertImage throws; otherwise it returns true.
     */
    fun insertImageToGallery(context: Context, path: String?): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        val file = File(path)
        if (isQOrLater()) {
            if (!file.exists()) {
                return false
            }
            try {
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    file.absolutePath,
                    file.name,
                    null
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        } else {
            // android Q 以下版本保存
            val contentValues = ContentValues()
            // Below Q, a media row is inserted that points at the existing file path, then a scan
            // broadcast is sent for that file URI.
            contentValues.put(MediaStore.Images.Media.DATA, file.absolutePath)
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis().toString() + "")
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.absolutePath)))
        }
        return true
    }
}
