/*
 * Shows three order lists, built with statuses 1, 2 and 3, as swipeable pages under a tab bar.
 * onCreate wires the back button, creates the three fragments, fills the index-aligned title and
 * fragment lists, and only then installs the pager adapter. That order matters because the adapter
 * takes its page count from the fragment list and writes into it by index. Each time the adapter
 * asks for a page, it builds a fresh fragment and swaps it into both the list and the matching
 * named field, replacing the instance from initFragments.
 */
package com.torrivia.ui.order

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.TabPagerBinding
import app.enter.ImagePickerFragment
import app.order.list.OrderListFragment
import app.util.StatusBarUtils
import com.torrivia.base.BaseAppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator

class OrderActivity : BaseAppCompatActivity() {
    lateinit var binding: TabPagerBinding
    var pendingFragment: OrderListFragment? = null
    var completedFragment: OrderListFragment? = null
    var cancelledFragment: OrderListFragment? = null

    /**
     * Holds the pages in tab order. Entry i pairs with tabTitles[i], and its size is the pager's
     * page count.
     */
    var fragments: ArrayList<ImagePickerFragment> = arrayListOf()
    val tabTitles: ArrayList<String> = arrayListOf()

    /** 返回按钮点击事件 */
    fun onBackClick(view: View) {
        finish()
    }

    /** 添加标签和Fragment */
    fun addTabsAndFragments() {
        // Clearing first means a repeated call rebuilds the lists rather than doubling the tabs.
        tabTitles.clear()
        fragments.clear()

        tabTitles.add("已下单")
        tabTitles.add("已完成")
        tabTitles.add("已取消")

        // Only non-null fragments are added. If initFragments has not run, the list stays empty
        // and the pager shows no pages, even though three titles exist.
        pendingFragment?.let { fragments.add(it) }
        completedFragment?.let { fragments.add(it) }
        cancelledFragment?.let { fragments.add(it) }
    }

    /** 初始化Fragment实例 */
    fun initFragments() {
        pendingFragment = OrderListFragment.newInstance(1)
        completedFragment = OrderListFragment.newInstance(2)
        cancelledFragment = OrderListFragment.newInstance(3)
    }

    /** 设置返回按钮监听器 */
    fun setupBackButton() {
        binding.titleBar.setOnLeftTextClickListener { view -> onBackClick(view) }
    }

    /** 设置ViewPager和TabLayout */
    fun setupViewPager() {
        val pagerAdapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Builds a new instance for each position and keeps the held references in step.
                val fragment = OrderListFragment.newInstance(position + 1)
                // set only replaces an existing element, so the list must already hold an entry at
                // this position. Position 1, for example, becomes status 2 and replaces
                // completedFragment.
                fragments[position] = fragment
                when (position) {
                    0 -> pendingFragment = fragment
                    1 -> completedFragment = fragment
                    2 -> cancelledFragment = fragment
                }
                return fragment
            }

            override fun getItemCount(): Int {
                // Returns 3 after addTabsAndFragments has added the three fragments.
                return fragments.size
            }
        }
        binding.pager.adapter = pagerAdapter

        // Labels each tab with the title at the same position. The adapter must be set before
        // attach, which needs it to count tabs.
        TabLayoutMediator(
            binding.tabs, binding.pager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = tabTitles[position]
            }).attach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBar(this)

        // Fragments must exist before addTabsAndFragments, and the lists must be filled before
        // setupViewPager.
        setupBackButton()
        initFragments()
        addTabsAndFragments()
        setupViewPager()
    }
}
