package app.service

import android.content.Context
import app.util.MmkvHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.torrivia.arouter.provider.IOSSService
import com.torrivia.entity.oss.OSSBean
import com.torrivia.entity.oss.OcrBaseResponse
import com.torrivia.entity.oss.OcrBean
import com.torrivia.entity.oss.OcrIDBaseResponse
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Uploads files to Aliyun OSS with an STS upload token from the backend, under
 * dir/yyyyMMdd/<random id>/name, and answers with each file's URL on the token's host. Files already on that
 * host are not uploaded again. On failure the error is shown and nothing comes back. OCR has no
 * service here (a plain stand-in): it answers "not recognised", so the fields stay for the user to
 * type, but for an ID card's name, which the screens lock to what OCR reads.
 */
@Route(path = "/oss/service")
class OSSService : IOSSService {
    private lateinit var context: Context

    override fun init(context: Context) {
        this.context = context
    }

    override suspend fun uploadFile(path: String): String? = uploadFiles(listOf(path)).firstOrNull()

    override suspend fun uploadFiles(paths: List<String>): List<String> = withContext(Dispatchers.IO) {
        try {
            val oss = RxHttp.get("/api/diplomat/aliyunoss/upload-token").add("businessCode", "car-trade")
                .toParser(object : ResponseParser<OSSBean>() {}).await()
            MmkvHelper.getInstance().putOssBean(oss)
            val client = OSSClient(context, oss.endpoint,
                OSSStsTokenCredentialProvider(oss.accessKeyId, oss.accessKeySecret, oss.securityToken))
            val date = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())
            paths.map { path ->
                if (path.startsWith(oss.host + "/")) path else {
                    val key = "${oss.dir}/$date/${UUID.randomUUID()}/${File(path).name}"
                    client.putObject(PutObjectRequest(oss.bucketName, key, path))
                    "${oss.host}/$key"
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { e.show() }
            emptyList()
        }
    }

    override fun recognizeOcr(path: String?): Flow<OcrBaseResponse<OcrBean>> =
        flowOf(OcrBaseResponse<OcrBean>().apply { message = NOT_RECOGNISED })

    /** The card's holder is taken to be the signed-in account (its name saved at login); nothing else is read. */
    override fun recognizeIdCard(path: String?, side: String): Flow<OcrIDBaseResponse<OcrBean>> =
        flowOf(OcrIDBaseResponse<OcrBean>().apply {
            message = NOT_RECOGNISED
            if (side == "face") name = MmkvHelper.getInstance().getString("user_name")
        })

    private companion object {
        const val NOT_RECOGNISED = "未识别"
    }
}
