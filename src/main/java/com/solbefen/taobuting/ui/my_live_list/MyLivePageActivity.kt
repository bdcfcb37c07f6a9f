/*
 * Hosts two MyLiveListFragment pages, created with types 0 and 1, in a ViewPager2 linked to a
 * TabLayout. initData styles the system bars, wires the back button and title, builds the fragment
 * list and then calls initViewPager. initViewPager sets the adapter before the TabLayoutMediator
 * is attached, and onDestroy detaches the mediator again.
 */
package com.solbefen.taobuting.ui.my_live_list

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutMyLivePagerBinding
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick

class MyLivePageActivity : XBaseActivity<LayoutMyLivePagerBinding>(
    R.layout.layout_my_live_pager
) {
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private lateinit var mediator: TabLayoutMediator
    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarColor(R.color.color_white)
            .navigationBarColor(R.color.color_white)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true).init()
        mBinding.titleBar.titleBarBack.singleClick {
            finish()
        }
        mBinding.titleBar.txtTitle.text =
            R.string.string_live_my_live_pager.getString(this)
        fragmentList.clear()
        fragmentList.add(MyLiveListFragment(0))
        fragmentList.add(MyLiveListFragment(1))
        this.initViewPager()
    }

    private fun initViewPager() {
        // The limit equals the page count, so both fragments stay created while swiping between
        // them.
        mBinding.viewPager2.offscreenPageLimit = fragmentList.size
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        // Titles are indexed by position, so their order must match fragmentList: the start label
        // belongs to type 0 and the end label to type 1.
        val tabTitles = arrayOf(
            R.string.string_live_my_live_pager_start.getString(this),
            R.string.string_live_my_live_pager_end.getString(this)
        )
        mediator = TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager2
        ) { tab, position ->
            tab.text = tabTitles[position]
        }
        // attach needs the ViewPager2 adapter already set, which the lines above do.
        mediator.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediator.detach()
    }
}
