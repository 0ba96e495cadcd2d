/*
 * Shows one order, looked up by the "id" extra, and lets the user attach a certificate picture to
 * it. onCreate reads the id, wires the clicks and the config list, then requests the detail. The
 * parsed result fills the views and shows or hides them according to the order state. Tapping the
 * action view opens the picture selector. The chosen file goes through ossService, its URL is put
 * to the certificate endpoint, and success reloads the detail.
 */
package com.torrivia.ui.order

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.config.Constants
import app.databinding.TitleListBinding5
import app.order.list.ConfigListAdapter
import app.util.DateFormatter
import app.util.DensityUtil
import app.util.MoneyFormat
import app.util.StatusBarUtils
import app.util.TopSpaceDecoration
import com.rxjava.rxlife.life
import coil.load
import com.alibaba.android.arouter.launcher.ARouter
import com.torrivia.R
import com.torrivia.arouter.provider.IOSSService
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.order.OrderConfigBean
import com.torrivia.entity.order.OrderMsgBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import com.torrivia.utils.MyLinearLayoutManager
import com.luck.picture.lib.PictureSelector
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp

class OrderDetailActivity : BaseAppCompatActivity() {
    private lateinit var binding: TitleListBinding5

    /**
     * Read once in onCreate, then placed into the detail URL and sent as the upload form's id.
     */
    private var orderId: String? = null

    private var adapter: ConfigListAdapter? = null

    /**
     * Path of the picture the selector last returned; it is previewed and then uploaded.
     */
    private var pendingPicturePath: String? = null

    /**
     * Handed to the adapter by reference in setupRecycler, so it is refilled in place and then
     * notified rather than replaced.
     */
    private val configList = ArrayList<OrderConfigBean>()

    /**
     * Used only through a safe call, so a null service makes the upload step give a null picture
     * URL.
     */
    private val ossService = ARouter.getInstance().navigation(IOSSService::class.java)

    fun onBackClicked(view: View?) {
        finish()
    }

    /**
     * Success path of loadOrderDetail; it closes the progress dialog that loadOrderDetail opened.
     */
    fun showOrderDetail(bean: OrderMsgBean) {
        progress.dismiss()

        // Cleared on every load so that addAll does not stack a new load's items onto the previous
        // ones.
        configList.clear()
        val noConfigs = bean.carSourceOrderConfigList.isNullOrEmpty()
        if (noConfigs) {
            binding.nameView.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.nameView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE

            configList.addAll(bean.carSourceOrderConfigList)
            adapter?.notifyDataSetChanged()
        }

        binding.typeView.text = "订单编号：" + bean.carSourceOrder.id
        // States 0 and 1 share one branch, split by whether a certificate is present; 2 is
        // completed and 3 cancelled. Any other value leaves status and visibility unchanged.
        when (bean.carSourceOrder.state) {
            0, 1 -> {
                val certificate = bean.carSourceOrder.electronicCertificates

                // Without an uploaded certificate the order still awaits payment
                if (TextUtils.isEmpty(certificate)) {
                    binding.statusView.text = "待付款"
                    binding.statusView.setTextColor(getColor(R.color.colorWarmWarm))

                    binding.remarkView.visibility = View.GONE
                    binding.addressView.visibility = View.GONE
                    binding.subtitleView.visibility = View.GONE
                    binding.footerView.visibility = View.GONE
                    binding.ticketIv.visibility = View.GONE
                    binding.contentLayout.visibility = View.GONE
                    // The action view that starts the certificate upload is shown only in this
                    // awaiting-payment layout.
                    binding.actionView.visibility = View.VISIBLE
                } else {
                    binding.statusView.text = "进行中"
                    binding.statusView.setTextColor(getColor(R.color.colorPrimary))

                    binding.remarkView.visibility = View.VISIBLE
                    binding.addressView.visibility = View.GONE
                    binding.subtitleView.visibility = View.GONE
                    binding.footerView.visibility = View.VISIBLE
                    binding.ticketIv.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.actionView.visibility = View.GONE
                }
            }
            2 -> {
                binding.statusView.text = "已完成"
                binding.statusView.setTextColor(getColor(R.color.colorGreenGreen))

                binding.remarkView.visibility = View.VISIBLE
                binding.addressView.visibility = View.VISIBLE
                binding.subtitleView.visibility = View.GONE
                binding.footerView.visibility = View.GONE
                binding.ticketIv.visibility = View.GONE
                binding.contentLayout.visibility = View.GONE
                binding.actionView.visibility = View.GONE
            }
            3 -> {
                binding.statusView.text = "已取消"
                binding.statusView.setTextColor(getColor(R.color.colorAccent))

                binding.remarkView.visibility = View.GONE
                binding.addressView.visibility = View.GONE
                binding.subtitleView.visibility = View.VISIBLE
                binding.footerView.visibility = View.GONE
                binding.ticketIv.visibility = View.GONE
                binding.contentLayout.visibility = View.GONE
                binding.actionView.visibility = View.GONE
            }
        }

        // The first of the comma-separated pictures is shown as the car image
        val carPictureUrl = bean.carSourceOrder.carSourcePictures?.split(",")?.get(0)
        // For "a.jpg,b.jpg" the split gives ["a.jpg", "b.jpg"] and index 0 loads a.jpg; a null
        // field passes null to load.
        binding.carIv.load(carPictureUrl)

        binding.dateView.text =
            bean.carSourceOrder.seriesName + " " + bean.carSourceOrder.modelName
        // unitPrice is formatted by MoneyFormat.formatYuan and prefixed with the yuan sign.
        binding.amountView.text = "¥" + MoneyFormat.formatYuan(bean.carSourceOrder.unitPrice)
        binding.timeView.text = "X " + bean.carSourceOrder.num
        binding.hintView.text = "联系人：" + bean.carSourceOrder.contactName
        binding.countView.text = "联系方式：" + bean.carSourceOrder.contactPhone
        binding.titleView.text = "提车地点：${bean.carSourceOrder.receiveProvince}${bean.carSourceOrder.receiveCity}${bean.carSourceOrder.receiveDetailAddress}"
        binding.phoneView.text =
            "订单生成时间：" + DateFormatter.formatDateTimeDash(bean.carSourceOrder.createdTime)
        // All four time texts are set whatever the state; the state branch above decides which are
        // visible.
        binding.subtitleView.text =
            "取消时间：" + DateFormatter.formatDateTimeDash(bean.carSourceOrder.cancelTime)
        binding.addressView.text =
            "完成时间：" + DateFormatter.formatDateTimeDash(bean.carSourceOrder.finishTime)
        binding.remarkView.text =
            "付款时间：" + DateFormatter.formatDateTimeDash(bean.carSourceOrder.payTime)

        // Shows the server's certificate, replacing any local preview set in onActivityResult.
        binding.ticketIv.load(bean.carSourceOrder.electronicCertificates)
    }

