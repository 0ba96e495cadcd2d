/*
 * Shows the signed-in user's profile card and sends taps on its parts to other screens.
 * updateLoginState runs on view creation, on every resume and whenever the fragment is shown
 * again. With no stored token it shows the login label and the default avatar. Otherwise it
 * fetches the user, and onUserInfoLoaded stores the result in userInfo and fills the card. The
 * avatar and arrow_view handlers read userInfo later and do nothing or show a toast while it is
 * still null.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.R
import com.torrivia.entity.user.UserInfoBean
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import com.torrivia.ui.examine.ExamineActivity
import com.torrivia.ui.login.LoginActivity
import com.torrivia.ui.my.MyCustomersActivity
import com.torrivia.ui.my.SettingActivity
import com.torrivia.ui.my.SystemMsgActivity
import com.torrivia.ui.order.OrderActivity
import com.torrivia.ui.sotre.StoreDetailActivity
import app.click.ViewClicks
import app.databinding.ItemCardBinding2
import app.enter.ImagePickerFragment
import app.enter.StoreEntryHelper
import app.util.MmkvHelper
import app.util.StatusBarUtils
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp

class HomeFragment : ImagePickerFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through safe calls
     * so late callbacks change nothing.
     */
    private var binding: ItemCardBinding2? = null
    /**
     * Null until the first user request succeeds, then replaced by each later successful load.
     */
    private var userInfo: UserInfoBean? = null

    /**
     * Ignores taps before the user info has loaded, since isOwner must be passed along to the
     * route.
     */
    private fun onAvatarClick(v: View) {
        if (userInfo != null) {
            ARouter.getInstance().build("/my/edit_user_info_activity")
                .withBoolean("isOwner", userInfo!!.isOwner)
                .navigation()
        }
    }

    private fun onClueCarClick(v: View) {
        ARouter.getInstance().build("/clue/my_clue_car_activity").navigation()
    }

    class UserInfoParser : ResponseParser<UserInfoBean>()

    private fun onUserInfoLoaded(data: UserInfoBean) {
        userInfo = data
        showUserInfo(data)
    }

    private fun showError(error: Throwable) {
        error.show()
    }

    /**
     * Called once per created view from onViewCreated, after the binding exists; earlier, every
     * safe call would skip its view.
     */
    private fun setupListeners() {
        binding?.iconView?.let {
            ViewClicks.setDebouncedClickListener(it, {v -> onAvatarClick(v)}, true)
        }
        binding?.nameView?.let {
            ViewClicks.setDebouncedClickListener(it, {v -> onClueCarClick(v)}, true)
        }
        bindClick(binding?.labelView)
        bindClick(binding?.footerLayout)
        bindClick(binding?.bottomLayout)
        bindClick(binding?.headerLayout)
        bindClick(binding?.badgeView)
        bindClick(binding?.arrowView)
        bindClick(binding?.subtitleView)
    }

    /**
     * Markers appear only for counts above zero, e.g. messageCount 2 shows the separator while
     * auditCount 0 hides the divider.
     */
    private fun showUserInfo(userInfo: UserInfoBean) {
        binding?.countView?.text = userInfo.nickname
        binding?.titleView?.text = userInfo.businessName

        binding?.avatarView?.let { imageView ->
            val imagePath: String? = userInfo.avatarImagePath
            // Coil loads the path into the avatar and shows the placeholder while loading.
            imageView.load(imagePath) {
                placeholder(R.mipmap.icon_default_avatar)
            }
        }

        if (userInfo.auditCount > 0) {
            binding?.divider?.visibility = View.VISIBLE
        } else {
            binding?.divider?.visibility = View.GONE
        }

        if (userInfo.messageCount > 0) {
            binding?.separator?.visibility = View.VISIBLE
        } else {
            binding?.separator?.visibility = View.GONE
        }
    }


    /**
     * Without a token every tap goes to login. With a token, taps act only when userState is 1,
     * except subtitle_view, which opens settings in any state; other states get the store status
     * dialog instead, e.g. userState 2 with badge_view shows the dialog, not the message screen.
     */
    override fun onClick(v: View?) {
        if (TextUtils.isEmpty(MmkvHelper.instance.userToken)) {
            startActivity(Intent(requireAppContext(), LoginActivity::class.java))
        } else {

            if (MmkvHelper.instance.userState==1 || v?.id == R.id.subtitle_view) {
                when (v?.id) {
                    R.id.badge_view -> {
                        startActivity(Intent(requireAppContext(), SystemMsgActivity::class.java))
                    }
                    R.id.subtitle_view -> {
                        startActivity(Intent(requireAppContext(), SettingActivity::class.java))
                    }
                    R.id.order_layout -> {
                        startActivity(Intent(requireAppContext(), OrderActivity::class.java))
                    }
                    R.id.arrow_view -> {
                        // Comparing with true also covers a null userInfo, so taps before loading
                        // show the toast.
                        if (userInfo?.isOwner == true) {
                            startActivity(
                                Intent(
                                    requireAppContext(),
                                    ExamineActivity::class.java
                                )
                            )
                        } else {
                            ToastUtils.showShort("你不是店长")
                        }
                    }
                    R.id.header_layout -> {
                        val intent = Intent(requireAppContext(), StoreDetailActivity::class.java)
                        intent.putExtra("storeId", "")
                        startActivity(intent)
                    }
                    R.id.footer_layout -> {
                        startActivity(Intent(requireAppContext(), MyCustomersActivity::class.java))
                    }
                }
            }else{
                StoreEntryHelper.instance.showStoreStatusDialog(
                    requireAppContext(),
                    MmkvHelper.instance.userState
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemCardBinding2.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view be released; callbacks arriving afterwards then
        // skip their updates.
        binding = null
    }

    /**
     * Showing or hiding a fragment does not trigger onResume, so the status bar and login state
     * are refreshed here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtils.applyStatusBar(activity)
            updateLoginState()
        }
    }

    /**
     * Refreshing on every resume keeps the card in step with a token that may have changed while
     * another screen was open.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtils.applyStatusBar(activity)
        updateLoginState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        updateLoginState()
    }

    /**
     * Each call with a token issues a new user request, and the first appearance calls this from
     * both onViewCreated and onResume.
     */
    private fun updateLoginState() {
        if (TextUtils.isEmpty(
                MmkvHelper.instance.userToken
            )
        ) {
            binding?.labelView?.visibility = View.VISIBLE
            binding?.leftLayout?.visibility = View.GONE
            binding?.avatarView?.setImageResource(R.mipmap.icon_default_avatar)
        } else {
            binding?.labelView?.visibility = View.GONE
            binding?.leftLayout?.visibility = View.VISIBLE

            val request = RxHttp.get("/api/customer/v1/user")

            // Bind the request to this fragment's lifecycle before subscribing
            request.asParser(UserInfoParser()).life(this)
                .subscribe({ data -> onUserInfoLoaded(data) }, { error -> showError(error) })
        }
    }

}
