/*
 * A store-entry form fragment that lets the user pick images, upload them through
 * StoreEnterViewModel, fill fields from the recognition results and submit the form. When an edit
 * bundle is passed, fillStoreInfo first copies the saved data into the same idCard and
 * businessCert objects that the upload flows later overwrite, so submission reads one source
 * either way. A picked image travels from onActivityResult to viewModel.uploadImage with its
 * request code (88, 100 or 101), and the flows collected in launchDataLoaders route each result
 * back into the views and those fields. The mode field chooses which submit call onSubmitClick
 * makes, while setMode only switches layout visibility.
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
import androidx.lifecycle.lifecycleScope
import app.adapter.BaseListAdapter
import app.click.clickDebounce
import app.databinding.AutoFlowFormBinding
import app.enter.ImagePickerFragment
import app.util.ImageLoader
import coil.Coil
import coil.request.ImageRequest
import com.alibaba.android.arouter.launcher.ARouter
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
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.BottomListPopupView
import kotlinx.coroutines.launch

class StoreInfoFragment : ImagePickerFragment() {
    /**
     * Business licence data, created from saved data in fillStoreInfo or replaced by each
     * licenseFlow emission; only the mode 0 submit path reads it.
     */
    private var businessCert: OcrBaseResponse<OcrBean>? = null

    private var binding: AutoFlowFormBinding? = null
    private val viewModel = StoreEnterViewModel()

    private var typeAdapter: BaseListAdapter<EnterDicBean.StoreTypeBean>? = null
    /**
     * Public so that StoreTypeAdapter can uncheck the previous box, which keeps the store-type
     * list single-select.
     */
    var selectedCheckBox: CheckBox? = null
    /**
     * Starts at 1, so onSubmitClick calls submitStoreUser unless this field is changed; setMode
     * takes its own parameter and does not write it.
     */
    private var mode = 1

    private var rolePopup: BottomListPopupView? = null
    private var roleId: String? = null

    private var storePopup: BottomListPopupView? = null
    /**
     * Set from the tapped checkbox tag, or from storeTypeName when editing, and sent as the store
     * type on the mode 0 submit.
     */
    private var storeTypeId: String? = null
    private var storeId: String? = null
    private var isEdit: Boolean = false
    private var storeUserInfo: StoreUserInfoBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AutoFlowFormBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLoading(viewModel)

        // Falls back to false when there are no arguments or no "isEdit" entry.
        isEdit = arguments?.getBoolean("isEdit",false)?:false
        if (arguments?.getSerializable("data")!=null){
            storeUserInfo = arguments?.getSerializable("data") as StoreUserInfoBean?
        }
        // Pre-fills from the bundle before listeners and collectors are set, so later OCR
        // emissions overwrite the saved values.
        fillStoreInfo()
        bindClickListeners()
        launchDataLoaders()
        setMode(1)

        // Called after the collectors are launched, so the role, store and type flows already have
        // collectors when the dictionary data arrives.
        viewModel.loadDict()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only the first selected item is used, and an empty result list would throw at index
            // 0.
            val selectList: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            // On API 29 and up the Android Q path is used; below that, the compressed path is used
            // unless it is empty, in which case the original path is used.
            val path = if (Build.VERSION.SDK_INT >= 29) {
                selectList[0].androidQToPath
            } else {
                if (TextUtils.isEmpty(selectList[0].compressPath)) {
                    selectList[0].path
                } else {
                    selectList[0].compressPath
                }
            }
            // Picking a new front side discards the previous ID card data
            if (requestCode == 100) {
                idCard = null
            }
            // The request code goes with the upload so that showUploadedImage can pick the target
            // view when the result comes back.
            viewModel.uploadImage(path, requestCode)
        }
    }

    /**
     * A null value means no valid ID front has been read yet, and the firstImage click handler
     * refuses to open the picker in that state.
     */
    private var idCard: OcrIDBaseResponse<OcrBean>? = null
    private fun fillStoreInfo() {
        // Without edit data nothing is pre-filled, and idCard and businessCert stay null until
        // uploads return.
        val data = storeUserInfo?:return
        // New empty responses are filled with the saved values so that a resubmit without new
        // uploads still sends them.
        idCard = OcrIDBaseResponse()
        businessCert = OcrBaseResponse()

        idCard?.start_date = data.corprateCertExpiry
        idCard?.end_date = data.corprateCertExpiryEnd
        idCard?.num = data.corprateCertNo
        idCard?.backUrl = data.idCard
        idCard?.faceUrl = data.idCardHead
        idCard?.name = data.realName
        storeId = data.storeId
        roleId = data.roleId.toString()
        businessCert?.establish_date = data.customerCertExpiry
        businessCert?.valid_period = data.customerCertExpiryEnd
        businessCert?.address = data.businessAddress
        businessCert?.reg_num = data.businessCertNo
        businessCert?.name = data.businessName
        businessCert?.url = data.businessUrl
        storeTypeId = data.storeTypeName

        binding?.secondInput?.setText(data.realName)
        // Disabled because the name comes from the ID record, not from typing.
        binding?.secondInput?.isEnabled = false
        binding?.inputEdit?.setText(data.businessName)
        binding?.secondText?.text = data.businessName
        binding?.firstText?.text = data.roleName

        ImageLoader.loadImage(data.idCardHead, binding?.secondImage)
        ImageLoader.loadImage(data.idCard, binding?.firstImage)
        // The avatar view shows the business licence URL, with the avatar drawable as a
        // placeholder while it loads.
        binding?.avatarImage?.let {
            val context = it.context
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(data.businessUrl)
                    .target(it)
                    .placeholder(R.drawable.avatar)
                    .build()
            )
        }
    }

    private fun showRoleDialog(data: List<EnterDicBean.StoreRoleBean>) {
        // Labels are copied in list order, so the popup position indexes straight back into data
        // to get the id.
        val values = arrayOfNulls<String>(data.size)
        var index = 0
        for (item in data) {
            values[index] = item.value
            index++
        }
        // Built here but shown only from the firstText click, which does nothing until
        // storeRoleFlow has emitted and rolePopup is set.
        rolePopup = XPopup.Builder(activity)
            .asBottomList("请选择入驻角色", values) {
                    position, text ->
                roleId = data[position].id
                binding?.firstText?.text = text
            }

    }

    private fun showStoreTypeList(data: List<EnterDicBean.StoreTypeBean>) {
        // A new adapter is built for each emission, and it writes the chosen type back through
        // this fragment.
        typeAdapter = StoreTypeAdapter(data, this)
        binding?.tagLayout?.adapter = typeAdapter

    }

    private fun showStoreDialog(data: List<EnterDicBean.StoreListBean>) {
        val values = arrayOfNulls<String>(data.size)
        var index = 0
        for (item in data) {
            values[index] = item.value
            index++
        }
        // Picking an entry stores its id in storeId, which only the submitStoreUser path sends.
        storePopup = XPopup.Builder(activity)
            .asBottomList("请选择公司", values) {
                    position, text ->
                storeId = data[position].id
                binding?.secondText?.text = text
            }
    }

    private fun bindClickListeners() {
        binding?.firstText?.clickDebounce {
            rolePopup?.show()
        }
        binding?.secondText?.clickDebounce {
            storePopup?.show()
        }
        binding?.thirdText?.clickDebounce {
            onSubmitClick()
        }
        binding?.avatarImage?.clickDebounce {
            selectPic(88)
        }
        binding?.secondImage?.clickDebounce {
            selectPic(100)
        }
        binding?.firstImage?.clickDebounce {
            // The back side (101) needs an existing idCard, because idBackFlow merges its dates
            // and URL into that object rather than creating one.
            if (idCard == null) {
                ToastUtils.showShort("请先上传正确的身份证正面")
                return@clickDebounce
            }
            selectPic(101)
        }
    }

    private fun launchDataLoaders() {
        // Each collect suspends for as long as its flow runs, so every flow gets its own coroutine
        // tied to the fragment lifecycle.
        lifecycleScope.launch { viewModel.upImageFlow.collect { showUploadedImage(it) } }
        lifecycleScope.launch {
            viewModel.licenseFlow.collect { data ->
                businessCert = data
                fillBusinessCertFields(data)
            }
        }
        lifecycleScope.launch {
            viewModel.idFrontFlow.collect { data ->
                idCard = data
                fillIdCardFields(data)
            }
        }
        lifecycleScope.launch {
            viewModel.idBackFlow.collect { data ->
                this@StoreInfoFragment.idCard?.start_date = data.start_date
                this@StoreInfoFragment.idCard?.end_date = data.end_date
                this@StoreInfoFragment.idCard?.backUrl = data.backUrl
                onIdInfoUpdated(data)
            }
        }

        lifecycleScope.launch {
            viewModel.storeTypeFlow.collect { showStoreTypeList(it) }
        }
        lifecycleScope.launch {
            viewModel.storeRoleFlow.collect { showRoleDialog(it) }
        }
        lifecycleScope.launch {
            viewModel.storeListFlow.collect { showStoreDialog(it) }
        }
        lifecycleScope.launch {
            viewModel.resultCodeFlow.collect {
                // Only result code 1 leads to the check screen and closes the host activity, and
                // other codes are ignored here.
                if (it == 1) {
                    ARouter.getInstance().build("/enter/enter_check_activity").navigation()
                    activity?.finish()
                }
            }
        }
    }

    private fun showUploadedImage(bean: UpImageBean) {
        val path = bean.path
        // The code picks the view: 88 avatar, 100 front (secondImage), 101 back (firstImage); any
        // other code shows nothing.
        when (bean.requestCode) {
            88 -> ImageLoader.loadImage(path, binding?.avatarImage)
            100 -> ImageLoader.loadImage(path, binding?.secondImage)
            101 -> ImageLoader.loadImage(path, binding?.firstImage)
        }
    }

    private fun onSubmitClick() {
        if (mode == 0) {
            // Mode 0 sends business licence fields, the typed business name and the ID fields
            // together with storeTypeId.
            viewModel.submitStore(
                CompanyEnterBean(
                    businessCert?.address,
                    businessCert?.reg_num,
                    binding?.inputEdit?.text?.toString(),
                    businessCert?.url,
                    idCard?.start_date,
                    idCard?.end_date,
                    idCard?.num,
                    businessCert?.establish_date,
                    businessCert?.valid_period,
                    "",
                    idCard?.backUrl,
                    idCard?.faceUrl,
                    binding?.secondInput?.text?.toString(),
                    roleId,
                    businessCert?.name,
                    storeTypeId
                ),isEdit
            )
        } else {
            // Every other mode sends only the ID fields, the typed name, roleId and storeId.
            viewModel.submitStoreUser(
                CompanyEnterBean(
                    idCard?.start_date,
                    idCard?.end_date,
                    idCard?.num,
                    "",
                    idCard?.backUrl,
                    idCard?.faceUrl,
                    binding?.secondInput?.text?.toString(),
                    roleId,
                    storeId,
                ),isEdit
            )
        }
    }

    private fun fillBusinessCertFields(response: OcrBaseResponse<OcrBean>) {
        // Once the licence has been read, the business name is locked to the recognised value.
        binding?.inputEdit?.isEnabled = false
        binding?.inputEdit?.setText(response.name)
    }

    private fun fillIdCardFields(response: OcrIDBaseResponse<OcrBean>) {
        binding?.secondInput?.isEnabled = false
        binding?.secondInput?.setText(response.name)
        // After the front is read, the back-side image view shows the success drawable in place of
        // a preview.
        binding?.firstImage?.let {
            val context = it.context
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(R.drawable.person_load_success)
                    .target(it)
                    .build()
            )
        }
    }

    private fun onIdInfoUpdated(response: OcrIDBaseResponse<OcrBean>) {

    }

    /**
     * Changes visibility only: 0 shows the second, third and header layouts and hides the first, 1
     * does the reverse, and any other value leaves them as they are.
     */
    private fun setMode(mode: Int) {
        when (mode) {
            0 -> {
                binding?.secondLayout?.visibility = View.VISIBLE
                binding?.firstLayout?.visibility = View.GONE
                binding?.thirdLayout?.visibility = View.VISIBLE
                binding?.headerLayout?.visibility = View.VISIBLE
            }

            1 -> {
                binding?.secondLayout?.visibility = View.GONE
                binding?.firstLayout?.visibility = View.VISIBLE
                binding?.thirdLayout?.visibility = View.GONE
                binding?.headerLayout?.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * Builds one checkbox per store type, with the label from value and the id kept in the tag.
     */
    class StoreTypeAdapter(
        private val items: List<EnterDicBean.StoreTypeBean>,
        private val fragment: StoreInfoFragment
    ) :
        BaseListAdapter<EnterDicBean.StoreTypeBean>(items) {
        override fun createItemView(position: Int): View {
            // Inflated with a null parent, so the layout gets no parent layout params at inflation
            // time.
            val itemView: View = LayoutInflater.from(fragment.activity).inflate(
                R.layout.check_box_item, null
            )
            val checkBox = itemView.findViewById<CheckBox>(R.id.checkbox)
            checkBox.text = items[position].value
            checkBox.tag = items[position].id
            // Unchecks the previously selected box, checks this one and records its id, so at most
            // one type stays checked.
            checkBox.setOnClickListener {
                fragment.selectedCheckBox?.isChecked = false
                fragment.selectedCheckBox?.isSelected = false
                checkBox.isChecked = true
                checkBox.isSelected = true
                // Reads the id stored in the tag above, so the tag must stay a String for this
                // cast.
                fragment.storeTypeId = checkBox.tag as String
                fragment.selectedCheckBox = checkBox
            }

            return itemView
        }
    }
}
