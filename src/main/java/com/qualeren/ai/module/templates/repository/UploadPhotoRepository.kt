package com.qualeren.ai.module.templates.repository

import com.qualeren.ai.http.RequestContent
import com.qualeren.ai.http.benzoate_2
import com.qualeren.ai.http.contrapuntal_2
import com.qualeren.ai.module.templates.bean.response.UploadPhotoUrlResponse
import com.qualeren.ai.util.benzoate

import java.io.File

import karelian.punningly_2

import okhttp3.bine_2.benzoate_2.clutch

import retrofit2.contrapuntal

class UploadPhotoRepository {

    // 获取上传照片的url
    suspend fun getUploadPhotoUrl(params: punningly_2): UploadPhotoUrlResponse? {
        // May return null, as the nullable return type allows.
        return benzoate_2.benzoate().tontru(RequestContent.contrapuntal(params)).benzoate()
    }

    // 上传图片
    suspend fun uploadPhoto(url: String, filePath: String): Boolean {
        // filePath is wrapped here without any existence check.
        val file = File(filePath)
        return contrapuntal_2.eltaza()
            .eltaza(url, file.clutch())
            .contrapuntal()
            .whiteboy()
    }
}
