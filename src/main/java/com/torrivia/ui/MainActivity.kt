/*
 * Hosts four bottom-navigation tabs in one container, creating each tab fragment on first use and
 * switching between them with hide and show, so each fragment is added only once. Taps go from the
 * bottom nav listener into onBottomNavItemSelected. That method tracks the visible fragment in
 * currentFragment and the last accepted tab in selectedMenuItemId. The profile tab is gated:
 * without a token it opens login, and with a user state other than 1 it shows the store status
 * dialog; in both cases the bar returns to the previous tab after 500 ms. Login and logout events
 * arriving over EventBus start or end the IM session, and a user sig is fetched from the server
 * before TUILogin.login is called.
 */
package com.torrivia.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import app.click.ViewClicks
import app.config.CarSelectResult
import app.databinding.BottomNavBinding
import app.enter.StoreEntryHelper
import app.clue.carfind.CarFindFragment
import app.home.HomeFragment
import app.clue.market.MarketTabFragment
import app.car.adapter.StoreHomeFragment
import app.util.MmkvHelper
import app.util.StatusBarUtils
import app.core.util.timer.DelayTimer
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.torrivia.R
import com.torrivia.net.ResponseParser
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuicore.TUILogin
import dagger.hilt.android.AndroidEntryPoint
import com.blankj.utilcode.util.ActivityUtils
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/ui/main_activity")
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), View.OnClickListener {
    /**
     * A new transaction is started on every tab selection and committed in the same call, so no
     * transaction carries over between selections.
     */
    private var fragmentTransaction: FragmentTransaction? = null
    /**
     * The fragment now visible in R.id.viewpage. It is null until the first selection, which
     * onCreate triggers by setting the default item.
     */
    private var currentFragment: Fragment? = null
    private var contactFragment: StoreHomeFragment? = null
    private var profileFragment: MarketTabFragment? = null
    private var listFragment: CarFindFragment? = null
    private var homeFragment: HomeFragment? = null

    private lateinit var binding: BottomNavBinding
    private var lastBackPressTime: Long = 0
    /**
     * The last tab that was accepted. The profile branch uses it to put the bar back on the
     * earlier tab when it refuses the switch. Its default matches the item that onCreate selects.
     */
    private var selectedMenuItemId: Int = R.id.navigation_contact

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this)
        binding = BottomNavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // while the activity exists.
        EventBus.getDefault().register(this)
        initReleaseButton()
        // The listener must be installed before selectedItemId is set below. Setting it then runs
        // onBottomNavItemSelected, which adds the store fragment as the first page.
        initBottomNav()

        // 设置默认选中店铺页
        binding.bottomNav.selectedItemId = R.id.navigation_contact

        // 检查登录状态
        if (!TextUtils.isEmpty(MmkvHelper.getInstance().userId) && !TextUtils.isEmpty(MmkvHelper.getInstance().userToken)) {
            // IM login starts only when both a user id and a token are stored. Otherwise it waits
            // for the login_success event.
            requestUserSig()
        }

        initBugly()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CarSelectResult) {
        kotlin.run {
            // Messages are matched by exact string, and any other message is ignored.
            if ("com.login_success" == event.message) {
                requestUserSig()
            }
            if ("com.logout_success" == event.message) {
                logoutIm()
            }
        }
    }

    private fun initBugly() {
        Beta.upgradeDialogLayoutId = R.layout.dialog_bugly_update
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }

    // 底部导航切换时显示对应的 Fragment
    private fun onBottomNavItemSelected(item: MenuItem): Boolean {
        fragmentTransaction = supportFragmentManager.beginTransaction()
        when (item.itemId) {
            R.id.navigation_home -> {
                // 选择 tab_1
                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                }
                // The outgoing fragment is hidden before currentFragment is replaced. On the very
                // first selection there is none.
                if (currentFragment != null) {
                    // If the outgoing fragment is not hidden first, it would stay visible under
                    // the new one, because fragments are never removed.
                    fragmentTransaction?.hide(currentFragment!!)
                }
                currentFragment = homeFragment
                // A fragment is added to viewpage only the first time. Later
                // selections of the same tab show it instead.
                if (currentFragment!!.isAdded) {
                    fragmentTransaction?.show(
                        currentFragment!!
                    )
                } else {
                    fragmentTransaction?.add(
                        R.id.viewpage,
                        currentFragment!!
                    )
                }
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // has been saved. The cost is that this change is not restored if the activity is
                // recreated.
                fragmentTransaction?.commitAllowingStateLoss()
                selectedMenuItemId = R.id.navigation_home
            }

            R.id.navigation_list -> {
                // 选择 tab_2
                if (listFragment == null) {
                    listFragment = CarFindFragment()
                }
                if (currentFragment != null) {
                    fragmentTransaction?.hide(currentFragment!!)
                }
                currentFragment = listFragment
                if (currentFragment!!.isAdded) {
                    fragmentTransaction?.show(
                        currentFragment!!
                    )
                } else {
                    fragmentTransaction?.add(
                        R.id.viewpage,
                        currentFragment!!
                    )
                }
                fragmentTransaction?.commitAllowingStateLoss()
                selectedMenuItemId = R.id.navigation_list
            }

            R.id.navigation_contact -> {
                // 选择 tab_3
                if (contactFragment == null) {
                    contactFragment = StoreHomeFragment()
                }
                if (currentFragment != null) {
                    fragmentTransaction?.hide(currentFragment!!)
                }
                currentFragment = contactFragment
                if (currentFragment!!.isAdded) {
                    fragmentTransaction?.show(
                        currentFragment!!
                    )
                } else {
                    fragmentTransaction?.add(
                        R.id.viewpage,
                        currentFragment!!
                    )
                }
                fragmentTransaction?.commitAllowingStateLoss()
                selectedMenuItemId = R.id.navigation_contact
            }

            R.id.navigation_profile -> {
                // 选择 tab_4
                if (TextUtils.isEmpty(MmkvHelper.getInstance().userToken)) {
                    // 使用 DelayTimer 延迟 500ms 后恢复之前选中的 Tab
                    DelayTimer.getInstance().delay(500L).subscribe { 
                        // This runs after the listener has returned true, so the tap shows profile
                        // briefly. Setting the item then re-enters this method with the earlier
                        // tab, which hides and re-shows the same fragment, so the page never
                        // changes.
                        binding.bottomNav.selectedItemId = selectedMenuItemId
                    }
                    // The login screen is opened while the current fragment stays shown. The early
                    // return skips the transaction begun above, and that transaction is never
                    // committed.
                    ARouter.getInstance().build("/login/login_activity").navigation()
                    return true
                } else {
                    // 检查用户入驻状态
                    if (MmkvHelper.getInstance().userState != 1) {
                        // 未入驻，显示状态提示
                        // 使用 DelayTimer 延迟 500ms 后恢复之前选中的 Tab
                        DelayTimer.getInstance().delay(500L).subscribe {
                            binding.bottomNav.selectedItemId = selectedMenuItemId
                        }
                        // The stored state value is passed so the dialog can reflect the specific
                        // entry status.
                        StoreEntryHelper.instance.showStoreStatusDialog(this@MainActivity, MmkvHelper.getInstance().userState)
                        // The profile fragment is created and shown only when userState equals 1.
                        return true
                    }
                    
                    // 已入驻，正常跳转
                    if (profileFragment == null) {
                        profileFragment = MarketTabFragment()
                    }
                    if (currentFragment != null) {
                        fragmentTransaction?.hide(currentFragment!!)
                    }
                    currentFragment = profileFragment
                    if (currentFragment!!.isAdded) {
                        fragmentTransaction?.show(
                            currentFragment!!
                        )
                    } else {
                        fragmentTransaction?.add(
                            R.id.viewpage,
                            currentFragment!!
                        )
                    }
                    fragmentTransaction?.commitAllowingStateLoss()
                }
            }
        }
        // Returning true makes the bar mark the tapped item as selected. The refused profile cases
        // rely on the delayed reset instead.
        return true
    }

    override fun onClick(v: View?) {

    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        //如果两次按键时间间隔大于2000毫秒，则不退出
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils.showShort("再按一次退出程序")
            // For example, a first press at t=10000 stores 10000 and shows the toast. A press at
            // 11500 is 1500 ms later, which is not more than 2000, so every activity is finished.
            // A press at 12500 instead would show the toast again and restart the window.
            lastBackPressTime = currentTime
        } else {
            // This finishes all activities in the task, not only this one.
            ActivityUtils.finishAllActivities()
        }
    }

    // <editor-fold defaultstate="collapsed" desc="bottom_navigation">
    private fun initReleaseButton() {
        // The release-source click is wired only when the binding exposes contentLayout, and
        // ViewClicks debounces repeated taps.
        binding.contentLayout?.let { layout ->
            ViewClicks.setDebouncedClickListener(layout, ::onReleaseSourceClick, true)
        }
    }

    private fun onReleaseSourceClick(view: View) {
        ARouter.getInstance().build("/clue/release_car_source_activity").navigation()
    }

    private fun initBottomNav() {
        // A null tint list leaves each icon in its own colors instead of tinting it by selection
        // state.
        binding.bottomNav.itemIconTintList = null
        binding.bottomNav.setOnNavigationItemSelectedListener { onBottomNavItemSelected(it) }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="im_login">

    private fun requestUserSig() {
        // The response is parsed into the sig string, and life(this) binds the request to this
        // activity's lifecycle. A failure is only logged, and there is no retry.
        RxHttp.get("/api/notify/imUser/getUserSig").asParser(object :
            ResponseParser<String>() {}).life(this@MainActivity).subscribe(
            { loginIm(it) },
            { onUserSigError(it) }
        )
    }


    private fun loginIm(userSig: String) {
        // Signs in with the stored user id and the sig that was just fetched. Success and failure
        // are only logged.
        TUILogin.login(
            MmkvHelper.getInstance().userId,
            userSig,
            object : V2TIMCallback {
                override fun onSuccess() {
                    LogUtils.d("=======腾讯IM登录成功========")
                }

                override fun onError(code: Int, desc: String) {
                    LogUtils.d("=======腾讯IM登录失败========code：$code" +
                            "desc：$desc")
                }
            })
    }

    private fun onUserSigError(e: Throwable) {
        LogUtils.e("=======获取IM签名失败========", e)
    }

    private fun logoutIm() {
        // The outcome is only logged, and local state is not changed here.
        TUILogin.logout(object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.d("=======腾讯IM退出========")
            }

            override fun onError(code: Int, desc: String) {
                LogUtils.d("=======腾讯IM退出失败========code：$code" +
                        "desc：$desc")
            }
        })
    }

    // </editor-fold>

}
