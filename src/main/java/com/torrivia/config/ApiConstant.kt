package com.torrivia.config

import app.config.ApiUrls

/**
 * Request paths read by the settings and pay screens; the values are kept in [ApiUrls].
 */
object ApiConstant {
    val LOGIN_OUT = ApiUrls.logoutPath //退出登录
    val CREATE_ORDER = ApiUrls.createOrderPath
    val GET_PAY_TYPE = ApiUrls.paySourcePath
    val LKL_PAY_ORDER = ApiUrls.orderPrePayPath
    val GET_PAY_STATE = ApiUrls.payInfoPath
}
