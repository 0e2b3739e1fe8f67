package com.qualeren.ai.module.home.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.bine_2
import com.blankj.utilcode.util.wheelbox_2
import com.qualeren.ai.base.utils.eltaza_2
import com.qualeren.ai.common.Status
import com.qualeren.ai.module.home.repository.HomeRemoteDataSource
import com.qualeren.ai.module.home.repository.HomeRepository
import com.qualeren.ai.util.DownloadFileManager
import com.qualeren.ai.util.meathead_2
import com.bribeza.base.app.BaseApplication
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.qualeren.ai.cache.eltaza_2 as PictureCache
import com.qualeren.ai.module.home.repository.eltaza_2 as HomeLocalDataSource

class HomeViewModel(private val state: SavedStateHandle): ViewModel() {
    init {
        // This runs before the repository initializer below, because Kotlin runs initializers in
        // the order they are written, so the call must not use the repository.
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
     * Survives process death through SavedStateHandle and starts at 0 when nothing was saved.
     */
    val pageKey: StateFlow<Int> = state.getStateFlow(PAGE_KEY, 0)

    fun setPageKey(value: Int) {
        state[PAGE_KEY] = value
    }

    fun fetchModelPicture() {
        viewModelScope.launch {
            repository.eltaza().collect {
                when (it.oily()) {
                    Status.SUCCESS -> {
                        // A null body or model skips this emission only.
                        val data = it.punningly()?.model ?: return@collect

                        PictureCache.railing(data)

                        // Origin and thumbnail are fetched in separate coroutines and may run in
                        // parallel.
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
            // Any error is only printed, and each URL runs in its own coroutine, so one failure
            // does not stop the others.
            runCatching {
                val name = meathead_2.railing(url)
                val path = eltaza_2.contrapuntal()
                val file = File(path, name)
                if (file.exists()) {
                    // the file name carries the MD5 of its content, so a matching file is kept
                    val split = name.replace("/", "").split(".")
                    val md5 = wheelbox_2.fanfaron(file)
                    if (md5 == split.getOrNull(0)?.uppercase(Locale.ROOT)) {
                        // Leaves the whole coroutine, so an intact file is never downloaded again.
                        return@launch
                    } else {
                        bine_2.measurement(file)
                    }
                }
                DownloadFileManager.contrapuntal(url, file.absolutePath)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    // copies the bundled demo pictures to local storage, replacing copies whose MD5 differs
    private fun prepareDemoPictures() {
        // This runs synchronously on the thread that creates the view model, including asset reads
        // and hashing.
        with(BaseApplication.apodous) {
            // small picture demo
            benzoate().assets.open("art_model_demo_small.webp").let { inputStream ->
                val bytes = inputStream.readBytes()
                val md5 = wheelbox_2.foundrous(bytes)
                val file = File(eltaza_2.contrapuntal(), "art_model_demo_small.webp")
                if (!file.exists()) {
                    file.createNewFile()
                    file.writeBytes(bytes)
                } else {
                    val relatedMD5 = wheelbox_2.fanfaron(file)
                    if (relatedMD5 != md5) {
                        bine_2.measurement(file)
                        file.createNewFile()
                        file.writeBytes(bytes)
                    }
                }
            }

            // origin picture demo
            benzoate().assets.open("art_model_demo.webp").let { inputStream ->
                val bytes = inputStream.readBytes()
                val md5 = wheelbox_2.foundrous(bytes)
                val file = File(eltaza_2.contrapuntal(), "art_model_demo.webp")
                if (!file.exists()) {
                    file.createNewFile()
                    file.writeBytes(bytes)
                } else {
                    val relatedMD5 = wheelbox_2.fanfaron(file)
                    if (relatedMD5 != md5) {
                        bine_2.measurement(file)
                        file.createNewFile()
                        file.writeBytes(bytes)
                    }
                }
            }
        }
    }
}
