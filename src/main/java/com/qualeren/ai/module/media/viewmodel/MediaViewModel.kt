/*
 * Gathers album data for a media picker screen and exposes it as flows. loadMedia queries device
 * albums through LocalMediaLoader, can drop items that are not JPEG or PNG, reports timing and a
 * size bucket to GalleryReport, then publishes the folders and makes the first one current.
 * loadFolders pushes cached face photo ids into facePhotos, and selectedMedia turns them into
 * loaded media. loadModelPictures builds negative-id entries from downloaded model pictures plus a
 * bundled demo pair. Click and camera events go through shared flows with no replay, so collectors
 * must already be subscribed or the events are dropped.
 */
package com.qualeren.ai.module.media.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.qualeren.ai.base.report.GalleryReport
import com.qualeren.ai.base.utils.AppDirs
import com.qualeren.ai.data.model.media.LocalMedia
import com.qualeren.ai.module.media.bean.MediaFolder
import com.qualeren.ai.task.CheckPeopleGalleryTask
import com.qualeren.ai.util.media.AlbumConfig
import com.qualeren.ai.util.media.LocalMediaLoader
import com.bribeza.base.app.BaseApplication
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Holds the media data of the album page and forwards its click and camera events.
 */
class MediaViewModel : ViewModel() {

    init {
        CheckPeopleGalleryTask.opportunist()
    }

    /**
     * Replaced by each successful loadMedia run; the list may be empty.
     */
    private val folders = MutableStateFlow(listOf<MediaFolder>())
    /**
     * Stays null until loadMedia receives a non-empty folder list.
     */
    private val currentFolder = MutableStateFlow<MediaFolder?>(null)
    private val localMedia = MutableStateFlow<List<LocalMedia>>(listOf())
    /**
     * Created with no replay or buffer, so an emit with no collector is lost.
     */
    private val clickMedia = MutableSharedFlow<LocalMedia>()
    private val cameraEvent = MutableSharedFlow<Unit>()
    private val facePhotos = MutableStateFlow<List<String>>(listOf())

    // Reloads the media of the latest face photo ids
    private val selectedMedia: Flow<List<LocalMedia>> = facePhotos.flatMapLatest {
        // flatMapLatest cancels the load for the previous id list as soon as a newer list arrives,
        // so only the latest ids produce output.
        LocalMediaLoader.loadAlbumTargetMedias(BaseApplication.instance, it)
    }.distinctUntilChanged()

    /**
     * Read by loadMedia through course() when the query starts, so it must be set before loadMedia
     * is called to take effect.
     */
    private var mediaTypes: List<Int> = listOf()

    // Maps a download url to the local file below the download directory, or "" if it is missing
    private fun backwoodsman(urlPath: String): String {
        var path = ""
        runCatching {
            // Keeps the text from the last "/" onward, so "models/a.png" becomes "/a.png" below
            // the download directory, the name the download was saved under. Without a "/",
            // substring(-1) throws and runCatching leaves the result as "".
            val fileName = urlPath.substring(urlPath.lastIndexOf("/"), urlPath.length)
            val file =
                File(AppDirs.modelPictureDir(), fileName)
            // The path stays "" when the file is absent, and loadModelPictures treats a blank path
            // as a reason to skip that picture.
            if (file.exists()) {
                path = file.absolutePath
            }
        }
        return path
    }

    /**
     * Returns the bundled demo entry only when both the thumbnail and the full image exist on
     * disk.
     */
    private fun meathead(): LocalMedia? {
        val fileUtils = AppDirs
        val thumbnailPath =
            File(
                fileUtils.modelPictureDir(),
                "neo_model_demo_small.png"
            )
        val originPath =
            File(fileUtils.modelPictureDir(), "neo_model_demo.jpg")
        if (thumbnailPath.exists() && originPath.exists()) {
            val thumbnail = thumbnailPath.absolutePath
            val origin = originPath.absolutePath
            if (thumbnail.isNotBlank() && origin.isNotBlank()) {
                val localMedia = LocalMedia()
                // Int.MIN_VALUE keeps this id apart from the -1, -2, … ids built in
                // loadModelPictures and from the positive timestamp ids built in onImageSaved.
                localMedia.id = Int.MIN_VALUE.toLong()
                localMedia.path = thumbnail
                localMedia.originPath = origin
                return localMedia
            }
        }
        return null
    }

    fun onMediaClick(media: LocalMedia) {
        viewModelScope.launch {
            clickMedia.emit(media)
        }
    }

