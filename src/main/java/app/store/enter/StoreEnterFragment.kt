/*
 * Collects a store entry form in which business licence and ID card photos are picked, uploaded
 * through StoreEnterViewModel, and turned into OCR results that the fragment holds in
 * mOcrBaseResponse and mOcrIDBaseResponse and shows in the bound views. onViewCreated fixes the
 * order of work: read the edit flag and optional prefill data, fill the fields, bind clicks,
 * launch flow collectors, then ask the view model for the dictionaries that build the role picker,
 * store picker and store-type tags. Submitting reads the held OCR state and the picked ids, then
 * branches on mEntity to send either a full company application or a store-user application.
 */
package app.store.enter

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.R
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
import coil.load
import app.adapter.BaseListAdapter
import app.click.setDebouncedClickListener
import app.databinding.AutoFlowFormBinding
import app.enter.ImagePickerFragment
import app.util.ImageLoader
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter

class StoreEnterFragment : ImagePickerFragment() {
    /**
     * Set in onCreateView; every view access goes through safe calls, so an update that arrives
     * while this is null is silently dropped.
     */
    private var binding: AutoFlowFormBinding? = null
    private var storeTypeAdapter: BaseListAdapter<EnterDicBean.StoreTypeBean>? = null
    /**
     * The store-type box currently chosen, shared with StoreTypeAdapter so that only one box stays
     * checked at a time.
     */
    var checkBox: CheckBox? = null
    private var mRoleDialog: BottomListPopupView? = null
    private var mStoreDialog: BottomListPopupView? = null
    private var mOcrBaseResponse: OcrBaseResponse<OcrBean>? = null
    /**
     * Held ID card OCR result; null means no recognised front side, which blocks picking the back
     * side in onIdCardBackClicked.
     */
    private var mOcrIDBaseResponse: OcrIDBaseResponse<OcrBean>? = null
    /**
     * Selects the submit branch: 0 sends the full company form, any other value sends only the
     * store-user fields.
     */
    private var mEntity = 0
    private var mRoleId: String? = null
    private var mStoreTypeId: String? = null
    private var mStoreId: String? = null
    private var mStoreUserInfoBean: StoreUserInfoBean? = null
    private var isEdit = false
    private val viewModel = StoreEnterViewModel()

    fun fillCompanyName(response: OcrBaseResponse<OcrBean>) {
        binding?.inputEdit?.setText(response.name)
    }

    fun onIdCardBackLoaded(response: OcrIDBaseResponse<OcrBean>) {

    }

    /**
     * The name field is locked to the OCR name, and the back picture goes back to its placeholder
     * because a new front result replaces the held ID data.
     */
    fun fillIdCardInfo(response: OcrIDBaseResponse<OcrBean>) {
        binding?.secondInput?.isEnabled = false

        binding?.secondInput?.setText(response.name)
        // 用 Coil 给身份证反面加载默认图
        binding?.firstImage?.load(R.drawable.ic_idcard_back)
    }


    fun showRolePicker(list: List<EnterDicBean.StoreRoleBean>) {
        // Labels are built in list order, so the popup position indexes straight back into the
        // same list in onRoleSelected.
        val array = arrayOfNulls<String>(list.size)
        var i = 0
        for (roleBean in list) {
            array[i] = roleBean.value
            i++
        }
        // The dialog exists only after roles arrive; before that mRoleDialog is null and
        // onRoleClicked does nothing.
        mRoleDialog =
            XPopup.Builder(activity)
                .asBottomList("请选择入驻角色", array as Array<String>) { position, text ->
                    onRoleSelected(list, position, text)
                }
    }


