/*
 * Runs a checkout screen that resolves an order, loads the available payment types and hands the
 * chosen one to WeChat, a WeChat mini program or Alipay. Without a productId it first creates an
 * order, whose returned id becomes productId before the payment types load. Pressing pay requests
 * a payment order for the default type and stores it in payOrder. The handler and onResume then
 * read payOrder's paymentSn to ask the server for the payment state. A "SUCCESS" reply calls
 * onPaySuccess, which the paid flag limits to one run.
 */
package com.torrivia.pay

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.config.ApiConstant
import app.config.CarSelectResult
import app.databinding.RecyclerTitleBinding2
import com.torrivia.entity.pay.CarsOrderPayBean
import com.torrivia.entity.pay.PayOrderBean
import com.torrivia.entity.pay.PayTypeBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import app.pay.ui.PayTypeAdapter
import com.torrivia.payment.WeChatPayUtils
import app.util.MoneyFormat.formatFloat
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayActivity : BaseAppCompatActivity() {
    private lateinit var binding: RecyclerTitleBinding2
    private var price: Long = 0
    /**
     * Set by the first onPaySuccess call, so repeated "SUCCESS" replies from onResume and the
     * handler open the success screen only once.
     */
    private var paid: Boolean = false
    private var productId: String? = null
    private var orderId: String? = null
    private var carsOrderPay: CarsOrderPayBean? = null
    /**
     * Stays null until invokePay runs, so onResume and the handler send no state query before a
     * payment was started.
     */
    private var payOrder: PayOrderBean? = null
    /**
     * The adapter wraps this same list, so items appended by loadPayTypes show after
     * notifyDataSetChanged.
     */
    private var payTypes = ArrayList<PayTypeBean>()
    private var payTypeAdapter: PayTypeAdapter? = null


    // Receives the Alipay result and re-checks the order state with the server
    @SuppressLint("HandlerLeak")
    internal val handler: Handler = object : Handler() {
        // msg.what and msg.obj are not read; the server's state decides the outcome.
        override fun handleMessage(msg: Message) {
            payOrder?.paymentSn?.let {
                LogUtils.d("=======验证订单状态：$it")
                queryPayState(it)
            }
        }
    }

    /**
     * Taken from the bank card of the "LAKALA_AUTH" entry in loadPayTypes; if several such entries
     * exist, the last one wins.
     */
    private var lakalaCardNo: String? = null

    private fun initData() {

    }

    private fun initPaySdk() {
        WeChatPayUtils.init(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerTitleBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy; onMessageEvent gives the class the
        // @Subscribe method that registration requires.
        EventBus.getDefault().register(this)
        initPaySdk()
        initData()
        initIntentData()
        // Runs after the requests have started; because the adapter wraps the shared list, items
        // that arrive are shown either way.
        setupRecycler()

        binding.paySub.setOnClickListener(this)
        binding.titleBar.setOnLeftTextClickListener { finish() }
    }

    private fun setupRecycler() {
        payTypeAdapter = PayTypeAdapter(context, payTypes) { onAddCard() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = payTypeAdapter
    }

    private fun initIntentData() {
        orderId = intent.getStringExtra("id")
        productId = intent.getStringExtra("productId")
        price = intent.getLongExtra("price", 0)
        // Example: productId is set but price is 0, so the "money" extra is shown unformatted
        // instead.
        if ((!TextUtils.isEmpty(orderId) || !TextUtils.isEmpty(productId)) && price != 0L) {
            binding.tvPrice.text = "¥${formatFloat(price)}"
        } else {
            binding.tvPrice.text = intent.getStringExtra("money")
        }
        carsOrderPay = intent.getSerializableExtra("data") as CarsOrderPayBean?

        if (!TextUtils.isEmpty(productId)) {
            loadPayTypes()
        } else {
            createOrder(orderId)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.pay_sub -> {
                var payType: String? = null
                var cardNo: String? = null

                // If several entries are marked default, the last one wins; if none is, both
                // values stay null and are still sent.
                payTypes.forEach { bean ->
                    if (bean.payDefault == true) {
                        payType = bean.code
                        cardNo = bean.accountBankCard?.id
                    }
                }

                createLakalaOrder(payType, cardNo)
            }
        }
    }

    private fun onAddCard() {

    }

    private fun createLakalaOrder(
        payType: String?, cardNo: String?
    ) {

        showProgress()
        // productId is sent as orderNo; progress is dismissed by the completion callback after
        // success, or by the error callback.
        RxHttp.postJson(ApiConstant.LKL_PAY_ORDER)
            .add("orderNo", productId).add("payType", payType).add("cardNo", cardNo).asParser(PayOrderParser())
            .life(this).subscribe({
                invokePay(it, payType)
            }, {
                dismissProgress()
                it.show()
            }, {
                dismissProgress()
            })
    }

    private fun invokePay(payOrder: PayOrderBean?, payType: String?) {
        this.payOrder = payOrder
        // A null or unmatched payType only stores payOrder and starts no payment.
        when (payType) {
            "LAKALA_WECHATAPP" -> {
                val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                val req = WXLaunchMiniProgram.Req()
                req.userName = payOrder?.lakalaPayOrderResult?.xcxUsername
                req.path =
                    payOrder?.lakalaPayOrderResult?.xcxReqpath + "?token=" + payOrder?.lakalaPayOrderResult?.token + "&orderNo=" + orderId
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版

                api.sendReq(req)
            }
            "WECHAT_APP" -> {
                // Each field is asserted non-null, so a missing field throws NullPointerException
                // before the payment starts.
                WeChatPayUtils.pay(
                    payOrder?.wxPayAppOrderResult?.appId!!,
                    payOrder?.wxPayAppOrderResult?.partnerId!!,
                    payOrder?.wxPayAppOrderResult?.prepayId!!,
                    payOrder?.wxPayAppOrderResult?.packageValue!!,
                    payOrder?.wxPayAppOrderResult?.nonceStr!!,
                    payOrder?.wxPayAppOrderResult?.timeStamp!!,
                    payOrder?.wxPayAppOrderResult?.paySign!!
                )
            }
            "ALIPAY_APP" -> {
                // payV2 blocks, so it runs on a new thread and posts its result to the handler,
                // which was created on the main thread.
                val payRunnable = Runnable {
                    val alipay = PayTask(this@PayActivity)
                    val result = alipay.payV2(this@PayActivity.payOrder?.aliPayAppResult, true)

                    val msg = Message().apply {
                        what = 1
                        obj = result
                    }
                    handler.sendMessage(msg)
                }
                Thread(payRunnable).start()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from WeChat or the mini program resumes this screen, and that triggers the
        // state check.
        payOrder?.paymentSn?.let {
            queryPayState(it)
        }

    }

    fun onPaySuccess() {
        if (paid) {
            return
        }
        paid = true
        startActivity(Intent(this, PaySuccessActivity::class.java))
        EventBus.getDefault().post(CarSelectResult("com.pay_success"))
        // The extra refresh event is posted only when price is exactly 10000.
        if (price == 10000L) {
            EventBus.getDefault().post(CarSelectResult("com.close_seek_car_success_refresh"))
        }
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CarSelectResult) {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun queryPayState(paymentSn: String) {
        // paymentSn is appended directly to the URL path; any state other than "SUCCESS" is
        // ignored.
        RxHttp.get(ApiConstant.GET_PAY_STATE + paymentSn).asParser(PayStateParser()).life(this)
            .subscribe({
                if (it == "SUCCESS") {
                    onPaySuccess()
                }
            }, {
                it.show()
            })
    }

    private fun loadPayTypes() {
        RxHttp.get(ApiConstant.GET_PAY_TYPE).asParser(PayTypeListParser()).life(this).subscribe({
            if (it != null) {
                // A null list leaves payTypes unchanged; a second call appends to the current
                // entries instead of replacing them.
                payTypes.addAll(it)
            }
            payTypes.forEach { bean ->
                if (bean.code == "LAKALA_AUTH") {
                    lakalaCardNo = bean.accountBankCard?.cardNo
                }
            }
            payTypeAdapter?.notifyDataSetChanged()
        }, {
            dismissProgress()
            it.show()
        }, {
            dismissProgress()
        })
    }

    /**
     * Each empty subclass only fixes the result type that ResponseParser parses the response into.
     */
    class CreateOrderParser : ResponseParser<String>()

    class PayStateParser : ResponseParser<String>()

    class PayTypeListParser : ResponseParser<List<PayTypeBean>>()

    class PayOrderParser : ResponseParser<PayOrderBean>()

    private fun createOrder(id: String?) {

        showProgress()
        RxHttp.postJson(ApiConstant.CREATE_ORDER)
            .add("businessId", id)
            .add("businessType", 1)
            .asParser(CreateOrderParser())
            .life(this)
            .subscribe({
                // There is no completion callback here, so the progress dialog stays up until
                // loadPayTypes' callbacks dismiss it.
                productId = it
                loadPayTypes()
            }, {
                dismissProgress()
                it.show()
            })
    }
}
