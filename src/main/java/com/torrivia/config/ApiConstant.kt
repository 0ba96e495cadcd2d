package com.torrivia.config

import app.config.ApiUrls

/**
 * Request paths read by the settings screens; the values are kept in [ApiUrls].
 */
object ApiConstant {
    val LOGIN_OUT = ApiUrls.logoutPath //退出登录
}