    /**
     * In edit mode, rebuilds both OCR holders from the saved info so that a submit without new
     * uploads still sends the stored values, for example corprateCertExpiry becomes start_date and
     * businessUrl becomes url.
     */
    fun fillUserInfo() {
        if (mStoreUserInfoBean != null) {
            mOcrIDBaseResponse = OcrIDBaseResponse()
            mOcrBaseResponse = OcrBaseResponse()
            //法人信息
            mOcrIDBaseResponse?.start_date = mStoreUserInfoBean?.corprateCertExpiry
            mOcrIDBaseResponse?.end_date = mStoreUserInfoBean?.corprateCertExpiryEnd
            mOcrIDBaseResponse?.num = mStoreUserInfoBean?.corprateCertNo
            mOcrIDBaseResponse?.backUrl = mStoreUserInfoBean?.idCard
            mOcrIDBaseResponse?.faceUrl = mStoreUserInfoBean?.idCardHead
            mOcrIDBaseResponse?.name = mStoreUserInfoBean?.realName
            mStoreId = mStoreUserInfoBean?.storeId
            // Converted to a string to match the ids that onRoleSelected stores from the picker.
            mRoleId = mStoreUserInfoBean?.roleId?.toString()
            //商家信息
            mOcrBaseResponse?.establish_date = mStoreUserInfoBean?.customerCertExpiry
            mOcrBaseResponse?.valid_period = mStoreUserInfoBean?.customerCertExpiryEnd
            mOcrBaseResponse?.address = mStoreUserInfoBean?.businessAddress
            mOcrBaseResponse?.reg_num = mStoreUserInfoBean?.businessCertNo
            mOcrBaseResponse?.name = mStoreUserInfoBean?.businessName
            mOcrBaseResponse?.url = mStoreUserInfoBean?.businessUrl

            binding?.secondText?.text = mStoreUserInfoBean?.businessName
            binding?.secondInput?.setText(mStoreUserInfoBean?.realName)
            binding?.secondInput?.isEnabled = false
            binding?.inputEdit?.setText(mStoreUserInfoBean?.businessName)
            binding?.firstText?.text = mStoreUserInfoBean?.roleName
            ImageLoader.loadImage(mStoreUserInfoBean?.businessUrl, binding?.avatarImage)
            ImageLoader.loadImage(mStoreUserInfoBean?.idCardHead, binding?.secondImage)
            ImageLoader.loadImage(mStoreUserInfoBean?.idCard, binding?.firstImage)
        }
    }


    fun showStoreTypes(list: List<EnterDicBean.StoreTypeBean>) {
        // Each emission replaces the adapter, so the tag layout is rebuilt from the new list.
        storeTypeAdapter = StoreTypeAdapter(list, this)
        binding?.tagLayout?.adapter = storeTypeAdapter
    }

    /**
     * Builds one checkbox per store type and gives the tag layout single-choice behaviour through
     * the fragment's shared checkBox field.
     */
    class StoreTypeAdapter(
        list: List<EnterDicBean.StoreTypeBean>,
        val fragment: StoreEnterFragment
    ) :
        BaseListAdapter<EnterDicBean.StoreTypeBean>(list) {
        val types = list

        override
        fun createItemView(position: Int): View {
            val itemView = LayoutInflater.from(fragment.activity)
                .inflate(R.layout.fragment_store_enter_step1, null)
            val typeBox = itemView.findViewById<CheckBox>(R.id.checkbox)
            typeBox.text = types[position].value
            // The type id rides on the view tag and is read back as a String on click.
            typeBox.tag = types[position].id
            typeBox.setOnClickListener {
                // Clicking A and then B unchecks A, checks and selects B, and sets mStoreTypeId to
                // B's id; the first click has no previous box to clear.
                if (fragment.checkBox != null) {
                    fragment.checkBox?.isChecked = false
                }
                fragment.checkBox?.isSelected = false
                typeBox.isChecked = true
                typeBox.isSelected = true
                fragment.mStoreTypeId = typeBox.tag as String
                fragment.checkBox = typeBox
            }

            return itemView
        }
    }

