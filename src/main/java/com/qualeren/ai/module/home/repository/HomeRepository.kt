/*
 * Turns the remote picture fetch into a Flow that emits one Resource, either success holding the
 * response or error holding the thrown exception, so callers get failures as values.
 */
package com.qualeren.ai.module.home.repository

import com.qualeren.ai.common.Resource
import com.qualeren.ai.module.home.bean.ModelPictureResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HomeRepository(
    private val localDataSource: HomeDataSource,
    private val remoteDataSource: HomeDataSource
) {
    /**
     * The flow is cold: nothing runs until collection, and each collection repeats the remote
     * call.
     */
    suspend fun fetchModelPicture(): Flow<Resource<ModelPictureResponse>> = flow {
        runCatching {
            remoteDataSource.fetchModelPicture()
        }.onSuccess {
            val success = Resource.success(data = it)
            emit(success)
        }.onFailure {
            it.printStackTrace()
            val error = Resource.error(throwable = it, data = null)
            emit(error)
        }
    }

}
