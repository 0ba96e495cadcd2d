package com.torrivia.net

import rxhttp.wrapper.exception.ParseException

/**
 * Toasts a request failure the way ErrorBackUtil.onErrorMsg does. Callers write it as it.show() or
 * as show(it).
 */
fun Throwable.show() = ErrorBackUtil.onErrorMsg(this)

@JvmName("showError")
fun show(error: Throwable) = ErrorBackUtil.onErrorMsg(error)

/**
 * The server's error code when the response was parsed as a failure (ResponseParser), else null.
 */
fun Throwable.getErrorCode(): String? = (this as? ParseException)?.errorCode
