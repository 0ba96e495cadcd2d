// Stand-in for Tencent TUICore's com.tencent.qcloud.tuicore.TUICore, written for this project.
// No TUIKit screen (such as the chat) is part of this build, so a request to open one by name is
// only logged.
package com.tencent.qcloud.tuicore;

import android.os.Bundle;
import android.util.Log;

public class TUICore {
    public static void startActivity(String activityName, Bundle param) {
        Log.w("TUICore", "no TUIKit screen registered for " + activityName + " " + param);
    }
}
