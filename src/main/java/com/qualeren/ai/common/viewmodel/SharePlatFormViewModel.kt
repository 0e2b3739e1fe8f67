/*
 * Shares a local image or video file through Android send intents, either to a particular social
 * app or to the system chooser. Path-based methods turn a file path into a FileProvider content
 * uri and then pass it to the matching uri-based method. The Twitter and TikTok methods check that
 * the app is installed before sending. The Facebook, Instagram and WhatsApp methods try to start
 * the app and catch the failure. Every app-specific failure shows an install hint toast and falls
 * back to shareUri with an image type. Most work runs in viewModelScope coroutines, which are
 * cancelled when the ViewModel is cleared.
 */
package com.qualeren.ai.common.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualeren.art.ai.R
import com.qualeren.ai.util.CustomToast
import com.qualeren.ai.util.PackageChecker
import androidx.core.app.ShareCompat
import java.io.File
import kotlinx.coroutines.launch

class SharePlatFormViewModel : ViewModel() {

    /**
     * FileProvider uri for the given file path, or null if the path is empty or cannot be shared.
     */
    private fun getUriFromPath(context: Context, path: String): Uri? {
        // An empty path returns null before any File is built, and callers treat null as nothing
        // to share.
        if (path.isEmpty()) return null
        return try {
            // The authority is the package name plus ".provider", so it has to match a
            // FileProvider declared for this app; a file outside that provider's configured paths
            // makes the call throw.
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.provider",
                File(path)
            )
        } catch (_: Throwable) {
            null
        }
    }

    /**   推特分享 */
    fun shareTwitter(context: Context, path: String, isVideo: Boolean = false) {
        viewModelScope.launch {
            val uri = getUriFromPath(context, path) ?: return@launch // Early exit if null
            // shareUriToTwitter launches its own coroutine, so this outer launch only resolves the
            // uri and hands it off.
            shareUriToTwitter(context, uri, isVideo)
        }
    }

    /**  TikTok分享 */
    fun shareTiktok(context: Context, path: String, isVideo: Boolean = false) {
        viewModelScope.launch {
            val uri = getUriFromPath(context, path) ?: return@launch
            shareUriToTiktok(context, uri, isVideo)
        }
    }

    /** whatsapp 分享 */
    fun shareWhatsApp(context: Context, path: String) {
        viewModelScope.launch {
            val uri = getUriFromPath(context, path) ?: return@launch
            shareUriToWhatsApp(context, uri)
        }
    }

    /**
     * facebook 分享
     */
    fun shareFaceBook(context: Context, path: String) {
        viewModelScope.launch {
            val uri = getUriFromPath(context, path) ?: return@launch
            shareUriToFaceBook(context, uri)
        }
    }

    /**
     * Instagram 分享
     */
    fun shareInstagram(context: Context, path: String) {
        viewModelScope.launch {
            val uri = getUriFromPath(context, path) ?: return@launch
            shareUriToInstagram(context, uri)
        }
    }

    /**
     * TikTok视频分享
     */
    fun shareUriToTiktok(context: Context, uri: Uri, isVideo: Boolean = false) {
        viewModelScope.launch {
            // Two package names are tried in order, and an empty string marks that neither is
            // installed; if only the second is present, packName ends up as the second and the
            // intent is sent to it.
            var packName = "com.ss.android.ugc.trill"
            // 不存在 切换版本分享
            if (!PackageChecker.isPackageInstalled(context, packName)) {
                packName = "com.zhiliaoapp.musically"
                if (!PackageChecker.isPackageInstalled(context, packName))
                    packName = ""
            }

            if (packName.isNotEmpty()) {
                val intentShareFile = Intent()
                intentShareFile.action = Intent.ACTION_SEND
                intentShareFile.putExtra(Intent.EXTRA_STREAM, uri)
                intentShareFile.type = if (isVideo)
                    "video/*"
                else
                    "image/*"
                intentShareFile.setPackage(packName)
                // The read grant lets the target app open the content uri, which it could not read
                // otherwise.
                intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // Because the intent has a package set, the chooser is limited to activities of
                // that package; its title is empty.
                context.startActivity(
                    Intent.createChooser(
                        intentShareFile,
                        ""
                    )
                )

            } else {
                CustomToast(context).showResText(R.string.app_install_hint)
                shareUri(context, uri, false)
            }
        }
    }

    /**
     * facebook 分享
     */
    fun shareUriToFaceBook(context: Context, uri: Uri) {
        viewModelScope.launch {
            val intentShareFile = Intent()
            intentShareFile.action = Intent.ACTION_SEND
            intentShareFile.type = "video/*"
            // NEW_TASK allows starting the activity from a Context that is not an Activity.
            intentShareFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intentShareFile.addCategory(Intent.CATEGORY_DEFAULT)
            intentShareFile.putExtra(Intent.EXTRA_STREAM, uri)
            intentShareFile.setPackage("com.facebook.katana")
            try {
                // Assigning flags replaces everything set earlier, leaving NEW_TASK as the only
                // flag.
                intentShareFile.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // When the package is not installed, startActivity throws
                // ActivityNotFoundException, which leads to the toast and chooser fallback below.
                context.startActivity(intentShareFile)
            } catch (e: Exception) {
                e.printStackTrace()
                CustomToast(context).showResText(R.string.app_install_hint)
                shareUri(context, uri, false)
            }
        }
    }

    /**
     * Instagram 分享
     */
    fun shareUriToInstagram(context: Context, uri: Uri) {
        viewModelScope.launch {
            val intentShareFile = Intent()
            intentShareFile.action = Intent.ACTION_SEND
            intentShareFile.type = "video/*"
            intentShareFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intentShareFile.addCategory(Intent.CATEGORY_DEFAULT)
            intentShareFile.putExtra(Intent.EXTRA_STREAM, uri)
            intentShareFile.setPackage("com.instagram.android")
            try {
                // Unlike the Facebook and WhatsApp methods, this keeps the flags added earlier
                // instead of reassigning them.
                context.startActivity(intentShareFile)
            } catch (e: Exception) {
                e.printStackTrace()
                CustomToast(context).showResText(R.string.app_install_hint)
                shareUri(context, uri, false)
            }
        }
    }

    /**
     * 推特视频,图片分享
     */
    fun shareUriToTwitter(context: Context, uri: Uri, isVideo: Boolean = false) {
        viewModelScope.launch {
            var packName = "com.twitter.android"
            if (!PackageChecker.isPackageInstalled(context, packName)) {
                // Only one package is checked, and the empty string sends control to the fallback
                // branch.
                packName = ""
            }
            if (packName.isNotEmpty()) {
                val intentShareFile = Intent()
                intentShareFile.action = Intent.ACTION_SEND
                intentShareFile.putExtra(Intent.EXTRA_STREAM, uri)
                intentShareFile.type = if (isVideo)
                    "video/*"
                else
                    "image/*"
                intentShareFile.setPackage(packName)
                intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                context.startActivity(
                    Intent.createChooser(
                        intentShareFile,
                        ""
                    )
                )

            } else {
                CustomToast(context).showResText(R.string.app_install_hint)
                shareUri(context, uri, false)
            }
        }
    }

    /**
     * 其他分享方式
     */
    fun shareFile(context: Context, path: String, isVideo: Boolean = false) {
        // This runs synchronously with no coroutine, and any failure is swallowed so the call just
        // does nothing.
        try {
            // This return leaves shareFile entirely when the path cannot be turned into a uri.
            val uri = getUriFromPath(context, path) ?: return
            shareUri(context, uri, isVideo)
        } catch (_: Throwable) {
        }
    }

    fun shareUri(context: Context, uri: Uri, isVideo: Boolean = false) {
        try {
            // ShareCompat builds an ACTION_SEND intent carrying the uri and opens a chooser titled
            // with the app name. Errors are ignored, so the caller gets no signal if nothing
            // opens.
            ShareCompat.IntentBuilder(context)
                .setType(if (isVideo) "video/*" else "image/*")
                .setStream(uri)
                .setChooserTitle(context.getString(R.string.app_name))
                .startChooser()
        } catch (_: Throwable) {
        }
    }

    /**
     * whatsApp分享
     */
    fun shareUriToWhatsApp(context: Context, uri: Uri) {
        viewModelScope.launch {
            val intentShareFile = Intent()
            intentShareFile.action = Intent.ACTION_SEND
            intentShareFile.type = "video/*"
            intentShareFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intentShareFile.addCategory(Intent.CATEGORY_DEFAULT)
            intentShareFile.putExtra(Intent.EXTRA_STREAM, uri)
            intentShareFile.setPackage("com.whatsapp")
            try {
                // Same as Facebook: the flags end up as NEW_TASK only, and a missing app is caught
                // below.
                intentShareFile.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intentShareFile)
            } catch (e: Exception) {
                e.printStackTrace()
                CustomToast(context).showResText(R.string.app_install_hint)
                shareUri(context, uri, false)
            }
        }
    }
}
