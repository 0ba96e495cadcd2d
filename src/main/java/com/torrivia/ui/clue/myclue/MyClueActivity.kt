/*
 * Shows two tabs over a ViewPager2, each page a FindCarListFragment created with a different
 * argument (1 and 2), with tab labels taken from titles. onCreate inflates the layout and wires
 * the title bar's back action. It then fills fragments before building the pager adapter, because
 * the adapter reads that list for its page count. Finally a TabLayoutMediator links the tabs to
 * the pages.
 */
package com.torrivia.ui.clue.myclue

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.torrivia.base.BaseAppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.clue.list.FindCarListFragment
import app.databinding.TabPagerTitleBinding2
import app.enter.ImagePickerFragment
import app.util.StatusBarUtils

@Route(path = "/clue/my_clue_car_activity")
class MyClueActivity : BaseAppCompatActivity() {
    /**
     * Tab labels indexed by page position; their order must match the order of fragments.
     */
    private val titles = arrayListOf("寻车", "报价")

    private var fragments = ArrayList<ImagePickerFragment>()
    private var binding: TabPagerTitleBinding2? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.init(this)
        binding = TabPagerTitleBinding2.inflate(layoutInflater)
        setContentView(binding?.root)
        initTitleBar()
        // Must run before initViewPager, otherwise getItemCount would report zero pages.
        addFragments()
        initViewPager()
    }


    private fun onBackClick(v: View?) {
        finish()
    }

    /**
     * The mediator calls this once per adapter item, so titles needs at least as many entries as
     * fragments.
     */
    private val bindTabTitle = TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
        tab.text = titles[position]
    }

    fun addFragments() {
        val findCarFragment = FindCarListFragment.newInstance(1)
        val offerFragment = FindCarListFragment.newInstance(2)
        fragments.add(findCarFragment)
        fragments.add(offerFragment)
    }

    private fun initTitleBar() {
        binding?.titleBar?.setOnLeftTextClickListener {
            onBackClick(it)
        }
    }

    private fun initViewPager() {
        binding?.viewPager?.adapter = object: FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return  fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the prebuilt instance at that position instead of creating a new
                // fragment.
                return fragments[position]
            }
        }
        // The mediator is built only when both the tab layout and the pager are present; attach
        // then creates one tab per page.
        val mediator = binding?.tabLayout?.let { tabLayout ->
            binding?.viewPager?.let { viewPager -> TabLayoutMediator(tabLayout, viewPager, bindTabTitle) }
        }
        mediator?.attach()
    }
}
