package com.qualeren.ai.module.home.repository

import com.qualeren.ai.http.ApiClient
import com.qualeren.ai.http.RequestContent
import com.qualeren.ai.module.home.bean.ModelPictureResponse
import com.qualeren.ai.util.requireData

class HomeRemoteDataSource : HomeDataSource{
    /**
     * requireData unwraps the response body and supplies the model picture lists.
     */
    override suspend fun fetchModelPicture(): ModelPictureResponse {
        return ApiClient.api().fetchModelPicture(RequestContent.create()).requireData()
    }

}
