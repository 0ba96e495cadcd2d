/*
 * Sets up RxHttp. The annotated static converter and client are picked up by name through RxHttp's
 * annotations. init builds the default OkHttpClient with persisted cookies and 30-second connect,
 * read and write timeouts. It also installs RxHttpJsonConverter and adds auth and common
 * parameters to every request, so it must run before requests use the default client.
 */
package com.torrivia.net;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import app.util.MmkvHelper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.cookie.CookieStore;

import okhttp3.OkHttpClient;

import rxhttp.wrapper.annotation.Converter;
import rxhttp.wrapper.annotation.OkClient;

public class RxHttpManager {
    @Converter(name = "JsonConverter")
    public static IConverter jsonConverter = RxHttpJsonConverter.create();
    @OkClient(name = "SimpleClient", className = "Simple")
    public static OkHttpClient simpleClient = new OkHttpClient.Builder().build();

    public static void init(Application application) {
        // Cookies are persisted in a folder named RxHttpCookie inside the app's external cache
        // directory.
        File cacheDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cacheDir))   //cookie持久化
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        RxHttpPlugins.init(client)
                .setDebug(true)
                .setConverter(RxHttpJsonConverter.create())
                .setOnParamAssembly(request -> {
                    // If the header already contains APPCODE, it is left as it is. Otherwise the
                    // stored token, when non-empty, is added as a bearer header; for example,
                    // token abc gives "bearer abc".
                    String header = request.getHeader("Authorization");//判断是否已设置过
                    if (header == null || !header.contains("APPCODE")) {
                        if (!TextUtils.isEmpty(MmkvHelper.getInstance().getUserToken())) {
                            request.addHeader("Authorization", "bearer " + MmkvHelper.getInstance().getUserToken());
                        }
                    }
                    // Every request also carries the app version name, the current time in
                    // milliseconds and a deviceType header of android.
                    return request.add("versionName", AppUtils.getAppVersionName())
                            .add("time", System.currentTimeMillis())
                            .addHeader("deviceType", "android");
                });
    }

}
