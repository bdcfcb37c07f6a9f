/*
 * Builds a live-streaming home screen with four tabbed pages in a ViewPager2 under a title
 * indicator, plus floating buttons to apply as an anchor, start a live stream or search. initView
 * wires the indicator, the pager and the click handlers. initData then observes the liver state so
 * that exactly one floating button shows, or none for a marker account. Each onResume asks the
 * view model for that state again, so the buttons follow it whenever the screen returns. The pages
 * call back into setFloating, which slides the start button, but only when the latest state has
 * auditStatus "1".
 */
package com.solbefen.taobuting.ui.main_live

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.ctl.indicator.lib.commonnavigator.CommonNavigator
import com.ctl.indicator.lib.commonnavigator.abs.CommonNavigatorAdapter
import com.ctl.indicator.lib.commonnavigator.abs.IPagerIndicator
import com.ctl.indicator.lib.commonnavigator.abs.IPagerTitleView
import com.ctl.indicator.lib.commonnavigator.indicators.LinePagerIndicator
import com.ctl.indicator.lib.help.ViewPagerHelper
import com.ctl.indicator.lib.util.UIUtil
import com.gyf.immersionbar.ImmersionBar
import com.telrilor.library.commons.router.ARouterUtils
import com.telrilor.library.commons.service.TstServiceIProvider
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutMainLivePageBinding
import com.solbefen.taobuting.ui.common.AnimationUtil
import com.solbefen.taobuting.ui.common.MainLivePagerTitleView
import com.solbefen.taobuting.ui.live_launch.LiveLaunchPageViewActivity
import com.solbefen.taobuting.ui.live_search.LiveSearchPageActivity
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.constants.Const
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainLivePageFragment : XBaseFragment<LayoutMainLivePageBinding>(R.layout.layout_main_live_page) {

    /**
     * Lazy, so requireActivity runs only on first use in the indicator adapter, after the fragment
     * is attached. The four titles must stay in the same order as fragmentList, because the
     * indicator and the pager share one index.
     */
    private val mTitle by lazy {
        arrayOf(
            R.string.string_live_main_page_title_follow.getString(requireActivity()),
            R.string.string_live_main_page_title_broadcast.getString(requireActivity()),
            R.string.string_live_main_page_title_advance.getString(requireActivity()),
            R.string.string_live_main_page_title_play_back.getString(requireActivity())
        )
    }

    /**
     * Holds liverStateLiveData, which initData observes, onResume refreshes and setFloating reads
     * directly.
     */
    val viewModel: MainLiveViewModel = MainLiveViewModel()

    /**
     * The four page instances are created once with this fragment and then reused. Each gets a
     * callback to setFloating with a Boolean. The adapter hands out these same objects, so go2Top
     * calls from the title clicks reach the page that is on screen.
     */
    val fragmentList: ArrayList<Fragment> =
        arrayListOf(
            PageLiveFollowFragment { setFloating(it) },
            PageLiveBroadcastFragment { setFloating(it) },
            PageLiveAdvanceFragment { setFloating(it) },
            PageLivePlayBackFragment { setFloating(it) }
        )

    override fun initView() {
        initIndicator()

        mBinding.imgBack.singleClick {
            requireActivity().finish()
        }

        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragmentList.size

            // Returns the held instance rather than a new one, which keeps the references in
            // fragmentList valid for go2Top.
            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }

            // Ids name the list's own pages, so pages that the system restores are dropped for them.
            override fun getItemId(position: Int) = fragmentList[position].hashCode().toLong()

            // Must accept exactly the ids getItemId produces, otherwise the adapter treats a held
            // page as removed.
            override fun containsItem(itemId: Long) = fragmentList.any { it.hashCode().toLong() == itemId }
        }

        // With the limit equal to the page count (4), every page stays created, so none is torn
        // down while swiping.
        mBinding.viewPager2.offscreenPageLimit = fragmentList.size

        // 设置默认显示的Fragment
        mBinding.viewPager2.setCurrentItem(1, false)

        // 申请成为直播者
        mBinding.imgLiveSignUp.singleClick {
            // Looks up the provider by its route path and lets it open the anchor application flow
            // with this context.
            ARouterUtils.getService(
                "/share/TstServiceImpl",
                TstServiceIProvider::class.java
            ).toAnchorApply(mContext)
        }

        // 发起直播
        mBinding.imgLiveStart.singleClick {
            startActivity(Intent(requireContext(), LiveLaunchPageViewActivity::class.java))
        }

        // 搜索
        mBinding.llSearch.singleClick {
            startActivity(Intent(requireContext(), LiveSearchPageActivity::class.java))
        }
    }

    /**
     * When the account is a marker account, it hides both buttons and returns before any
     * animation. Otherwise it animates the start button only if the current LiveData value is
     * non-null with auditStatus "1". When no state has arrived yet, nothing moves.
     */
    private fun setFloating(enableAlpha: Boolean) {
        if (Const.isMarkerAccount()) {
            mBinding.imgLiveSignUp.visibility = View.GONE
            mBinding.imgLiveStart.visibility = View.GONE
            return@setFloating
        }
        // Launched in lifecycleScope, so a pending delay is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch {
            if (enableAlpha) {
                // With enableAlpha true, the button waits 520 ms and then moves back into place
                // over 500 ms. With false, it moves right at once over 500 ms.
                delay(520)
            }
            viewModel.liverStateLiveData.value?.let {
                if (it.auditStatus == "1") {
                    if (enableAlpha) {
                        AnimationUtil.with()
                            .rightMoveToViewLocation(mBinding.imgLiveStart, 500)
                    } else {
                        AnimationUtil.with().moveToViewRight(mBinding.imgLiveStart, 500)
                    }
                }
            }
        }
    }

    override fun initData() {
        // A null state falls into the else branch just as any auditStatus other than "1" does. In
        // that case the anchor-apply GIF is loaded from assets and the sign-up button is shown
        // instead of the start button.
        viewModel.liverStateLiveData.observe(this) {
            if (Const.isMarkerAccount()) {
                mBinding.imgLiveSignUp.visibility = View.GONE
                mBinding.imgLiveStart.visibility = View.GONE
                return@observe
            }
            if (it != null && it.auditStatus == "1") {
                mBinding.imgLiveSignUp.visibility = View.GONE
                mBinding.imgLiveStart.visibility = View.VISIBLE
            } else {
                Glide.with(mContext).asGif().load("file:///android_asset/anchor_apply.gif")
                    .into(mBinding.imgLiveSignUp)
                mBinding.imgLiveSignUp.visibility = View.VISIBLE
                mBinding.imgLiveStart.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the tab strip from mTitle and binds it to the pager so that the selection and the
     * line indicator follow page changes.
     */
    private fun initIndicator() {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.skimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitle.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = MainLivePagerTitleView(context)
                commonPagerTitleView.text = mTitle[index]
                commonPagerTitleView.setNormalColor(R.color.color_A3A3AA.getColor(requireContext()))
                commonPagerTitleView.setSelectedColor(R.color.color_101012.getColor(requireContext()))
                commonPagerTitleView.setOnClickListener {
                    // Tapping the tab that is already selected scrolls that page to its top.
                    // Tapping any other tab only switches pages.
                    if (mBinding.viewPager2.currentItem == index) {
                        // Each page type exposes its own go2Top, so the instance is matched by
                        // class. A page of any other type would get no scroll.
                        when (fragmentList[index]) {
                            is PageLiveFollowFragment -> {
                                (fragmentList[index] as PageLiveFollowFragment).go2Top()
                            }
                            is PageLiveBroadcastFragment -> {
                                (fragmentList[index] as PageLiveBroadcastFragment).go2Top()
                            }
                            is PageLiveAdvanceFragment -> {
                                (fragmentList[index] as PageLiveAdvanceFragment).go2Top()
                            }
                            is PageLivePlayBackFragment -> {
                                (fragmentList[index] as PageLivePlayBackFragment).go2Top()
                            }
                        }
                    }
                    // Runs in both cases and uses a smooth scroll. For the current index, the page
                    // stays the same.
                    mBinding.viewPager2.setCurrentItem(index)
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setColors(R.color.color_101012.getColor(requireContext()))
                indicator.roundRadius = UIUtil.dip2px(context, 6.0).toFloat()
                return indicator
            }
        }
        mBinding.indicator.navigator = commonNavigator
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager2)
    }

    /**
     * Re-applies the status bar settings on every resume and requests the liver state again, which
     * drives the observer in initData.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).titleBarMarginTop(mBinding.llTitleBar).statusBarDarkFont(true)
            .navigationBarColor(R.color.color_white).autoDarkModeEnable(true).init()
        viewModel.requestLiverState()
    }
}
