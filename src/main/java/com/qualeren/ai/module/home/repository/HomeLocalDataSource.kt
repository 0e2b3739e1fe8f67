/*
 * Provides a local HomeDataSource implementation, matching the type of the repository's local
 * source parameter.
 */
package com.qualeren.ai.module.home.repository

import com.qualeren.ai.module.home.bean.ModelPictureResponse

class HomeLocalDataSource : HomeDataSource{
    override suspend fun fetchModelPicture(): ModelPictureResponse {
        TODO("Not yet implemented")
    }

}
