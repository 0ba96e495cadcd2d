/*
 * Lets a user view and edit profile details: it loads user info through EditUserInfoViewModel,
 * fills the views, lets either of two images be replaced, and submits the edited address text with
 * both images' URLs and paths. Three view model flows drive the screen: userInfoFlow seeds the
 * image fields and views, upImageFlow updates one image chosen by request code 66 or 77, and
 * updateStatusFlow closes the screen. A picked image returns through onActivityResult, whose
 * request code is passed into the upload so the result reaches the matching image.
 */
package com.torrivia.ui.my

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.user.UserEditInfoBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.click.setDebouncedClickListener
import app.databinding.TitleEditBinding
import app.store.userinfo.EditUserInfoViewModel
import app.util.StatusBarUtils
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

@Route(path = "/my/edit_user_info_activity")
class EditUserInfoActivity : BaseAppCompatActivity() {
    /**
     * Filled from the route's extras by ARouter.inject in onCreate and stays false if the caller
     * omits it; initView uses it to show or hide the actions layout.
     */
    @Autowired
    @JvmField
    var isOwner: Boolean = false
    private var binding: TitleEditBinding? = null
    private val viewModel: EditUserInfoViewModel = EditUserInfoViewModel()
    /**
     * Each URL and path pair starts with the same loaded value, and an upload replaces only the
     * path of its image.
     */
    private var headUrl: String? = ""
    private var headSculptureUrl: String? = ""
    private var headPath: String? = ""
    private var headSculpturePath: String? = ""
    /**
     * Holds the address as loaded, with null stored as an empty string, and is submitted alongside
     * the edited input text.
     */
    private var businessAddress: String? = ""

    fun onBackClick(view: View?) {
        finish()
    }

    fun onSubmitClick(view: View?) {
        // This is null if the binding or input is missing; otherwise it is the trimmed input text.
        val detail = binding?.input?.text?.toString()?.trim()
        viewModel.updateUserInfo(businessAddress, detail, headUrl, headPath, headSculptureUrl, headSculpturePath)
    }

    fun onHeadClick(view: View?) {
        // The upImageFlow collector matches code 66 to update headPath and the thumbnail.
        selectPic(66)
    }

    fun onHeadSculptureClick(view: View?) {
        selectPic(77)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only the first selected item is used.
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            // On Android Q and later, androidQToPath is used; on earlier versions, the compressed
            // path is used when non-empty, otherwise the raw path.
            val path =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    selectList[0].androidQToPath
                } else {
                    if (TextUtils.isEmpty(selectList[0].compressPath)) {
                        selectList[0].path
                    } else {
                        selectList[0].compressPath
                    }
                }

            // The request code tells which image the upload belongs to
            viewModel.uploadImage(path, requestCode)
        }
    }

    private fun initListeners() {
        binding?.titleBar?.setOnLeftTextClickListener { view: View? ->
            onBackClick(view)
        }
        binding?.titleBar?.setOnRightTextClickListener { view: View? ->
            onSubmitClick(view)
        }
        binding?.container?.let { it.setDebouncedClickListener({ v: View? -> onHeadClick(v) }) }
        binding?.avatar?.let { it.setDebouncedClickListener({ v: View? -> onHeadSculptureClick(v) }) }
    }

    private fun showUserInfo(userInfo: UserEditInfoBean) {
        binding?.title?.text = userInfo.businessName
        binding?.label?.text = userInfo.nickname
        binding?.hint?.text = userInfo.roleName
        binding?.thumbnail?.let {
            it.load(userInfo.head) {
                error(R.drawable.default_portrait_circle)
            }
        }
        binding?.photo?.let {
            it.load(userInfo.idCardHead) {
                error(R.drawable.ic_default_image)
            }
        }

        binding?.icon?.let {
            it.load(userInfo.idCard) {
                error(R.drawable.ic_default_image)
            }
        }

        binding?.badge?.let {
            it.load(userInfo.businessUrl) {
                error(R.drawable.ic_default_image)
            }
        }

        binding?.subtitle?.text = userInfo.businessName

        binding?.avatar?.let {
            it.load(userInfo.headSculpture) {
                error(R.drawable.ic_default_portrait)
            }
        }

        binding?.input?.setText(userInfo.businessAddress)
        // This keeps the loaded address for submit, while the edited text is read from the input.
        businessAddress = userInfo.businessAddress ?: ""
    }

    private fun initStatusBar() {
        StatusBarUtils.setup(this)
        StatusBarUtils.setColor(
            this,
            getColor(com.tencent.qcloud.tuicore.R.color.white),
            1
        )
    }

    private fun initView() {
        val actionsLayout = binding?.actions

        if (isOwner) {
            actionsLayout?.visibility = View.VISIBLE
        } else {
            actionsLayout?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()

        binding = TitleEditBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // This must run before initView, which reads isOwner.
        ARouter.getInstance().inject(this)

        lifecycleScope.launch {
            // Each emission overwrites both the URL and the path of both images, which replaces
            // any path set by an earlier upload.
            viewModel.userInfoFlow.collect { userInfo ->

                this@EditUserInfoActivity.headUrl = userInfo.head
                this@EditUserInfoActivity.headSculptureUrl = userInfo.headSculpture
                this@EditUserInfoActivity.headPath = userInfo.head
                this@EditUserInfoActivity.headSculpturePath = userInfo.headSculpture

                showUserInfo(userInfo)
            }
        }

        lifecycleScope.launch {
            viewModel.upImageFlow.collect { upImageInfo ->
                when (upImageInfo.requestCode) {
                    66 -> {
                        headPath = upImageInfo.path ?: ""
                        binding?.thumbnail?.let {
                            it.load(upImageInfo.path)
                        }
                    }

                    77 -> {
                        headSculpturePath = upImageInfo.path ?: ""
                        binding?.avatar?.let {
                            it.load(upImageInfo.path)
                        }
                    }
                }

            }
        }

        lifecycleScope.launch {
            // Every emission, whatever its value, closes the screen and shows a toast.
            viewModel.updateStatusFlow.collect {
                finish()
                ToastUtils.showShort("提交成功")
            }
        }

        // These run after the binding is inflated; before that, their safe calls would do nothing.
        initView()
        initListeners()
        viewModel.loadUserInfo()
    }

}
