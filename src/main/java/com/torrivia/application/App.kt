/*
 * Application class that, under Hilt, installs MultiDex, picks the production environment and runs
 * the app-wide SDK setup, then records screen size and storage paths for the older screens. The
 * companion keeps the instance that onCreate stores, so instance() and tempPath hold values only
 * after onCreate has run.
 */
package com.torrivia.application

import android.content.Context
import androidx.multidex.MultiDex
import app.config.ApiUrls
import app.config.EnvConfig
import app.config.Environment
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.qcloud.tuicore.R
import com.tencent.qcloud.tuicore.TUILogin
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {
    var ignoreMobile = false

    /** The older version's paths and screen size (its application class was this one). */
    @JvmField var downloadPath: String? = null
    @JvmField var screenWidth = 0
    @JvmField var screenHeight = 0

    private var appBaseInit: AppBaseInit? = null

    /**
     * Runs when the App object is constructed, before attachBaseContext and onCreate, so every
     * SmartRefreshLayout inflated later gets this header and footer.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.white, com.torrivia.R.color.DA0E19)
            ClassicsHeader(context)
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context).setDrawableSize(20f).apply {
                // A finish duration of 0 ends the footer's finished state at once.
                setFinishDuration(0)
            }
        }
    }
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Stored first so instance() works for everything later in onCreate; called earlier,
        // instance() throws on the null.
        appInstance = this
        //设置环境
        EnvConfig.setEnvironment(Environment.PROD)
        appBaseInit = AppBaseInit(this)
        TUILogin.init(this, ApiUrls.appId, null, null)
        // The older screens' HTTP client
        OkGo.getInstance().init(this)
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        downloadPath = getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)?.path
        // Falls back to the internal cache directory when externalCacheDir is null.
        tempPath = (externalCacheDir ?: cacheDir).path
    }

    companion object {
        private var appInstance: App? = null

        /** Where the older screens put camera photos. */
        @JvmField var tempPath: String? = null
        @JvmStatic
        fun instance(): App = appInstance!!
    }
}
