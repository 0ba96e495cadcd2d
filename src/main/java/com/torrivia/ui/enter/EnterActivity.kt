/*
 * Runs a store-onboarding form screen opened through an ARouter route, which injects isEdit, the
 * user data and the phone number. The screen puts a company form fragment and a personal form
 * fragment in one container and switches between them by hiding and showing. Picked images go to
 * the view model for upload and OCR, and the activity collects its flows to load thumbnails, fill
 * and lock name fields, and build the role, store-type and store pickers from dictionary data.
 * Submit builds a CompanyEnterBean from the cached OCR results and the chosen ids, and a result
 * code of 1 moves on to the check screen.
 */
package com.torrivia.ui.enter

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.adapter.BaseListAdapter
import app.click.setDebouncedClickListener
import app.databinding.FormFlowBinding
import app.store.enter.StoreEnterFragment
import app.store.enter.StoreEnterViewModel
import app.store.enter.StoreInfoFragment
import app.util.StatusBarUtils
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import com.torrivia.entity.enter.CompanyEnterBean
import com.torrivia.entity.enter.EnterDicBean
import com.torrivia.entity.enter.StoreUserInfoBean
import com.torrivia.entity.oss.OcrBaseResponse
import com.torrivia.entity.oss.OcrBean
import com.torrivia.entity.oss.OcrIDBaseResponse
import com.torrivia.entity.oss.UpImageBean
import com.luck.picture.lib.PictureSelector
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.BottomListPopupView
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

@Route(path = "/enter/enter_activity")
class EnterActivity : BaseAppCompatActivity() {

    /**
     * Inflated first in onCreate, before any listener or collector can touch it.
     */
    private lateinit var binding: FormFlowBinding

    // ===== 底部弹窗 =====
    private var rolePopup: BottomListPopupView? = null
    /**
     * Both popups stay null until their dictionary flow emits, so the ?.show() calls in
     * showRolePopup and showStorePopup do nothing before then.
     */
    private var storePopup: BottomListPopupView? = null

    // ===== 选中数据缓存 =====
    private var businessLicense: OcrBaseResponse<OcrBean>? = null
    /**
     * Set whole by front-side OCR and only patched by back-side OCR, so the front must arrive
     * first or back-side dates and URL are dropped.
     */
    private var idCard: OcrIDBaseResponse<OcrBean>? = null

    /**
     * 0 is the company tab and 1 is the personal tab; only selectTab writes it.
     */
    private var enterType = 0

    /**
     * Filled only when the user picks from a popup or the checkbox list, so each can still be null
     * at submit.
     */
    private var roleId: String? = null
    private var storeTypeId: String? = null
    private var storeId: String? = null

    // ===== Fragment管理 =====
    private var companyFragment: StoreEnterFragment? = null
    private var personalFragment: StoreInfoFragment? = null
    private var currentFragment: Fragment? = null
    /**
     * Replaced with a new transaction on every tab switch, because a committed FragmentTransaction
     * cannot be committed again.
     */
    private var transaction: FragmentTransaction? = null

    /**
     * Filled by ARouter.inject in onCreate and keeps false when the extra is absent.
     */
    @Autowired
    @JvmField
    var isEdit: Boolean = false

    /**
     * Passed under the key "data" to both fragments, and its type field decides which tab
     * initFragments opens.
     */
    @Autowired(name = "data")
    @JvmField
    var userInfo: StoreUserInfoBean? = null

    /**
     * Built with its constructor as a plain field, so each activity object gets its own instance.
     */
    private val viewModel: StoreEnterViewModel = StoreEnterViewModel()
    /**
     * Holds the last checked store-type box so the next pick can uncheck it, which makes the list
     * single-choice.
     */
    private var selectedCheckBox: CheckBox? = null

    /**
     * Shown once by initView; phoneFlow can later overwrite the same text view.
     */
    @Autowired
    @JvmField
    var phone: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FormFlowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setup(this)

        // Must run before initFragments, which copies isEdit and userInfo into the fragment
        // arguments.
        ARouter.getInstance().inject(this)
        observeViewModel(viewModel)

        initFragments()
        bindListeners() // 绑定点击事件
        observeViewModel() // 观察ViewModel
        initView()

