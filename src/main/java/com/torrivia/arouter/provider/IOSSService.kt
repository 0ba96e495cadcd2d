/*
 * ARouter provider contract for file upload and image OCR: uploads are suspend calls returning
 * strings, while general and ID-card recognition return Flows, the ID-card call also taking the
 * side.
 */
package com.torrivia.arouter.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.torrivia.entity.oss.OcrBaseResponse
import com.torrivia.entity.oss.OcrBean
import com.torrivia.entity.oss.OcrIDBaseResponse
import kotlinx.coroutines.flow.Flow

interface IOSSService : IProvider {
    suspend fun uploadFile(path: String):String?

    suspend fun uploadFiles(paths: List<String>): List<String>

    fun recognizeOcr(path: String?):Flow<OcrBaseResponse<OcrBean>>

    fun recognizeIdCard(path: String?,side:String):Flow<OcrIDBaseResponse<OcrBean>>
}
