/*
 * Hosts a two-tab pager of paid and unpaid customer lists, plus a title-bar action that opens
 * either a release screen or the login screen. onCreateView inflates the binding. onViewCreated
 * then wires the title bar, builds the CustomersPayFragment pages and attaches the pager through a
 * TabLayoutMediator, in that order, so the list is filled before the pager asks for items. Tab
 * titles match the fragment list by position. The status bar is reapplied whenever the fragment
 * resumes or becomes unhidden.
 */
package app.clue.market

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.customers.pay.CustomersPayFragment
import app.databinding.TabPagerTitleBinding
import app.enter.ImagePickerFragment
import app.util.MmkvHelper
import app.util.StatusBarUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 *描述：已支付/未支付 tab页
 */

@AndroidEntryPoint(ImagePickerFragment::class)
class MarketTabFragment : Hilt_MarketTabFragment() {
    /**
     * Null until onCreateView runs; getBinding throws if it is called before then.
     */
    private var binding: TabPagerTitleBinding? = null
    private var fragments = ArrayList<ImagePickerFragment>()

    private fun initView() {
        getBinding().titleBar.setOnRightTextClickListener { onReleaseClick(it) }
    }

    private fun onReleaseClick(view: View) {
        // Without a stored user token, the release action routes to login instead.
        if (TextUtils.isEmpty(MmkvHelper.getInstance().userToken)) {
            ARouter.getInstance().build("/login/login_activity").navigation()
        } else {
            ARouter.getInstance()
                .build("/clue/release_market_active_activity").navigation()
        }
    }

    /**
     * Position 0 gets create(1) and position 1 gets create(0), lining up with the titles 已支付 and
     * 未支付.
     */
    private fun initFragments() {
        fragments.add(
            CustomersPayFragment.create(1)
        )
        fragments.add(
            CustomersPayFragment.create(0)
        )
    }

    private fun initPager() {
        val pager = getBinding().viewPager
        pager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            // Returns the instance already held in fragments rather than building a new one.
            override fun createFragment(position: Int) = fragments[position]
            override fun getItemCount() = fragments.size
        }

        val tabLayout = getBinding().tabLayout
        TabLayoutMediator(tabLayout, pager) { tab, position -> bindTabTitle(tab, position) }.attach()
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }

    fun getBinding() = binding!!

    private val tabTitles: ArrayList<String> = arrayListOf("已支付", "未支付")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabPagerTitleBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initFragments()
        initPager()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtils.setStatusBar(activity)
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBar(activity)
    }
}
