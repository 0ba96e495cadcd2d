// Stand-in for TUICore's com.tencent.qcloud.tuicore.util.ScreenUtil, written for this project:
// the screen's size.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
