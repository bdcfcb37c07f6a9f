/*
 * Shows a two-page screen where one page starts a live session and the other sets up a preview,
 * switched only through a tab strip. initData sets the system bars, builds the pager adapter over
 * a fixed fragment list, turns off swiping and then calls initIndicator. initIndicator builds the
 * tab titles and line indicator and binds them to the same ViewPager2. The pager and the strip
 * both take their page count from tabs, so the titles and the fragment list must keep the same
 * length and order.
 */
package com.solbefen.taobuting.ui.live_launch

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ctl.indicator.lib.commonnavigator.CommonNavigator
import com.ctl.indicator.lib.commonnavigator.abs.CommonNavigatorAdapter
import com.ctl.indicator.lib.commonnavigator.abs.IPagerIndicator
import com.ctl.indicator.lib.commonnavigator.abs.IPagerTitleView
import com.ctl.indicator.lib.commonnavigator.indicators.LinePagerIndicator
import com.ctl.indicator.lib.help.ViewPagerHelper
import com.ctl.indicator.lib.util.UIUtil
import com.gyf.immersionbar.ImmersionBar
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutLiveLaunchPageViewBinding
import com.solbefen.taobuting.ui.common.MainLivePagerTitleView
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString

class LiveLaunchPageViewActivity : XBaseActivity<LayoutLiveLaunchPageViewBinding>(R.layout.layout_live_launch_page_view) {

    /**
     * Lazy so the string resources are read once, after the activity has a context; index 0 is the
     * live page and 1 the preview, matching the fragment list below.
     */
    private val tabs: Array<String> by lazy {
        arrayOf(
            R.string.string_live_open_live.getString(this),
            R.string.string_live_open_preview.getString(this)
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()

        val list = arrayListOf<Fragment>(
                LiveLaunchNowFragment(),
                LiveLaunchPreviewFragment()
        )

        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {

            // The count comes from tabs, not from list, so adding a title without a fragment would
            // index past the end of list in createFragment.
            override fun getItemCount() = tabs.size

            override fun createFragment(position: Int) = list[position]
        }
        // With swiping off, pages change only through the title clicks set up in initIndicator.
        mBinding.viewPager2.isUserInputEnabled = false

        initIndicator()
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = true
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount() = tabs.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return MainLivePagerTitleView(context).apply {
                    text = tabs[index]
                    setNormalColor(R.color.color_99FFFFFF.getColor(this@LiveLaunchPageViewActivity))
                    setSelectedColor(R.color.color_white.getColor(this@LiveLaunchPageViewActivity))
                    setOnClickListener {
                        // This click is the only way to move between pages, because user swiping
                        // is disabled on the pager.
                        mBinding.viewPager2.currentItem = index
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    // The 3 dp offset is converted to pixels for the screen density.
                    yOffset = UIUtil.dip2px(context, 3.0)
                    setColors(R.color.color_white.getColor(this@LiveLaunchPageViewActivity))
                    roundRadius = UIUtil.dip2px(context, 6.0)
                }
            }
        }
        mBinding.indicator.navigator = commonNavigator
        // Binding keeps the selected title and the indicator in step with the pager's current
        // page.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager2)
    }

}
