/*
 * Builds a short-video home page whose ViewPager2 pages and tab strip come from the view model's
 * category list. Each category with a non-null code becomes one ShortVideoListFragment, and a null
 * category result falls back to a fixed six-entry list. The topic list is requested again on every
 * resume and shown in a RecyclerView, padded with a placeholder item when short. Each page reports
 * through a callback whether the floating add button should slide in or out.
 */
package com.solbefen.taobuting.ui.short_live

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ctl.indicator.lib.commonnavigator.CommonNavigator
import com.ctl.indicator.lib.commonnavigator.abs.CommonNavigatorAdapter
import com.ctl.indicator.lib.commonnavigator.abs.IPagerIndicator
import com.ctl.indicator.lib.commonnavigator.abs.IPagerTitleView
import com.ctl.indicator.lib.commonnavigator.indicators.LinePagerIndicator
import com.ctl.indicator.lib.help.ViewPagerHelper
import com.ctl.indicator.lib.util.UIUtil
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.solbefen.taobuting.bean.CommunityTopicItem
import com.solbefen.taobuting.bean.Re
import com.solbefen.taobuting.ui.common.AnimationUtil
import com.solbefen.taobuting.ui.common.ShortLivePagerTitleView
import com.solbefen.taobuting.ui.short_live.adapter.ShortTabTopicAdapter
import com.solbefen.taobuting.ui.short_live.issue.ShortVideoIssueActivity
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.constants.Const
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.dpToPx
import com.jalronex.library.extensions.getString as getResString
import com.jalronex.library.extensions.singleClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.solbefen.taobuting.databinding.LayoutMainShortLivePageBinding

