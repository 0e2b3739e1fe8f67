/*
 * Uploads a photo in two steps. First it asks the API for a signed upload URL for the given
 * parameters, then it sends the local file to that URL through the file client.
 */
package com.qualeren.ai.module.templates.repository

import com.qualeren.ai.http.ApiProvider
import com.qualeren.ai.http.FileApiClient
import com.qualeren.ai.http.RequestContent
import com.qualeren.ai.module.templates.bean.response.UploadPhotoUrlResponse
import com.qualeren.ai.util.dataOrThrow

import java.io.File

import karelian.UploadParams

import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.awaitResponse

class UploadPhotoRepository {

    // 获取上传照片的url
    suspend fun getUploadUrl(params: UploadParams): UploadPhotoUrlResponse {
        return ApiProvider.api().signedUrl(RequestContent.create(params)).dataOrThrow()
    }

    // 上传图片
    suspend fun uploadPhoto(url: String, filePath: String): Boolean {
        val file = File(filePath)
        // Only the HTTP status decides the result: a 2xx response gives true and any other status
        // gives false, while network failures are thrown.
        return FileApiClient.api()
            .upload(url, file.asRequestBody())
            .awaitResponse()
            .isSuccessful
    }
}
