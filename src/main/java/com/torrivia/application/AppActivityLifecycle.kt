/*
 * Activity lifecycle callbacks kept as a single enum instance, which AppBaseInit registers on the
 * application; each callback body is empty, so the registration by itself changes no behavior.
 */
package com.torrivia.application

import android.app.Activity
import android.app.Application
import android.os.Bundle

enum class AppActivityLifecycle : Application.ActivityLifecycleCallbacks {
    /**
     * The only constant, giving one shared instance for the whole process.
     */
    INSTANCE;

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        //当Activity被创建时触发

    }

    override fun onActivityStarted(activity: Activity) {
        //当Activity被开始时触发

    }

    override fun onActivityResumed(activity: Activity) {
        //当Activity恢复时触发

    }

    override fun onActivityPaused(activity: Activity) {
        //当Activity暂停时触发
    }

    override fun onActivityStopped(activity: Activity) {
        //当Activity停止时触发

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        //当保存Activity状态时触发
    }

    override fun onActivityDestroyed(activity: Activity) {
        //当Activity被销毁时触发
    }

}
