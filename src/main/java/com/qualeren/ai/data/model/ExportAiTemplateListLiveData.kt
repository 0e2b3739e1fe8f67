package com.qualeren.ai.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualeren.ai.cache.HomeCache

/**
 * The user's works, kept in HomeCache and published as LiveData. Changes are made on the main
 * thread; each one is stored before it is published.
 */
object ExportAiTemplateListLiveData {

    /**
     * The list starts as the stored list, which may be null until something has been saved.
     */
    private val pictures = MutableLiveData<List<ExportedPicture>?>(HomeCache.savePictureCache)

    val liveData: LiveData<List<ExportedPicture>?> = pictures

    fun addExportTemplate(picture: ExportedPicture) {
        update { it.add(picture) }
    }

    fun removeByUrl(url: String) {
        update { list -> list.removeAll { it.url == url } }
    }

    fun remove(exportUri: String) {
        update { list -> list.removeAll { it.exportUri == exportUri } }
    }

    /**
     * A fresh export counts as opened once the user opens it.
     */
    fun markReadExportTemplate(picture: ExportedPicture) {
        update { list ->
            val index = list.indexOf(picture)
            // indexOf uses data-class equality, so the picture must match the stored one in every
            // field, timestamp included.
            if (index >= 0) {
                list[index] = picture.copy(isExportTemplate = false)
            }
        }
    }

    private fun update(change: (MutableList<ExportedPicture>) -> Unit) {
        // The change is made on a copy, so a list already published never changes under its
        // observers.
        val list = (pictures.value ?: emptyList()).toMutableList()
        change(list)
        HomeCache.setSavePictureCache(list)
        // This uses setValue, so a change made off the main thread throws.
        pictures.value = list
    }
}
