/*
 * Holds home-screen state: the current page index lives in the SavedStateHandle so it survives
 * process recreation, and model pictures are fetched through the repository and kept on disk. On
 * construction, bundled demo pictures are copied into the model picture directory.
 * fetchModelPicture collects the repository flow, caches a successful list in AppCache and, for
 * each item, starts a check-or-download of its origin and thumbnail images. A local picture is
 * reused only when its content MD5 matches the hash in its file name; otherwise it is deleted and
 * downloaded again.
 */
package com.qualeren.ai.module.home.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.qualeren.ai.base.utils.AppDirs
import com.qualeren.ai.cache.AppCache
import com.qualeren.ai.common.Status
import com.qualeren.ai.module.home.repository.HomeLocalDataSource
import com.qualeren.ai.module.home.repository.HomeRemoteDataSource
import com.qualeren.ai.module.home.repository.HomeRepository
import com.qualeren.ai.util.DownloadFileManager
import com.qualeren.ai.util.MediaFiles
import com.bribeza.base.app.BaseApplication
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HomeViewModel(private val state: SavedStateHandle): ViewModel() {
    /**
     * Runs before repository and pageKey are initialized, since Kotlin runs init blocks and
     * property initializers in declaration order, so prepareDemoPictures must not touch either.
     */
    init {
        prepareDemoPictures()
    }

    private val repository = HomeRepository(
        HomeLocalDataSource(),
        HomeRemoteDataSource()
    )

    companion object {
        private const val PAGE_KEY = "pageKey"
    }

    /**
     * Starts at 0 when no value was saved; setPageKey writes through the handle, which updates
     * this flow.
     */
    val pageKey: StateFlow<Int> = state.getStateFlow(PAGE_KEY, 0)

    fun setPageKey(value: Int) {
        state[PAGE_KEY] = value
    }

    fun fetchModelPicture() {
        viewModelScope.launch {
            repository.fetchModelPicture().collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A null body or model list ends only this emission; the collector keeps
                        // receiving later ones.
                        val data = it.data?.model ?: return@collect

                        AppCache.saveModelPictures(data)

                        // Each item starts two separate IO coroutines, so downloads run
                        // concurrently and a failure in one does not stop the others.
                        data.forEach { item ->
                            findOrDownLoadPicture(item.origin)
                            findOrDownLoadPicture(item.thumbnail)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun findOrDownLoadPicture(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val name = MediaFiles.fileNameFromPath(url)
                val path = AppDirs.modelPictureDir()
                val file = File(path, name)
                if (file.exists()) {
                    // the file name carries the MD5 of its content, so a matching file is kept
                    val split = name.replace("/", "").split(".")
                    val md5 = EncryptUtils.encryptMD5File2String(file)
                    if (md5 == split.getOrNull(0)?.uppercase(Locale.ROOT)) {
                        return@launch
                    } else {
                        FileUtils.delete(file)
                    }
                }
                // Reached when no file existed or a mismatched one was deleted; any exception in
                // the block is only printed, never rethrown.
                DownloadFileManager.startDownload(url, file.absolutePath)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    // copies the bundled demo pictures to local storage, replacing copies whose MD5 differs
    private fun prepareDemoPictures() {
        with(BaseApplication.instance) {
            // small picture demo
            assets.open("art_model_demo_small.webp").let { inputStream ->
                val bytes = inputStream.readBytes()
                // Hash of the asset bytes, compared below with the stored copy's hash so an
                // unchanged file is not rewritten.
                val md5 = EncryptUtils.encryptMD5ToString(bytes)
                val file = File(AppDirs.modelPictureDir(), "art_model_demo_small.webp")
                if (!file.exists()) {
                    file.createNewFile()
                    file.writeBytes(bytes)
                } else {
                    val relatedMD5 = EncryptUtils.encryptMD5File2String(file)
                    if (relatedMD5 != md5) {
                        FileUtils.delete(file)
                        file.createNewFile()
                        file.writeBytes(bytes)
                    }
                }
            }

            // origin picture demo
            assets.open("art_model_demo.webp").let { inputStream ->
                val bytes = inputStream.readBytes()
                val md5 = EncryptUtils.encryptMD5ToString(bytes)
                val file = File(AppDirs.modelPictureDir(), "art_model_demo.webp")
                if (!file.exists()) {
                    file.createNewFile()
                    file.writeBytes(bytes)
                } else {
                    val relatedMD5 = EncryptUtils.encryptMD5File2String(file)
                    if (relatedMD5 != md5) {
                        FileUtils.delete(file)
                        file.createNewFile()
                        file.writeBytes(bytes)
                    }
                }
            }
        }
    }
}
