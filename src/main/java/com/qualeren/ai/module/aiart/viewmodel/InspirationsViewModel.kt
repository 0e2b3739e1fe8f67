/*
 * Exposes inspiration categories as a read-only state flow. It starts as loading and then mirrors
 * each Resource from the repository after fetchInspirationsCategories runs.
 */
package com.qualeren.ai.module.aiart.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualeren.ai.common.Resource
import com.qualeren.ai.module.aiart.bean.response.InspirationsCategory
import com.qualeren.ai.module.aiart.repository.AiArtRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InspirationsViewModel : ViewModel() {

    private val _categories =
        MutableStateFlow<Resource<List<InspirationsCategory>>>(
            Resource.loading()
        )
    val categories: StateFlow<Resource<List<InspirationsCategory>>> =
        _categories.asStateFlow()

    fun fetchInspirationsCategories() {

        viewModelScope.launch {

            val resultFlow = AiArtRepository.loadInspirationsCategories()
            // Each call starts its own collector, so overlapping calls all write into the same
            // state.
            resultFlow.collect {
                _categories.emit(it)
            }
        }


    }

}
