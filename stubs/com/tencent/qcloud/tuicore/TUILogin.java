// Stand-in for Tencent TUICore's com.tencent.qcloud.tuicore.TUILogin, written for this project.
// A plain stand-in with no IM server: it records the app id and the logged-in user and answers
// the callbacks on the main thread (login fails only without init or with an empty id or sig).
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

public class TUILogin {
    private static int sdkAppId;
    private static String userId;

    public static boolean init(Context context, int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        TUILogin.sdkAppId = sdkAppId;
        Log.i("TUILogin", "init appId=" + sdkAppId);
        return true;
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        post(() -> {
            if (sdkAppId == 0) {
                if (callback != null) callback.onError(6013, "sdk not initialized");
            } else if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
                if (callback != null) callback.onError(6017, "invalid userId or userSig");
            } else {
                TUILogin.userId = userId;
                if (callback != null) callback.onSuccess();
            }
        });
    }

    public static void logout(V2TIMCallback callback) {
        post(() -> {
            userId = null;
            if (callback != null) callback.onSuccess();
        });
    }

    public static boolean isUserLogined() {
        return userId != null;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
