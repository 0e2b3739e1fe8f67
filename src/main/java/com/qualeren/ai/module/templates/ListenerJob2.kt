/*
 * Collects one HD-generation flow and sends each emission as a payload to every list item that
 * holds the same flow. On success it replaces the picture list with the returned URLs.
 */
package com.qualeren.ai.module.templates

import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.Status
import com.qualeren.ai.data.model.SdTaskPicture
import com.qualeren.ai.module.templates.bean.SDTaskRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * 收集高清生成流，刷新对应列表项，成功时更新图片列表
 */
suspend fun TemplateEditorFragment.initListenerJob2(
    hdLoadingFlow: Flow<Resource<SDTaskRecord>>?,
) {
    // A null flow means there is nothing to collect, so the function returns at once.
    hdLoadingFlow?.collect { state ->
        (0 until adapter.currentList.size).forEach {
            if (adapter.currentList[it].flow == hdLoadingFlow) {
                adapter.notifyItemChanged(it, state)
            }
        }
        when (state.status) {
            Status.SUCCESS -> {
                // A success with no data or no urls gives an empty result list.
                val hdPicture = state.data?.urls ?: mutableListOf()
                templateViewModel.setResultUrl(hdPicture.toMutableList().map { k ->
                    SdTaskPicture(taskId = state.data?.taskId, url = k)
                })
            }
            else -> {}
        }
    }
}
