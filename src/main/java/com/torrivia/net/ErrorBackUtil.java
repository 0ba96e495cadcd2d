/*
 * Prints a request failure's stack trace, then shows a long toast chosen by the exception type.
 */
package com.torrivia.net;

import com.blankj.utilcode.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorBackUtil {
    public static void onErrorMsg(Throwable error) {
        if (error != null) {
            error.printStackTrace();
        }
        // instanceof is false for null, so a null error falls through every branch and shows
        // nothing.
        if (error instanceof UnknownHostException || error instanceof ConnectException) {
            ToastUtils.showLong("网络请求异常，请检查您的网络");
        } else if (error instanceof SocketTimeoutException) {
            ToastUtils.showLong("网络请求超时！");
        } else if (error instanceof IllegalStateException) {
            String msg = error.getMessage();
            if (!"登录超时，请重新登录".equals(msg)) {
                ToastUtils.showLong(msg);
            }
        }
    }
}
