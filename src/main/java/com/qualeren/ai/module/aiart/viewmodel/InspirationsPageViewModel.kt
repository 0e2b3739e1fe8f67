/*
 * Turns a selected tag id into paged inspiration data. fetchInspirations pushes the tag into a
 * replaying shared flow, and pagingDataFlow maps each new tag to a fresh Pager whose source is
 * built from that tag.
 */
package com.qualeren.ai.module.aiart.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.pagesource.InspirationsPagingSource
import karelian.CategoryParams
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class InspirationsPageViewModel(): ViewModel() {

    /**
     * A replay of one gives late collectors the current tag, and DROP_OLDEST means emit never
     * suspends.
     */
    private val tagFlow =
        MutableSharedFlow<String?>(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * flatMapLatest drops the previous Pager when the tag changes, and repeating the same tag does
     * not restart paging.
     */
    val pagingDataFlow = tagFlow.distinctUntilChanged().flatMapLatest { tagId ->
        Pager(
            PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20,
            )
        ) {
            InspirationsPagingSource(CategoryParams(tagId))
        }.flow
    }.distinctUntilChanged()

    fun fetchInspirations(tagId: String?) {

        viewModelScope.launch {
            tagFlow.emit(tagId)
        }


    }

    val indexes = mutableListOf<Int>()

}