    fun showStorePicker(list: List<EnterDicBean.StoreListBean>) {
        val array = arrayOfNulls<String>(list.size)
        var i = 0
        for (storeBean in list) {
            array[i] = storeBean.value
            i++
        }
        mStoreDialog =
            XPopup.Builder(activity)
                .asBottomList("请选择公司", array as Array<String>) { position, text ->
                    onStoreSelected(list, position, text)
                }
    }


    /**
     * Each view gets a debounced listener: the role text opens the role picker, the second text
     * opens the store picker, the third text submits, and the three images start picking with
     * their request codes.
     */
    fun bindClickListeners() {
        binding?.firstText?.setDebouncedClickListener(
            View.OnClickListener { onRoleClicked(it) }
        )
        binding?.secondText?.setDebouncedClickListener(
            View.OnClickListener { onStoreClicked(it) }
        )
        binding?.thirdText?.setDebouncedClickListener(
            View.OnClickListener { onSubmitClicked(it) })
        binding?.avatarImage?.setDebouncedClickListener(
            View.OnClickListener { onBusinessImageClicked(it) }
        )
        binding?.secondImage?.setDebouncedClickListener(
            View.OnClickListener { onIdCardFrontClicked(it) }
        )
        binding?.firstImage?.setDebouncedClickListener(
            View.OnClickListener { onIdCardBackClicked(it) }
        )

    }


    private fun onIdCardBackClicked(view: View) {
        // The back side is accepted only after a front side has been recognised, because the back
        // result is merged into the front result.
        if (mOcrIDBaseResponse == null) {
            ToastUtils.showShort("请先上传正确的身份证正面")
        } else {
            // Request codes 88, 100 and 101 come back inside UpImageBean, and showUploadedImage
            // uses them to choose the target view.
            selectPic(101)
        }
    }

    private fun onIdCardFrontClicked(view: View) {
        selectPic(100)
    }

    private fun onBusinessImageClicked(view: View) {
        selectPic(88)
    }

    private fun onSubmitClicked(view: View) {
        if (mEntity == 0) {
            // Company branch: the name comes from the editable inputEdit field, not from OCR,
            // while the other licence and ID values come from the held responses.
            val companyAuthBean = CompanyEnterBean(
                mOcrBaseResponse?.address,
                mOcrBaseResponse?.reg_num,
                binding?.inputEdit?.text?.toString(),
                mOcrBaseResponse?.url,
                mOcrIDBaseResponse?.start_date,
                mOcrIDBaseResponse?.end_date,
                mOcrIDBaseResponse?.num,
                mOcrBaseResponse?.establish_date,
                mOcrBaseResponse?.valid_period,
                "",
                mOcrIDBaseResponse?.backUrl,
                mOcrIDBaseResponse?.faceUrl,
                binding?.secondInput?.text?.toString(),
                mRoleId,
                mOcrBaseResponse?.name,
                mStoreTypeId
            )
            viewModel.submitStore(companyAuthBean, isEdit)
        } else {
            // Copies the edited name into the held ID result before building the bean; if no ID
            // result is held, the safe call skips this and the name is null.
            mOcrIDBaseResponse?.name = binding?.secondInput?.text?.toString()
            val companyAuthBean = CompanyEnterBean(
                mOcrIDBaseResponse?.start_date,
                mOcrIDBaseResponse?.end_date,
                mOcrIDBaseResponse?.num,
                "",
                mOcrIDBaseResponse?.backUrl,
                mOcrIDBaseResponse?.faceUrl,
                mOcrIDBaseResponse?.name,
                mRoleId,
                mStoreId
            )
            // Store-user branch sends only the ID data together with the chosen role and store
            // ids.
            viewModel.submitStoreUser(companyAuthBean, isEdit)
        }
    }

    private fun onStoreClicked(view: View) {
        mStoreDialog?.show()
    }

    private fun onRoleClicked(view: View) {
        mRoleDialog?.show()
    }