        // Called after all collectors are launched, so the dictionary results feed the popups and
        // the store-type list built below.
        viewModel.loadDict()
    }

    /**
     * 绑定点击事件
     */
    private fun bindListeners() {
        // Every control uses the debounced listener except the title bar's left text, which goes
        // through its own callback.
        binding.tvRole.setDebouncedClickListener({ showRolePopup(it) })
        binding.tvStore.setDebouncedClickListener({ showStorePopup(it) })
        binding.tvSubmit.setDebouncedClickListener({ onSubmitClick(it) })
        binding.titleBar.setOnLeftTextClickListener({ onBackClick(it) })
        binding.tvCompany.setDebouncedClickListener({ onCompanyTabClick(it) })
        binding.tvPersonal.setDebouncedClickListener({ onPersonalTabClick(it) })
        binding.ivIdFront.setDebouncedClickListener({ onIdFrontClick(it) })
        binding.ivLicense.setDebouncedClickListener({ onBusinessLicenseClick(it) })
        binding.ivIdBack.setDebouncedClickListener({ onIdCardBackClick(it) })
    }

    /**
     * 观察ViewModel
     */
    private fun observeViewModel() {
        // 上传图片 URL
        lifecycleScope.launch {
            viewModel.upImageFlow.collect {
                // loadImage picks the target view from the request code carried in the bean.
                loadImage(it)
            }
        }

        // 营业执照 OCR
        lifecycleScope.launch {
            viewModel.licenseFlow.collect {
                // Cached for onSubmitClick, which reads the address, registration number, URL and
                // dates from it.
                businessLicense = it
                fillBusinessLicense(it)
            }
        }

        // 身份证正面 OCR
        lifecycleScope.launch {
            viewModel.idFrontFlow.collect {
                // Replaces any earlier card object, which also discards back-side data patched in
                // before.
                idCard = it
                fillIdCardName(it)
            }
        }

        // 身份证反面 OCR
        lifecycleScope.launch {
            viewModel.idBackFlow.collect {
                // Skipped through ?. when no front card exists; onIdCardBackClick normally
                // prevents that by refusing the back pick.
                idCard?.start_date = it.start_date
                idCard?.end_date = it.end_date
                idCard?.backUrl = it.backUrl
                onIdInfoChanged(it)
            }
        }

        // 店铺类型
        lifecycleScope.launch {
            viewModel.storeTypeFlow.collect {
                showStoreTypeList(it)
            }
        }

        // 店铺角色
        lifecycleScope.launch {
            viewModel.storeRoleFlow.collect {
                showRoleDialog(it)
            }
        }

        // 店铺列表
        lifecycleScope.launch {
            viewModel.storeListFlow.collect {
                showStoreDialog(it)
            }
        }

        lifecycleScope.launch {
            viewModel.phoneFlow.collect {
                binding.tvPhone.text = "手机号: $it"
            }
        }

        // 提交结果
        lifecycleScope.launch {
            viewModel.resultCodeFlow.collect { code ->
                if (code == 1) {
                    ARouter.getInstance()
                        .build("/enter/enter_check_activity")
                        .navigation()
                    finish()
                }
            }
        }
    }

    /**
     * 加载图片
     */
    private fun loadImage(bean: UpImageBean) {
        // The codes match selectPic: 88 for the ID front, 100 for the license and 101 for the ID
        // back; any other code loads nothing.
        val view = when (bean.requestCode) {
            88 -> binding.ivIdFront
            100 -> binding.ivLicense
            101 -> binding.ivIdBack // 身份证反面
            else -> null
        }

        view?.let {
            it.load(bean.path)
        }
    }

    /**
     * 营业执照填充
     */
    private fun fillBusinessLicense(license: OcrBaseResponse<OcrBean>) {
        binding.etCompanyName.apply {
            // Locked after OCR so the submitted company name is the recognized one.
            isEnabled = false
            setText(license.name)
        }
    }

    private fun onIdInfoChanged(card: OcrIDBaseResponse<OcrBean>) {

    }

    /**
     * 身份证姓名填充
     */
    private fun fillIdCardName(card: OcrIDBaseResponse<OcrBean>) {
        binding.etName.apply {
            isEnabled = false
            setText(card.name)
        }
    }

    /**
     * 店铺角色
     */
    private fun showRoleDialog(list: List<EnterDicBean.StoreRoleBean>) {
        // Built but not shown here; a tap on tvRole shows it, and each new emission replaces the
        // previous popup.
        rolePopup = XPopup.Builder(this)
            .asBottomList("请选择入驻角色", list.map { it.value }.toTypedArray()) { position, text ->
                roleId = list[position].id
                binding.tvRole.text = text
            }
    }

    /**
     * 店铺类型
     */
    private lateinit var storeTypeAdapter: BaseListAdapter<EnterDicBean.StoreTypeBean>

    private fun showStoreTypeList(list: List<EnterDicBean.StoreTypeBean>) {

        // Each item is a CheckBox whose tag carries the store type id, read back when the box is
        // tapped.
        storeTypeAdapter = object : BaseListAdapter<EnterDicBean.StoreTypeBean>(list) {
            override fun createItemView(position: Int): View {

                val itemView =
                    LayoutInflater.from(this@EnterActivity).inflate(R.layout.item_check_layout, null)
                val box = itemView.findViewById<CheckBox>(R.id.check)
                box.text = list[position].value
                box.tag = list[position].id
                // Tapping A then B unchecks A, checks B and sets storeTypeId to B's id, so only
                // one type is ever kept.
                box.setOnClickListener { v ->
                    // 取消上一个
                    getSelectedCheckBox()?.isChecked = false
                    getSelectedCheckBox()?.isSelected = false
                    // 选中当前
                    box.isChecked = true
                    box.isSelected = true;
                    storeTypeId = box.tag as String
                    setSelectedCheckBox(box)
                }
                return itemView
            }
        }

        binding.flowStoreType.setAdapter(storeTypeAdapter)
    }

    /**
     * Accessors used from the adapter's click handler to share selectedCheckBox.
     */
    fun setSelectedCheckBox(box: CheckBox?) {
        selectedCheckBox = box
    }

    fun getSelectedCheckBox(): CheckBox? {
        return selectedCheckBox
    }

    /**
     * 店铺列表
     */
    private fun showStoreDialog(list: List<EnterDicBean.StoreListBean>) {
        // Same pattern as the role popup: the position indexes back into list to store the chosen
        // id.
        storePopup = XPopup.Builder(this)
            .asBottomList("请选择公司", list.map { it.value }.toTypedArray()) { position, text ->
                storeId = list[position].id
                binding.tvStore.text = text
            }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        binding.tvPhone.text = "手机号：$phone"
    }

    /**
     * 初始化Fragment
     */
    private fun initFragments() {
        // 初始化两个（只加一次）
        transaction = supportFragmentManager.beginTransaction()
        // Both fragments get identical arguments and are created before any tab decision is made.
        companyFragment = StoreEnterFragment()
        val companyArgs = Bundle()
        companyArgs.putBoolean("isEdit", isEdit)
        companyArgs.putSerializable("data", userInfo)
        companyFragment!!.arguments = companyArgs
        personalFragment = StoreInfoFragment()
        val personalArgs = Bundle()
        personalArgs.putBoolean("isEdit", isEdit)
        personalArgs.putSerializable("data", userInfo)
        personalFragment!!.arguments = personalArgs
        // With userInfo of type CREATE only the company tab stays enabled, with any other type
        // only the personal tab stays enabled, and with no userInfo the company tab opens and
        // neither tab's enabled state is changed.
        if (userInfo != null) {
            if (userInfo?.type == "CREATE") {
                selectTab(0)
                binding.tvCompany.isEnabled = true
                binding.tvPersonal.isEnabled = false

                if (companyFragment == null) {
                    companyFragment = StoreEnterFragment()
                }
                // 切换fragment
                currentFragment?.let {
                    transaction!!.hide(it)
                }
                currentFragment = companyFragment
                // Not yet added on first run, so this path always adds to R.id.container.
                if (companyFragment!!.isAdded) {
                    transaction!!.show(companyFragment!!)
                } else {
                    transaction!!.add(R.id.container, companyFragment!!)
                }
                transaction!!.commit()
            } else {
                selectTab(1)
                binding.tvCompany.isEnabled = false
                binding.tvPersonal.isEnabled = true

                if (personalFragment == null) {
                    personalFragment = StoreInfoFragment()
                }
                // 切换fragment
                currentFragment?.let {
                    transaction!!.hide(it)
                }
                currentFragment = personalFragment
                if (personalFragment!!.isAdded) {
                    transaction!!.show(personalFragment!!)
                } else {
                    transaction!!.add(R.id.container, personalFragment!!)
                }
                transaction!!.commit()
            }
        } else {
            selectTab(0)

            if (companyFragment == null) {
                companyFragment = StoreEnterFragment()
            }
            // 切换fragment
            currentFragment?.let {
                transaction!!.hide(it)
            }
            currentFragment = companyFragment
            if (companyFragment!!.isAdded) {
                transaction!!.show(companyFragment!!)
            } else {
                transaction!!.add(R.id.container, companyFragment!!)
            }
            transaction!!.commit()
        }
    }

    /**
     * 选择tab
     */
    private fun selectTab(position: Int) {
        // The tab chooses which form onSubmitClick sends.
        enterType = position
        // Any other position leaves both tab highlights as they were.
        when (position) {
            0 -> {
                binding.tvCompany.isSelected = true
                binding.tvPersonal.isSelected = false
            }

            1 -> {
                binding.tvCompany.isSelected = false
                binding.tvPersonal.isSelected = true
            }
        }
    }

    /**
     * 点击事件处理
     */
    private fun onCompanyTabClick(view: View) {
        // Hides the current fragment and shows or adds the target, so each fragment is added once
        // and keeps its state while hidden; for example, company to personal the first time adds
        // personal, and going back only shows company.
        selectTab(0)

        transaction = supportFragmentManager.beginTransaction()

        if (companyFragment == null) {
            companyFragment = StoreEnterFragment()
        }

        // 切换fragment
        currentFragment?.let {
            transaction!!.hide(it)
        }

        currentFragment = companyFragment
        if (companyFragment!!.isAdded) {
            transaction!!.show(companyFragment!!)
        } else {
            transaction!!.add(R.id.container, companyFragment!!)
        }
        transaction!!.commit()
    }

    /**
     * 个人Tab
     */
    private fun onPersonalTabClick(view: View) {
        // Same switch as the company tab, aimed at the personal fragment.
        selectTab(1)

        transaction = supportFragmentManager.beginTransaction()

        if (personalFragment == null) {
            personalFragment = StoreInfoFragment()
        }

        // 切换fragment
        currentFragment?.let {
            transaction!!.hide(it)
        }

        currentFragment = personalFragment
        if (personalFragment!!.isAdded) {
            transaction!!.show(personalFragment!!)
        } else {
            transaction!!.add(R.id.container, personalFragment!!)
        }
        transaction!!.commit()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun showRolePopup(view: View) {
        rolePopup?.show()
    }

    private fun showStorePopup(view: View) {
        storePopup?.show()
    }

    private fun onSubmitClick(v: View) {
        // The company path sends license fields, ID fields, the typed names, roleId and
        // storeTypeId; the personal path sends only ID fields, roleId and storeId. Anything never
        // picked or recognized goes as null.
        if (enterType == 0) {
            viewModel.submitStore(
                CompanyEnterBean(
                    businessLicense?.address,
                    businessLicense?.reg_num,
                    binding.etCompanyName.text.toString(),
                    businessLicense?.url,
                    idCard?.getStart_date(),
                    idCard?.getEnd_date(),
                    idCard?.num,
                    businessLicense?.getEstablish_date(),
                    businessLicense?.getValid_period(),
                    "",
                    idCard?.backUrl,
                    idCard?.faceUrl,
                    binding.etName.text.toString(),
                    roleId,
                    businessLicense?.name,
                    storeTypeId
                ),
                isEdit
            )
        } else {
            viewModel.submitStoreUser(
                CompanyEnterBean(
                    idCard?.getStart_date(),
                    idCard?.getEnd_date(),
                    idCard?.num,
                    "",
                    idCard?.backUrl,
                    idCard?.faceUrl,
                    idCard?.name,
                    roleId,
                    storeId
                ),
                isEdit
            )
        }
    }

    private fun onBusinessLicenseClick(v: View) {
        selectPic(100)
    }

    private fun onIdCardBackClick(v: View) {
        // Needs a recognized front card first, since back-side OCR only patches the existing
        // idCard.
        if (idCard == null) {
            ToastUtils.showShort("请先上传正确的身份证正面")
        } else {
            selectPic(101)
        }
    }

    private fun onIdFrontClick(v: View) {
        selectPic(88)
    }

    /**
     * 处理选择图片返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {

            // Only the first selected item is used.
            val selectList = PictureSelector.obtainMultipleResult(data)
            // On Android Q and later the androidQToPath value is used; earlier versions prefer the
            // compressed path and fall back to the original when it is empty.
            val newPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                selectList[0].androidQToPath
            } else {
                if (TextUtils.isEmpty(selectList[0].compressPath)) {
                    selectList[0].path
                } else {
                    selectList[0].compressPath
                }
            }
            // The request code travels with the upload so the resulting flows reach the right view
            // and OCR handler.
            viewModel.uploadImage(newPath, requestCode)
        }
    }
}
