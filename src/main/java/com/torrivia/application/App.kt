package com.torrivia.application

import android.content.Context
import androidx.multidex.MultiDex
import app.config.ApiUrls
import app.config.EnvConfig
import app.config.Environment
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.qcloud.tuicore.R
import com.tencent.qcloud.tuicore.TUILogin
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {
    var ignoreMobile = false

    private var appBaseInit: AppBaseInit? = null

    /**
     * The defaults are registered in the instance initializer, so they apply before onCreate and
     * before any SmartRefreshLayout is inflated.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.white, com.torrivia.R.color.DA0E19)
            ClassicsHeader(context)
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context).setDrawableSize(20f).apply {
                setFinishDuration(0)
            }
        }
    }
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex.install must follow super.attachBaseContext, because it needs the attached base
        // context.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        appInstance = this
        //设置环境
        EnvConfig.setEnvironment(Environment.PROD)
        appBaseInit = AppBaseInit(this)
        TUILogin.init(this, ApiUrls.appId, null, null)
    }

    companion object {
        private var appInstance: App? = null
        /**
         * Throws if called before onCreate has assigned appInstance.
         */
        fun instance(): App = appInstance!!
    }
}
