/*
 * Runs the app-wide library setup in its constructor, one step after another, then registers the
 * shared activity lifecycle callbacks. The order matters where steps depend on each other: the two
 * ARouter service lookups need ARouter.init, so initRouter runs before initAddress. Creating one
 * instance, as App.onCreate does, is all the setup needs.
 */
package com.torrivia.application

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.torrivia.R
import com.torrivia.net.RxHttpManager
import com.kk.taurus.exoplayer.ExoMediaPlayer
import com.kk.taurus.playerbase.config.PlayerConfig
import com.kk.taurus.playerbase.config.PlayerLibrary
import com.kk.taurus.playerbase.entity.DecoderPlan
import com.kk.taurus.playerbase.record.PlayRecordManager
import com.mob.MobSDK
import com.tencent.mmkv.MMKV
import com.blankj.utilcode.util.Utils
import com.drake.statelayout.StateConfig

class AppBaseInit(private val app: Application) {

    var isMainThread: Boolean = false

    init {
        initNet()
        initUtils()
        initKV()
        initRouter()
        initShareSdk()
        initAddress()
        initStateLayout()
        initPlay()
        app.registerActivityLifecycleCallbacks(AppActivityLifecycle.INSTANCE)
    }

    private fun initAddress() {
        // Looks up the routed service through ARouter, which only works once initRouter has run.
        ARouter.getInstance().build("/address/service").navigation()
    }

    private fun initKV() {
        MMKV.initialize(app)
        MMKV.enableProcessModeChecker()
    }

    private fun initNet() {
        RxHttpManager.init(app)
    }

    /**
     * 初始化播放器框架
     */
    private fun initPlay() {
        PlayerConfig.playRecord(true)
        PlayerLibrary.init(app)
        ExoMediaPlayer.init(app)
        // 2：ExoPlayer 解码方案编号
        PlayerConfig.addDecoderPlan(
            DecoderPlan(
                2,
                ExoMediaPlayer::class.java.name,
                "ExoPlayer"
            )
        )
        // Must equal the id of the plan registered just above, or the default would point at no
        // registered plan.
        PlayerConfig.setDefaultPlanId(2)
        // Play records are capped at 100 entries.
        val config = PlayRecordManager.RecordConfig.Builder()
            .setMaxRecordCount(100)
            .build()
        PlayRecordManager.setRecordConfig(config)
    }

    private fun initRouter() {
        ARouter.init(app)
        //初始化推送
        ARouter.getInstance().build("/push/service").navigation()
    }

    private fun initShareSdk() {
        // Reports the privacy-policy grant as accepted unconditionally, with no callback.
        MobSDK.submitPolicyGrantResult(true, null)
    }

    /**
     * 初始化加载视图
     */
    private fun initStateLayout() {
        StateConfig.apply {
            emptyLayout = R.layout.activity_common_empt
        }
    }

    private fun initUtils() {
        Utils.init(app)
    }

    /**
     * Finds this process's name by matching its pid in the running-process list and compares it
     * with the package name; a pid with no match leaves the name empty and gives false, and a null
     * list gives true.
     */
    private fun isAppMainProcess(): Boolean {
        val pid = android.os.Process.myPid()
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.runningAppProcesses?.let {
            var processName = ""
            for (info in it) {
                if (info.pid == pid) {
                    processName = info.processName
                }
            }
            return app.packageName == processName
        }
        return true
    }
}