    /**
     * Error path of loadOrderDetail: it closes progress, then reports the error through show.
     */
    fun onDetailError(error: Throwable) {
        progress.dismiss()
        show(error)
    }

    /**
     * The response body is ignored; the reload fetches the new state and certificate, which then
     * pick the layout.
     */
    fun onCertificateUploaded(response: String?) {
        loadOrderDetail()
    }

    fun onUploadError(error: Throwable) {
        show(error)
    }

    /**
     * A missing extra leaves orderId null.
     */
    private fun readOrderId() {
        orderId = intent.getStringExtra("id")
    }

    private fun setupListeners() {
        binding.titleBar.setOnLeftTextClickListener { onBackClicked(it) }
        // Routes clicks on actionView to this activity's onClick.
        setOnClickListener(binding.actionView)
    }

    private fun setupRecycler() {
        adapter = ConfigListAdapter(context, configList)
        binding.recyclerView.layoutManager = MyLinearLayoutManager(context)
        // Adds 8dp, converted to pixels, as top spacing between config items.
        binding.recyclerView.addItemDecoration(TopSpaceDecoration(DensityUtil.dp2px(context, 8f)))
        binding.recyclerView.adapter = adapter
    }

    private fun loadOrderDetail() {
        progress.show()
        val request = RxHttp.get("/api/store/v1/store/carSourceOrder/detail/$orderId")
        val observable = request.asParser(OrderMsgParser())
        // The subscription is bound to this activity through rxlife's life, so its callbacks stop
        // with the activity.
        observable.life(this).subscribe({ showOrderDetail(it) }, { onDetailError(it) })
    }

    private fun uploadCertificate(picturePath: String?) {
        // A PUT form; pictureUrl is null when no path was picked or the upload returned nothing.
        val request = RxHttp.putForm("/api/store/v1/store/carSourceOrder/upload/certificate")
            .add("id", orderId)
            .add("pictureUrl", picturePath)
        val observable = request.asParser(UploadCertificateParser())
        observable.life(this).subscribe({ onCertificateUploaded(it) }, { onUploadError(it) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks fall through with no preview or upload.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                Constants.defaultCode -> {
                    // Each result overwrites the path, so when several pictures are returned only
                    // the last one is kept.
                    for (media in PictureSelector.obtainMultipleResult(data)) {
                        // On Android Q and later androidQToPath is used. Earlier versions prefer
                        // the compressed path and fall back to the original when it is empty.
                        pendingPicturePath = when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> media.androidQToPath
                            TextUtils.isEmpty(media.compressPath) -> media.path
                            else -> media.compressPath
                        }
                    }

                    // Previews the local picture before any upload has finished.
                    binding.ticketIv.load(pendingPicturePath)

                    // Upload the picked picture, then submit its URL as the certificate
                    lifecycleScope.launch {
                        showProgress()
                        // Runs in lifecycleScope, so the upload is cancelled along with the
                        // activity.
                        val pictureUrl = pendingPicturePath?.let { ossService?.uploadFile(it) }
                        // subscribe returns at once, so the result arrives later in
                        // onCertificateUploaded or onUploadError, after dismissProgress.
                        uploadCertificate(pictureUrl)
                        dismissProgress()
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The request code matches the Constants.defaultCode branch of onActivityResult.
            R.id.action_view -> selectPic(Constants.defaultCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before setupListeners and setupRecycler, which both touch its views.
        binding = TitleListBinding5.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.apply(this)

        readOrderId()
        setupListeners()
        setupRecycler()
        // Runs last so the adapter exists before showOrderDetail notifies it.
        loadOrderDetail()
    }

    /**
     * These parsers set the response types: an OrderMsgBean for the detail and a String for the
     * upload.
     */
    class OrderMsgParser : ResponseParser<OrderMsgBean>()

    class UploadCertificateParser : ResponseParser<String>()
}
