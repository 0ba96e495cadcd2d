/*
 * Base activity that the screens extend: onCreate locks portrait, sets up the status bar, builds a
 * loading popup and initializes PrefsHelper, after which the popup and mContext may be used.
 * setContentView wraps each screen's layout under a shared toolbar that initToolbar hides unless a
 * subclass overrides it. Clicks bound through the debouncing helpers reach onClick, which
 * subclasses override, and observeViewModel drives the loading popup from a view model's flow.
 */
package com.torrivia.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.enter.LoadingViewModel
import app.util.PrefsHelper
import app.util.StatusBarUtils
import app.util.image.PictureImageEngine
import com.torrivia.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.blankj.utilcode.util.ClickUtils
import kotlinx.coroutines.launch

open class BaseAppCompatActivity : AppCompatActivity(), View.OnClickListener {
    var dataManager = PrefsHelper.getInstance()

    lateinit var mContext: Context

    /** mContext under the names the screens read it by (a field for the older Java screens). */
    @JvmField
    val context: Context = this
    /**
     * context2, getContext2() and activityContext read the lateinit mContext, so they throw if
     * used before onCreate assigns it.
     */
    val context2: Context @JvmName("context2") get() = mContext
    fun getContext2(): Context = mContext
    val activityContext: Context get() = mContext
    lateinit var progress: LoadingPopupView
    private var viewModel: LoadingViewModel? = null
    /**
     * Debounce window in milliseconds used by setOnClickListener.
     */
    private var clickInterval = 500


    /**
     * Requires onCreate to have built progress; dismiss is issued only while the popup is showing.
     */
    fun dismissProgress() {
        if (progress.isShow) {
            progress.dismiss()
        }
    }

    open fun hideSoftInput() {
        //自动收起软键盘
        val manager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focus = currentFocus
        // currentFocus may be null, in which case a null window token is passed.
        manager.hideSoftInputFromWindow(
            focus?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    fun selectPic(requestCode: Int, maxSelectNum: Int = 1, spanCount: Int = 4) {
        // Both branches open the same image gallery; only on the manufacturer matched here running
        // API 29 (Android 10) is isAndroidQTransform(false) added.
        if ("huawei".equals(Build.MANUFACTURER, ignoreCase = true) && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .isPageStrategy(true, true)
                .isCamera(true)
                .isCompress(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isPreviewImage(true)//可预览图片
                .maxSelectNum(maxSelectNum) //选择图片数量
                .imageSpanCount(spanCount) //展示列数
                .isAndroidQTransform(false)
                .forResult(requestCode) //应用到 onActivityResult 里面
        } else {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .isPageStrategy(true, true)
                .isCamera(true)
                .isCompress(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isPreviewImage(true)//可预览图片
                .maxSelectNum(maxSelectNum) //选择图片数量
                .imageSpanCount(spanCount) //展示列数
                .forResult(requestCode) //应用到 onActivityResult 里面
        }
    }

    fun selectVideo(requestCode: Int) {
        // Opens a single-choice video picker without the camera, listing only videos within the
        // size bounds below and returning through onActivityResult with requestCode.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())
            .imageEngine(PictureImageEngine.getInstance())
            .isWithVideoImage(false)
            .maxVideoSelectNum(1)
            .imageSpanCount(4)
            .filterMinFileSize(5) //视频过滤最小单位 不能小于5k
            .filterMaxFileSize(50000) //视频过滤最大单位 不能超过50M
            .selectionMode(PictureConfig.SINGLE)
            .isPreviewVideo(true)//可预览视频
            .isCamera(false)
            .setCameraVideoFormat(".mp4")//视频录制格式
            .isCompress(true)
            .forResult(requestCode)
    }

    fun bindClickListener(view: View?, interval: Int) {
        // Clicks on view within interval milliseconds of the previous one are dropped; the rest go
        // to onClick.
        ClickUtils.applySingleDebouncing(view, interval.toLong(), this)
    }

    fun observeViewModel(viewModel: LoadingViewModel) {
        this@BaseAppCompatActivity.viewModel = viewModel
        // Collects for as long as lifecycleScope lives; each true shows the popup and each false
        // hides it, so emissions true then false leave it hidden. Each call starts another
        // collector.
        lifecycleScope.launch {
            this@BaseAppCompatActivity.viewModel?.getLoadingFlow()?.collect {
                if (it) showProgress() else dismissProgress()
            }
        }
    }

    fun showProgress() {
        if (!progress.isShow) {
            progress.show()
        }
    }

    open fun hiddenSoftInputmethod(view: View? = null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The passed view takes precedence over the focused one; with neither, nothing is hidden.
        val target: View? = view ?: window.currentFocus
        if (target != null) imm.hideSoftInputFromWindow(target.windowToken, 0)//强制隐藏键
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBar(this)
        // Assigned before the popup and prefs setup below, which both read it.
        mContext = this
        progress = XPopup.Builder(mContext).asLoading(null, R.layout.activity_progress_dialog)
        dataManager.init(mContext)
        // 设置Activity不随手机方向自动旋转
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Empty by default; clicks bound by setOnClickListener and bindClickListener land here, so
     * subclasses override it.
     */
    override fun onClick(v: View?) {
    }

    /** The older screens' toolbar, above the layout that setContentView(int) puts under it. */
    @JvmField
    var toolbar: Toolbar? = null

    override fun setContentView(layoutResID: Int) {
        super.setContentView(R.layout.activity_base_toolbar)
        // The screen's layout is attached inside base_content of the wrapper layout, so the
        // toolbar sits above it.
        layoutInflater.inflate(layoutResID, findViewById(R.id.base_content), true)
        val bar: Toolbar = findViewById(R.id.base_toolbar)
        toolbar = bar
        // Must come before the supportActionBar!! reads below, which are non-null only once a
        // toolbar is set as the action bar.
        setSupportActionBar(bar)
        // The screens title the toolbar themselves; the action bar would put the app's label over it.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        initToolbar(bar, supportActionBar!!)
    }

    /** Toolbar hook of the older screens; by default the bar is hidden (the screen has its own). */
    open fun initToolbar(toolbar: Toolbar, actionBar: ActionBar) {
        actionBar.hide()
    }

    /** Status bar of a screen that carries its own title bar. */
    fun setupStatusBar() {
        StatusBarUtils.setLightMode(this)
    }

    /** The toolbar's back arrow closes the screen. */
    fun initToolbarNavigation() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setNavigationOnClickListener { finish() }
    }

    fun setOnClickListener(view: View?) {
        // Same debouncing as bindClickListener with the fixed clickInterval of 500 ms.
        ClickUtils.applySingleDebouncing(view, clickInterval.toLong(), this)
    }
}