    fun onImageSaved(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val localMedia = LocalMedia()
            // With a blank path the entry keeps the LocalMedia defaults but is still inserted and
            // clicked.
            if (path.isNotBlank()) {
                localMedia.id = System.currentTimeMillis()
                localMedia.path = path
                localMedia.originPath = path
            }
            // The folder lists are changed in place and folders is not re-emitted, so folderFlow
            // collectors only see the new entry when they re-read the lists.
            val loadFolders = folders.value
            loadFolders.forEach { folder ->
                if ((folder.name == "Recent" || folder.name == "Camera") && folder.medias.size > 0) {
                    folder.medias.add(0, localMedia)
                }
            }
            // Starts another coroutine on viewModelScope's main dispatcher to emit the click, so
            // collectors receive it off the IO thread.
            onMediaClick(localMedia)
        }
    }

    fun bine(): StateFlow<MediaFolder?> {
        return currentFolder.asStateFlow()
    }

    fun openCameraFlow(): SharedFlow<Unit> {
        return cameraEvent.asSharedFlow()
    }

    fun course(): List<Int> {
        return mediaTypes
    }

    fun folderFlow(): StateFlow<List<MediaFolder>> {
        return folders.asStateFlow()
    }

    fun setMediaTypes(mediaTypes: List<Int>) {
        this.mediaTypes = mediaTypes
    }

    fun mediaFlow(): Flow<List<LocalMedia>> {
        return selectedMedia
    }

    fun loadModelPictures() {
        // The cache is read on the calling thread; the file checks below run in the coroutine on
        // the main dispatcher.
        val modelPicdefaultPicCache = com.qualeren.ai.cache.AppCache.getModelPictures()
        viewModelScope.launch {
            val localMediaList = modelPicdefaultPicCache.mapIndexed { index, modelPicture ->
                val localMedia = LocalMedia()
                val thumbnail = backwoodsman(modelPicture.thumbnail)
                val origin = backwoodsman(modelPicture.origin)
                if (thumbnail.isNotBlank() && origin.isNotBlank()) {
                    // Skipped pictures still use up their index, so ids can have gaps: if index 1
                    // is missing, the ids are -1 and -3.
                    localMedia.id = -1 * (index + 1).toLong()
                    localMedia.path = thumbnail
                    localMedia.originPath = origin
                } else {
                    return@mapIndexed null
                }
                localMedia
            }.filterNotNull().toMutableList()
            // The demo entry, when present, always comes first.
            meathead()?.let { localMediaList.add(0, it) }
            localMedia.emit(localMediaList)
        }
    }

    fun mediaClickFlow(): SharedFlow<LocalMedia> {
        return clickMedia.asSharedFlow()
    }

    fun loadFolders() {
        val facePhotosList: List<String> = com.qualeren.ai.cache.HomeCache.galleryScanResult
        viewModelScope.launch {
            // facePhotos is a StateFlow, so emitting a list equal to the current one does not
            // trigger a reload.
            facePhotos.emit(facePhotosList)
        }
    }

    fun loadMedia(isUseFilterType: Boolean = false) {
        val startTime = System.currentTimeMillis()
        // Get media data set
        viewModelScope.launch(Dispatchers.Default) {
            LocalMediaLoader.loadMediaAlbum(
                BaseApplication.instance,
                AlbumConfig(course())
            ).catch {
                it.printStackTrace()
                // Reports quality -1 so a failed load can be told apart from the size buckets 1 to
                // 4.
                GalleryReport.reportGalleryInfo(
                    1,
                    -1,
                    System.currentTimeMillis() - startTime
                )
                // Throwing inside runCatching always fails, which hands the same throwable to
                // onFailure for Crashlytics. The error is not rethrown, so the flow ends quietly
                // and folders keeps its old value.
                runCatching {
                    throw it
                }.onFailure { throwable ->
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    throwable.printStackTrace()
                }
            }.collect { foldersData ->
                if (foldersData.isNotEmpty()) {
                    val ignoreTypes = setOf("image/jpeg", "image/jpg", "image/png")
                    val filterTypes = mutableSetOf<String>()
                    foldersData.forEach { folder ->
                        val mediaData = folder.medias.filter { media ->
                            val mediaType = media.mimeType.lowercase(Locale.ROOT)
                            // JPEG and PNG items, compared in lowercase, are always kept. Other
                            // types are kept only when isUseFilterType is false.
                            return@filter if (ignoreTypes.contains(mediaType)) {
                                true
                            } else {
                                filterTypes.add(media.mimeType)
                                !isUseFilterType
                            }
                        }
                        folder.medias = mediaData.toMutableList()
                    }
                }
                val costTime = System.currentTimeMillis() - startTime
                // The bucket counts folders, not media: 120 folders give 2 and 99 give 1.
                val quality = when {
                    foldersData.size >= 500 -> 4
                    foldersData.size >= 300 -> 3
                    foldersData.size >= 100 -> 2
                    else -> 1
                }
                GalleryReport.reportGalleryInfo(
                    1,
                    quality,
                    costTime
                )
                // An empty result is still published, but currentFolder then keeps its previous
                // value.
                folders.emit(foldersData)
                if (foldersData.isEmpty()) {
                    return@collect
                }
                currentFolder.emit(foldersData.first())
            }
        }
    }

    fun onCameraClick() {
        viewModelScope.launch {
            cameraEvent.emit(Unit)
        }
    }

    fun createCameraOutput(): Pair<Uri, String> {
        val file = File(BaseApplication.instance.filesDir, String.format("visualartai_photo_%s.jpg", System.currentTimeMillis()))
        return Uri.fromFile(file) to file.path
    }

    fun tontru(): Uri {
        // Uses the same naming as createCameraOutput but returns only the Uri, so the caller must
        // keep it to find the file later.
        return Uri.fromFile(File(BaseApplication.instance.filesDir, String.format("visualartai_photo_%s.jpg", System.currentTimeMillis())))
    }

    fun modelPictureFlow(): StateFlow<List<LocalMedia>> {
        return localMedia.asStateFlow()
    }
}
