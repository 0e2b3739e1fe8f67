/*
 * Suspending contract returning both picture lists, taken by the repository in local and remote
 * forms.
 */
package com.qualeren.ai.module.home.repository

import com.qualeren.ai.module.home.bean.ModelPictureResponse

interface HomeDataSource {

    suspend fun fetchModelPicture(): ModelPictureResponse

}
