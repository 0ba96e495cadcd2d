/*
 * Registered under a router path so it can be found as an InitService. init logs a line, turns on
 * JPush debug mode and then initializes JPush with the given context.
 */
package app.service;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torrivia.arouter.provider.InitService;

@Route(path = "/push/service")
public class PushInitService implements InitService {
    @Override
    public void init(Context context) {
        Log.i("PushServiceImpl", "PushServiceImpl init");
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
    }
}
