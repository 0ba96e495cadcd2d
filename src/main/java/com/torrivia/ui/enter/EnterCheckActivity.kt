/*
 * Shows the user and business details that StoreUserInfoViewModel emits, under a header picked by
 * the routed status value, and offers an edit button when status is 2. onCreate inflates the
 * binding, injects status, starts collecting userInfoChannel, draws the header in initView and
 * then requests a fetch. Each emitted StoreUserInfoBean is kept in userInfo and drawn by
 * bindUserInfo. onEditClick later forwards that same object to the enter screen. Both initView and
 * bindUserInfo read status, so it has to be set before either one runs.
 */
package com.torrivia.ui.enter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.enter.StoreUserInfoBean
import app.databinding.DetailItemBinding
import app.store.enter.StoreUserInfoViewModel
import app.util.ImageLoader
import app.util.StatusBarUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Route(path = "/enter/enter_check_activity")
class EnterCheckActivity : BaseAppCompatActivity() {

    private val viewModel = StoreUserInfoViewModel()
    /**
     * Holds the latest emission from userInfoChannel and is null until the first one arrives;
     * onEditClick sends it as-is.
     */
    private var userInfo: StoreUserInfoBean? = null
    private lateinit var binding: DetailItemBinding

    private  fun EnterCheckActivity.renderUserInfo(info: StoreUserInfoBean) {
        with(binding) {
            bindUserInfo(info)
        }
    }


    private fun DetailItemBinding.bindUserInfo(value: StoreUserInfoBean) {
        valueFour.text = value.realName
        valueFive.text = value.roleName
        status.text = value.mobile
        ImageLoader.loadImage(value.idCardHead, imageTwo)
        ImageLoader.loadImage(value.idCard, imageOne)
        // statusContent is written only for status 2, so for status 0 valueOne keeps whatever text
        // the layout gave it.
        if (this@EnterCheckActivity.status == 2) {
            valueOne.text = value.statusContent
        }

        // For type "CREATE", the subtitle, store type and avatar are filled. For any other type,
        // row1 is shown, rows 2 to 4 are hidden and the business name goes into the title.
        if (value.type == "CREATE") {
            subtitleText.text = value.businessName
            valueThree.text = value.storeTypeName
            avatar.load(value.businessUrl)
        } else {
            row1.visibility = View.VISIBLE
            row3.visibility = View.GONE
            row4.visibility = View.GONE
            row2.visibility = View.GONE
            titleText.text = value.businessName
        }
    }

    // Audit state from the "status" extra: 0 = under review, 2 = rejected
    @Autowired
    @JvmField
    var status = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailItemBinding.inflate(layoutInflater)
        StatusBarUtils.fitStatusBar(this)
        setContentView(binding.root)
        observeViewModel(viewModel)
        // Runs before initView and before the collector draws anything, because both of them
        // branch on status.
        ARouter.getInstance().inject(this@EnterCheckActivity)

        // lifecycleScope cancels this collection when the activity is destroyed. It runs on the
        // main thread, so bindUserInfo can touch views directly.
        lifecycleScope.launch {
            viewModel.userInfoChannel.collect {
                userInfo = it
                renderUserInfo(it)
            }
        }
        initView()
        viewModel.fetchUserInfo()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forces status to 0 before redrawing. initView therefore shows the state for 0, and the
        // extras of the new intent are not read here.
        status = 0
        initView()
        viewModel.fetchUserInfo()
    }

    private fun initView() {
        with(binding) {
            titleBar.setOnLeftTextClickListener {onBackClick(it) }
            // Only 0 and 2 change the header; any other value leaves the views as they were
            // inflated.
            when (this@EnterCheckActivity.status) {
                0 -> {
                    valueTwo.text = "资料审核中"
                    valueTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_enter_checking, 0, 0)
                    valueSix.visibility = View.GONE
                    row5.visibility = View.GONE
                }
                2 -> {
                    valueTwo.text = "您提交的资料审核被驳回"
                    valueTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_enter_reject, 0, 0)
                    valueSix.visibility = View.VISIBLE
                    row5.visibility = View.VISIBLE
                    // The edit listener is attached only in the status 2 branch.
                    valueSix.setOnClickListener{ onEditClick(it) }
                }
                else -> Unit
            }
        }
    }

    private fun onEditClick(view: View) {
        // Opens the enter screen in edit mode. The data is userInfo, which is null if no emission
        // has arrived yet.
        ARouter.getInstance().build("/enter/enter_activity")
            .withBoolean("isEdit", true)
            .withSerializable("data", userInfo)
            .navigation()
    }

    fun onBackClick(view: View) {
        finish()
    }


}