    fun observeViewModel() {
        // Each collector runs in its own coroutine on the fragment's lifecycleScope and is
        // suspended while the lifecycle is below CREATED.
        lifecycleScope.launchWhenCreated {
            viewModel.upImageFlow.collect { upImageBean ->
                showUploadedImage(upImageBean)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.licenseFlow.collect { responseOCR ->
                mOcrBaseResponse = responseOCR
                fillCompanyName(responseOCR)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.idFrontFlow.collect { responseOCR ->
                mOcrIDBaseResponse = responseOCR
                fillIdCardInfo(responseOCR)
            }
        }
        lifecycleScope.launchWhenCreated {
            // Merges the back-side dates and URL into the existing front result instead of
            // replacing it; if no front result is held, these values are dropped.
            viewModel.idBackFlow.collect { responseOCR ->
                mOcrIDBaseResponse?.start_date = responseOCR.start_date
                mOcrIDBaseResponse?.end_date = responseOCR.end_date
                mOcrIDBaseResponse?.backUrl = responseOCR.backUrl
                onIdCardBackLoaded(responseOCR)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.storeTypeFlow.collect { storeTypes ->
                showStoreTypes(storeTypes)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.storeRoleFlow.collect { roles ->
                showRolePicker(roles)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.storeListFlow.collect { stores ->
                showStorePicker(stores)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.resultCodeFlow.collect { resultCode ->
                // 结果码为 1 时进入入驻审核页并关闭当前页
                if (resultCode == 1) {
                    ARouter.getInstance().build("/enter/enter_check_activity").navigation()
                    activity?.finish()
                }
            }
        }
    }

    /**
     * 处理选图结果并上传图片
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first picked item is used, and a cancelled pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            val path: String
            // On Android Q and later the Q path is used; below that the compressed path wins when
            // present, so an empty compressPath falls back to the original path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = selectList[0].androidQToPath
            } else {
                path = if (TextUtils.isEmpty(selectList[0].compressPath)) {
                    selectList[0].path
                } else {
                    selectList[0].compressPath
                }
            }
            // Picking a new front clears the old ID result, so the back cannot be picked until the
            // new front's OCR arrives.
            if (requestCode == 100) {
                mOcrIDBaseResponse = null
            }
            viewModel.uploadImage(path, requestCode)
        }
    }

    private fun onRoleSelected(
        list: List<EnterDicBean.StoreRoleBean>,
        position: Int,
        text: String?
    ) {
        // Safe to index because the popup labels were built in the same order as this list.
        mRoleId = list[position].id
        binding?.firstText?.text = text
    }

    private fun onStoreSelected(
        list: List<EnterDicBean.StoreListBean>,
        position: Int,
        text: String?
    ) {
        mStoreId = list[position].id
        binding?.secondText?.text = text
    }

    fun showUploadedImage(upImageBean: UpImageBean) {
        // Any request code other than 88, 100 or 101 is ignored.
        when (upImageBean.requestCode) {
            88 -> ImageLoader.loadImage(upImageBean.path, binding?.avatarImage)
            100 -> ImageLoader.loadImage(upImageBean.path, binding?.secondImage)
            101 -> ImageLoader.loadImage(upImageBean.path, binding?.firstImage)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, since the fragment system adds the returned root itself.
        binding = AutoFlowFormBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLoading(viewModel)
        // The edit flag defaults to false when arguments or the key are missing and is passed
        // unchanged to both submit calls.
        isEdit = arguments?.getBoolean("isEdit", false) ?: false
        if (arguments?.getSerializable("data") != null) {
            mStoreUserInfoBean = arguments?.getSerializable("data") as StoreUserInfoBean?
        }
        // Prefill runs before the collectors start, so later OCR emissions overwrite the prefilled
        // values.
        fillUserInfo()
        bindClickListeners()
        observeViewModel()
        // Dictionary loading is requested only after the collectors are launched.
        viewModel.loadDict()
    }

}
