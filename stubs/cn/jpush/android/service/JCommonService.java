// Stand-in for JPush's cn.jpush.android.service.JCommonService (see JPushInterface): the service
// the app declares for JPush; with no push channel it has nothing to do.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
