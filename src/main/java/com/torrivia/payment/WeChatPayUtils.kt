/*
 * Keeps one WeChat API handle for the whole app and passes pay orders to the WeChat client through
 * it.
 */
package com.torrivia.payment

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Hands a server-signed app pay order to WeChat; the answer comes to WXPayEntryActivity. */
object WeChatPayUtils {
    /**
     * Stays null until init() runs; a pay() call made before that sends nothing and raises no
     * error, because of the safe call.
     */
    private var api: IWXAPI? = null

    fun init(context: Context) {
        // The application context is used so that the handle holds no activity.
        api = WXAPIFactory.createWXAPI(context.applicationContext, "YOUR_WECHAT_APP_ID", false)
        api?.registerApp("YOUR_WECHAT_APP_ID")
    }

    fun pay(appId: String, partnerId: String, prepayId: String, packageValue: String,
            nonceStr: String, timeStamp: String, sign: String) {
        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.packageValue = packageValue
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        api?.sendReq(req)
    }
}
