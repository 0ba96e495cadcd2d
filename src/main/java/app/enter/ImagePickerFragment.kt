/*
 * Base fragment that gives subclasses a gallery picker, debounced click wiring and a loading popup
 * driven by a ViewModel's state flow. onCreate stores the host activity in mContext and builds the
 * popup, so showLoading and hideLoading do nothing before it runs. observeLoading keeps the
 * ViewModel and collects its loading flow in the lifecycle scope through LoadingStateCollector,
 * which calls showLoading on true and hideLoading on false. selectPic opens PictureSelector for
 * images and returns the selection under the request code it is given.
 */
package app.enter

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.util.PrefsHelper
import app.util.image.PictureImageEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.blankj.utilcode.util.ClickUtils
import com.torrivia.R
import kotlinx.coroutines.launch

/**
 * 图片选择Fragment
 */
open class ImagePickerFragment : Fragment(), View.OnClickListener {

    protected var appStore: PrefsHelper = PrefsHelper.getInstance()

    //点击事件处理
    private val clickInterval = 500
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Null until onCreate builds it, so the safe calls below skip any work before then.
     */
    private var loadingPopup: LoadingPopupView?  = null
    
    // ViewModel支持
    private var viewModel: LoadingViewModel? = null


    /**
     * Dismisses only when the popup reports it is showing, so calling this repeatedly or with
     * nothing shown has no effect.
     */
    fun hideLoading() {
        if (loadingPopup?.isShow == true) {
            loadingPopup?.dismiss()
        }
    }
    

    
    fun getViewModel(): LoadingViewModel? = viewModel

    /** The host activity as a Context (what mContext holds once onCreate has run). */
    fun requireAppContext(): Context = requireActivity()
    
    /**
     * maxSelectNum caps the number of images picked (default 1) and imageSpanCount sets the grid
     * columns (default 4); camera, preview and compression with a minimum size of 100 are on in
     * both branches.
     */
    fun selectPic(requestCode: Int, 
                         maxSelectNum: Int = 1, 
                         imageSpanCount: Int = 4) {

        // Apart from isAndroidQTransform(false), both branches build the same picker, so a change
        // to one must be copied to the other.
        if ("huawei".equals(Build.MANUFACTURER, ignoreCase = true) && Build.VERSION.SDK_INT == 29) {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .isPageStrategy(true, true)
                .isCamera(true)
                .isCompress(true)
                .minimumCompressSize(100)
                .isPreviewImage(true)
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(imageSpanCount)
                .isAndroidQTransform(false) //华为 Android 10 设备关闭 AndroidQ 路径转换
                .forResult(requestCode)
        } else {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .isPageStrategy(true, true)
                .isCamera(true)
                .isCompress(true)
                .minimumCompressSize(100)
                .isPreviewImage(true)
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(imageSpanCount)
                .forResult(requestCode)
        }
    }

    /**
     * Empty here; subclasses override it to receive the clicks that bindClick routes to this
     * fragment.
     */
    override fun onClick(v: View?) {
        
    }
    


    fun bindClick(view: View?) {
        // Clicks reach onClick through ClickUtils, with clickInterval as the debounce gap.
        ClickUtils.applySingleDebouncing(view, clickInterval.toLong(), this)
    }
    

    /**
     * The flow is a StateFlow, so collection first receives its current value; at the initial
     * false this calls hideLoading. Collection stops when lifecycleScope is cancelled with the
     * fragment.
     */
    fun observeLoading(viewModel: LoadingViewModel) {
        this.viewModel = viewModel
        
        // 使用Lifecycle Coroutine Scope观察Flow
        lifecycleScope.launch {
            // getViewModel is read once when the coroutine starts, so this collector keeps the
            // flow of the ViewModel stored just above.
            getViewModel()?.getLoadingFlow()?.collect(LoadingStateCollector(this@ImagePickerFragment))
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置获取应用上下文
        val activity = requireActivity()
        mContext = activity
        // 初始化加载框
        loadingPopup = XPopup.Builder(mContext).asLoading(null, R.layout.layout_loading)
    }

    /**
     * Shows only when the popup exists and is not already showing, so a repeated true does not
     * show it twice.
     */
    fun showLoading() {
        if (loadingPopup?.isShow == false) {
            loadingPopup?.show()
        }
    }
}
