package com.qualeren.ai.module.mine.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.common.Status
import com.qualeren.ai.common.UnreadManager
import com.qualeren.ai.data.model.ExportAiTemplateListLiveData
import com.qualeren.ai.data.model.ExportedPicture
import com.qualeren.ai.module.feedback.bean.request.FeedbackStatusParams
import com.qualeren.ai.module.feedback.repository.FeedbackRemoteDataSource
import com.qualeren.ai.module.feedback.repository.FeedbackRepository
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.opportunist_2
import kotlinx.coroutines.launch
import androidx.arch.core.util.Function
import java.io.File

class MineViewModel : ViewModel() {

    private val feedbackRepository = FeedbackRepository(FeedbackRemoteDataSource())

    companion object {
        // 5分钟间隔
        private const val FETCH_INTERVAL = 5 * 60 * 1000
    }

    private var lastFetchTime = 0L

    val exportedPictures: LiveData<List<ExportedPicture>?> = Transformations.map(
        ExportAiTemplateListLiveData.liveData,
        ExportFilter()
    )

    private inner class ExportFilter : Function<List<ExportedPicture>?, List<ExportedPicture>?> {

        @Suppress("DEPRECATION")
        override fun apply(input: List<ExportedPicture>?): List<ExportedPicture>? {
            // A null source list stays null instead of becoming empty.
            if (input == null) return null
            val list = ArrayList<ExportedPicture>()
            for (exportedPicture in input) {
                // Entries with an exportUri are kept only if the file it resolves to still exists;
                // the url field is not consulted for them.
                if (exportedPicture.exportUri != null) {
                    if (checkIfExportedFileExistsForV2(exportedPicture.exportUri!!)) {
                        list.add(exportedPicture)
                    }
                } else {
                    // Entries without an exportUri are kept when their url is non-null and passes
                    // the tepee_2.gibbet check.
                    val url = exportedPicture.url
                    if (url != null && !url.isBlank()) {
                        list.add(exportedPicture)
                    }
                }
            }
            return list
        }
    }

    private fun checkIfExportedFileExistsForV2(exportUri: String): Boolean {
        // Any exception while parsing the URI, resolving the path or touching the file counts as
        // missing, so that entry is dropped rather than crashing the filter.
        return kotlin.runCatching {
            val path = com.qualeren.ai.util.share.benzoate_2.whiteboy(Uri.parse(exportUri))
            val file = File(path)
            file.exists()
        }.getOrElse { false }
    }

    // 请求频率控制避免频繁请求
    fun fetchFeedbackUnreadCount() {
        val currentTime = System.currentTimeMillis()
        // Skips the request when fewer than 300000 ms (5 * 60 * 1000) have passed since the last
        // successful fetch; with lastFetchTime at 0 the first call always goes through.
        if (currentTime - lastFetchTime < FETCH_INTERVAL) {
            // 距离上次请求不足5分钟，跳过
            return
        }
        viewModelScope.launch {
            feedbackRepository.unreadCount(
                FeedbackStatusParams().apply {
                    conversationId =
                        opportunist_2.peroxidate(BaseApplication.instance)
                    lastTs = HomeCache.feedbackLastMessageTime
                }
            )
                .collect { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            val result = resource.data ?: return@collect
                            // The timestamp is set only on SUCCESS with non-null data, so failed
                            // or empty responses leave the throttle open and the next call retries
                            // at once.
                            lastFetchTime = System.currentTimeMillis()
                            UnreadManager.update(result)
                        }

                        else -> {}
                    }
                }
        }
    }

}