class MainShortLivePageFragment : XBaseFragment<LayoutMainShortLivePageBinding>(
    R.layout.layout_main_short_live_page) {

    /**
     * Built directly with the fragment, so each fragment instance gets its own view model.
     */
    private val viewModel: ShortLiveViewModel = ShortLiveViewModel()
    private val mAdapterTopic: ShortTabTopicAdapter by lazy {
        ShortTabTopicAdapter(requireContext())
    }
    
    /**
     * Rebuilt by initFragmentView; an index here is both the pager position and the tab index,
     * because both come from the same filtered category list.
     */
    val fragmentList = ArrayList<ShortVideoListFragment>()

    override fun initView() {
        mBinding.recyclerViewTopic.adapter = mAdapterTopic
        // A null result means the category request gave nothing usable, so the built-in category
        // list is shown instead.
        viewModel.categoryListLiveData.observe(this) {
            if (it != null) {
                initFragmentView(it)
            } else {
                setPrefabricate()
            }
        }
        viewModel.topicListLiveData.observe(this){
            it?.let {
                // Lists of one to three topics get a placeholder entry with id "-100" appended in
                // place, e.g. two topics become three rows; empty lists and lists of four or more
                // are passed through unchanged.
                if(it.isNotEmpty() && it.size < 4){
                    (it as MutableList<CommunityTopicItem>).add(CommunityTopicItem("-100",
                        getResString(R.string.string_short_video_more_topic_opening, requireContext()),
                        getResString(R.string.string_coming_soon, requireContext()),
                        "", false, true, null, 0, ""))
                }
                mAdapterTopic.setDataLists(it)
            }
        }
        //添加渐变色
        mBinding.txtLive.paint.shader = LinearGradient(0f, 0f, mBinding.txtLive.textSize * mBinding.txtLive.text.length, 0f,
            Color.parseColor("#8D01F8"), Color.parseColor("#ED0ED6"), Shader.TileMode.CLAMP)
        // Redraws the text so the newly set gradient shader, which spans roughly text size times
        // character count in pixels, takes effect.
        mBinding.txtLive.invalidate()
        mBinding.llLive.singleClick { }
        //隐藏直播入口
        mBinding.llLive.visibility = View.GONE
        mBinding.viewLiveShadow.visibility = View.GONE
    }

    override fun initData() {
        viewModel.requestCategory()
    }

    /**
     * Clears and refills fragmentList, skipping categories without a code, then hands the same
     * filtered list to the tab strip so tab i always drives page i. Each page's callback feeds
     * setFloating.
     */
    private fun initFragmentView(category: List<Re>) {
        fragmentList.clear()
        for (re in category) {
            if (re.code != null)
                fragmentList.add(ShortVideoListFragment(re.code!!) {
                    setFloating(it)
                })
        }
        initIndicator(category.filter { it.code != null })
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this@MainShortLivePageFragment) {
            override fun getItemCount() = fragmentList.size
            override fun createFragment(position: Int) = fragmentList[position]

            // Ids name the list's own pages, so pages that the system restores are dropped for them.
            override fun getItemId(position: Int) = fragmentList[position].hashCode().toLong()

            // Matches getItemId, so only ids of fragments currently in fragmentList count as
            // present.
            override fun containsItem(itemId: Long) = fragmentList.any { it.hashCode().toLong() == itemId }
        }
        //默认预加载量
        mBinding.viewPager2.offscreenPageLimit = fragmentList.size
        // Marker accounts get no action; any other tap opens the upload screen. The listener is
        // set again on each rebuild, replacing the previous one.
        mBinding.imgAddShortVideo.singleClick {
            if (Const.isMarkerAccount()) {
                return@singleClick
            }
            startActivity(Intent(requireContext(),
                ShortVideoIssueActivity::class.java)
            )
        }
    }

    /**
     * Builds one title view per category and a line indicator, then binds the strip to viewPager2
     * so swipes and tab taps stay in step.
     */
    private fun initIndicator(category: List<Re>) {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.rightPadding = 20f.dpToPx
        commonNavigator.skimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return category.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgeView = ShortLivePagerTitleView(context)
                badgeView.text = category[index].name
                badgeView.setNormalColor(
                    getColor(R.color.color_A3A3AA, requireContext()))
                badgeView.setSelectedColor(
                    getColor(R.color.color_101012, requireContext()))
                // Tapping the tab that is already selected scrolls its page back to the top;
                // setting currentItem afterwards only switches pages when a different tab was
                // tapped.
                badgeView.setOnClickListener {
                    if (mBinding.viewPager2.currentItem == index) {
                        fragmentList[index].go2Top()
                    }
                    mBinding.viewPager2.currentItem = index
                }
                return badgeView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = UIUtil.dip2px(context, 3.0)
                indicator.colors = arrayOf(
                    getColor(R.color.color_101012, requireContext())
                )
                indicator.roundRadius = UIUtil.dip2px(context, 6.0)
                return indicator
            }
        }
        mBinding.indicator.navigator = commonNavigator
        // Binding after the navigator is assigned lets page changes move the selected tab.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager2)
    }

    /**
     * Status-bar styling is reapplied on every resume, and the topic list is requested each time
     * the page comes back into view.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar
            .with(this)
            .titleBarMarginTop(mBinding.llTitleBar)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.color_white)
            .autoDarkModeEnable(true)
            .init()
        viewModel.requestTopicList()
    }

    /**
     * Marker accounts and users with no stored or a blank "uid" only get the button set to GONE,
     * which nothing here undoes. Otherwise a show request waits 520 ms and then slides the button
     * in over 500 ms, while a hide request slides it out at once; both run in lifecycleScope, so
     * they are cancelled when the fragment's lifecycle ends.
     */
    private fun setFloating(show: Boolean) {
        if (Const.isMarkerAccount()) {
            mBinding.imgAddShortVideo.visibility = View.GONE
            return
        }
        if (MMKV.defaultMMKV().decodeString("uid").isNullOrBlank()) {
            mBinding.imgAddShortVideo.visibility = View.GONE
        } else {
            lifecycleScope.launch {
                if (show) {
                    delay(520)
                }
                if (show) {
                    AnimationUtil.with().rightMoveToViewLocation(mBinding.imgAddShortVideo, 500)
                } else {
                    AnimationUtil.with().moveToViewRight(mBinding.imgAddShortVideo, 500)
                }
            }
        }
    }

    /**
     * The first entry's code is an empty string, which is still non-null, so all six entries
     * survive the filter in initFragmentView and become pages.
     */
    private fun setPrefabricate() {
        val category = ArrayList<Re>()
        category.add(Re("", getResString(R.string.string_short_video_main_page_title_1, requireActivity())))
        category.add(Re("video", getResString(R.string.string_short_video_main_page_title_2, requireActivity())))
        category.add(Re("skin", getResString(R.string.string_short_video_main_page_title_3, requireActivity())))
        category.add(Re("makeup", getResString(R.string.string_short_video_main_page_title_4, requireActivity())))
        category.add(Re("health", getResString(R.string.string_short_video_main_page_title_5, requireActivity())))
        category.add(Re("cloth", getResString(R.string.string_short_video_main_page_title_6, requireActivity())))
        initFragmentView(category)
    }
}
