/*
 * Receives callbacks from the WeChat SDK. The activity builds an IWXAPI in onCreate and hands it
 * every launching intent, including new ones arriving at an existing instance. A pay response logs
 * its result code and posts a success event on EventBus only when the code is ERR_OK; either way
 * the activity then finishes. Requests and non-pay responses are ignored and do not finish the
 * activity.
 */
package com.torrivia.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.config.CarSelectResult
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the intent the SDK has just
        // handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}
    override fun onResp(resp: BaseResp?) {
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val payResultCode = resp.errCode
            LogUtils.d("-----payResultCode----$payResultCode")
            if (payResultCode == BaseResp.ErrCode.ERR_OK) {
                // Failed or cancelled payments post nothing; subscribers only hear about a
                // successful payment.
                EventBus.getDefault().post(CarSelectResult("com.pay_success"))
            }
            finish()
        }
    }
}
