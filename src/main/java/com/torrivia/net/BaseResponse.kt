/*
 * Generic response envelope: success flag, code, message and nullable typed payload.
 */
package com.torrivia.net

class BaseResponse<T> {
    var success: Boolean = false
    var code: String? = null
    var message: String? = null
    var data: T? = null
}
