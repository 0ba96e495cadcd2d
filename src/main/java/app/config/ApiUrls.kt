/*
 * Holds the relative paths of the backend endpoints for logout, quote details, order creation,
 * prepayment and payment, plus an app id read from InfoUtils when the object is first accessed.
 */
package app.config

import com.torrivia.net.InfoUtils

object ApiUrls {
    /**
     * A var, so it can be reassigned after the initial read.
     */
    var appId = InfoUtils.getAPPID()
    val logoutPath = "/api/auth/token/logout" //退出登录
    val quoteDetailPath = "/api/store/v1/store/findCar/quoteDetail/"
    val orderPrePayDetailPath = "/api/store/v1/store/order/orderPrePay/"
    val paySourcePath = "/api/pay/pay/source"
    val orderPrePayPath = "/api/store/v1/store/order/orderPrePay"
    val payInfoPath = "/api/store/v1/store/order/payInfo/"
    val createOrderPath = "/api/store/v1/store/order/createOrder"
    val prePayPath = "/api/store/v1/store/orderPrePay"
    val orderCreatePath = "/api/store/v1/store/order/create"
}
