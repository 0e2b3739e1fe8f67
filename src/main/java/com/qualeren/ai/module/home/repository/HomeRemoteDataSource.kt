package com.qualeren.ai.module.home.repository

import com.qualeren.ai.http.ApiProvider
import com.qualeren.ai.http.RequestContent
import com.qualeren.ai.module.home.bean.ModelPictureResponse
import com.qualeren.ai.util.dataOrThrow

class HomeRemoteDataSource : HomeDataSource{
    /**
     * dataOrThrow unwraps the response body and supplies the model picture lists.
     */
    override suspend fun fetchModelPicture(): ModelPictureResponse {
        return ApiProvider.api().fetchModelPicture(RequestContent.create()).dataOrThrow()
    }

}
