/*
 * Shows a user's profile page: the user number and live number arrive as intent extras, the view
 * model fetches the profile, and an observer passes each result to setInfoData, which fills in the
 * avatar, blurred header, counts and the block and follow controls. Follow, unfollow, block and
 * unblock clicks go to the view model. Its results update the buttons, set the activity result
 * and, for block changes, trigger a fresh profile request. Tabs and pager pages are built once, on
 * the first profile that is not blocked, with a second liked-videos tab only when the shown user
 * is the logged-in user. The profile is requested again on every onResume.
 */
package com.telrilor.live.ui.anchor_info

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.ctl.indicator.lib.commonnavigator.CommonNavigator
import com.ctl.indicator.lib.commonnavigator.abs.CommonNavigatorAdapter
import com.ctl.indicator.lib.commonnavigator.abs.IPagerIndicator
import com.ctl.indicator.lib.commonnavigator.abs.IPagerTitleView
import com.ctl.indicator.lib.commonnavigator.indicators.LinePagerIndicator
import com.ctl.indicator.lib.help.ViewPagerHelper
import com.ctl.indicator.lib.util.UIUtil
import com.gyf.immersionbar.ImmersionBar
import com.telrilor.library.commons.router.ARouterUtils
import com.telrilor.live.R
import com.telrilor.live.arouter.LiveServiceIProvider
import com.telrilor.live.bean.CustomerInfoBean
import com.telrilor.live.databinding.LayoutLiveAnchorInfoBinding
import com.telrilor.live.ui.anchor_info.dialog.BlacklistPopup
import com.telrilor.live.utils.LiveRsBlur
import com.telrilor.live.widget.LiveAnchorPagerTitleView
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.jalronex.library.base.XBaseActivity
import com.jalronex.library.extensions.getColor
import com.jalronex.library.extensions.getString as getResString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.extensions.singleVerifyClick

/**
 * 直播主播信息页
 * */
class LiveAnchorInfoActivity : XBaseActivity<LayoutLiveAnchorInfoBinding>
    (R.layout.layout_live_anchor_info) {

    /**
     * Intent extra keys. USER_NUM is required, since initData finishes the activity without it.
     */
    companion object{
        const val USER_NUM = "user_num"
        const val LIVE_NUM = "live_num"
    }

    /**
     * Both are read once from the intent. userNum is also the key for every profile, follow, block
     * and list request below.
     */
    private var userNum: String? = null
    private var liveNum: String? = null

    val viewModel  = LiveAnchorInfoViewModel()

    /**
     * Tab titles for the indicator. It also marks whether tabs have been built, because
     * setInfoData builds them only while this list is empty.
     */
    private val mTitle = ArrayList<String>()

    /**
     * True when the shown user number equals the "uid" stored in the default MMKV. Being lazy, it
     * is computed on first use, after initData has set userNum, and kept for the activity's life
     * even if the stored uid changes.
     */
    private val isSelfAnchor:Boolean by lazy{
        userNum==MMKV.defaultMMKV().decodeString("uid")
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Any exception while reading the extras is swallowed and leaves the fields null. A null
        // user number then closes the activity before any views or requests are set up.
        try {
            userNum = intent.getStringExtra(USER_NUM)
            liveNum = intent.getStringExtra(LIVE_NUM)
        } catch (e: java.lang.Exception) {
        }
        if (userNum==null){
            finish()
            return
        }

        // Light status bar icons, title bar pushed below the status bar, white navigation bar.
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_white)
            .titleBarMarginTop(mBinding.rlTitleBar)
            .fitsSystemWindows(true)
            .statusBarDarkFont(false)
            .autoDarkModeEnable(true)
            .init()

        mBinding.imgBack.singleClick {
            finish()
        }

        //点击更多
        mBinding.imgMore.singleVerifyClick {
            // Nothing happens if userNum is null. The popup's callback asks the view model to
            // block the user, with the flag set to true.
            userNum?.apply {
                XPopup.Builder(this@LiveAnchorInfoActivity)
                    .asCustom(BlacklistPopup(this@LiveAnchorInfoActivity){
                        viewModel.requestBlackTA(this,true)
                    })
                    .show()
            }
        }

        //点击取消拉黑
        mBinding.txtBlock.singleVerifyClick {
            // Here this is the userNum string, and false asks the server to lift the block.
            userNum?.apply {
                viewModel.requestBlackTA(this,false)
            }
        }



        viewModel.blockLiveData.observe(this){
            if (it==true){
                // A change to the block state reports RESULT_FIRST_USER to the caller. A follow
                // change reports RESULT_OK instead.
                setResult(RESULT_FIRST_USER)
                // Re-requests the profile, so setInfoData re-applies the block
                // state returned by the server.
                viewModel.requestCustomerInfoData(userNum)
            }
        }

        // Null profile values are ignored. Each non-null one re-renders the whole header.
        viewModel.customerInfoLiveData.observe(this){
            it?.apply {
                setInfoData(this)
            }
        }

        // setFollow shows the follow button for 0 and the unfollow button for any other value.
        viewModel.followLiveData.observe(this){
            it?.apply {
                setResult(RESULT_OK)
                setFollow(this)
            }
        }


        //点击关注
        mBinding.txtFollow.singleVerifyClick {
            // The first argument is the follow type: 1 here to follow, 0 on the cancel button to
            // unfollow, matching the values setFollow expects.
            viewModel.requestFollow(1,userNum,liveNum)
        }

        //点击取消关注
        mBinding.txtFollowCancel.singleVerifyClick {
            viewModel.requestFollow(0,userNum,liveNum)
        }

        //点击粉丝
        mBinding.llFans.singleVerifyClick {
            // Opens the fans list of the shown user, passing its number as the "uid" extra. The
            // follow list below does the same.
            ARouter.getInstance().build("/app/MyFansListActivity")
                .withString("uid",userNum)
                .navigation()
        }

        //点击关注列表
        mBinding.llFollowList.singleVerifyClick {
            ARouter.getInstance().build("/app/MyFollowListActivity")
                .withString("uid",userNum)
                .navigation()

        }

        //点击获赞
        mBinding.llLike.singleClick {
        }

        // First profile request. onResume issues another right after, on first start.
        viewModel.requestCustomerInfoData(userNum)
    }


    private fun initViewPager(isAnchor:Boolean){
        // Page order must match mTitle from setNavigator: the works list at 0, and the liked list
        // at 1 only for the logged-in user. The indicator counts titles and the pager counts this
        // list, so the two must stay the same size.
        val list = arrayListOf<Fragment>()
        list.add(
            ARouterUtils.getService(
            "/app/LiveServiceImpl",
            LiveServiceIProvider::class.java
        )
            .getAnchorInfoShortVideoListFragment(userNum))
        if (isSelfAnchor) {
            list.add(
                ARouterUtils.getService(
                    "/app/LiveServiceImpl",
                    LiveServiceIProvider::class.java
                )
                .getShortVideoUserLikeListFragment())
        }
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return list.size
            }

            override fun createFragment(position: Int): Fragment {
                return list[position]
            }
        }
    }

    /**
     * 设置tab
     * */
    private fun initIndicator(){
        // The title count comes from mTitle, so setNavigator must fill it before this runs.
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitle.size
            }

            //设置标题
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = LiveAnchorPagerTitleView(context)
                pagerTitleView.text = mTitle[index]
                pagerTitleView.setSelectedColor(getColor(R.color.color_101012, this@LiveAnchorInfoActivity))
                pagerTitleView.setNormalColor(getColor(R.color.color_A3A3AA, this@LiveAnchorInfoActivity))
                // Tapping title index selects the pager page with the same index, which relies on
                // titles and pages sharing one order.
                pagerTitleView.setOnClickListener {
                    mBinding.viewPager2.currentItem = index
                }
                return pagerTitleView
            }

            //设置指示器
            override fun getIndicator(context: Context): IPagerIndicator {
                // Line indicator in MODE_EXACTLY, offset 3dp, with 6dp rounded ends, in the
                // selected title color.
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = UIUtil.dip2px(context, 3.0)
                indicator.setColors(getColor(R.color.color_101012, this@LiveAnchorInfoActivity))
                indicator.roundRadius = UIUtil.dip2px(context, 6.0)
                return indicator
            }
        }
        mBinding.indicator.setNavigator(commonNavigator)
        // Ties the indicator to viewPager2, so swiping pages updates the selected tab.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager2)
    }

    /**
     * 设置用户信息
     * */
    private fun setInfoData(data: CustomerInfoBean) {
        Glide.with(this)
            .load(data.avatar)
            .apply(RequestOptions().placeholder(R.drawable.user_icon))
            .into(mBinding.imgHead)
        //设置模糊
        mBinding.llTop.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                mBinding.llTop.viewTreeObserver.removeOnPreDrawListener(this)
                val params = mBinding.imgUserBg.layoutParams
                // Stretches the background image to cover the whole top block.
                params.height = mBinding.llTop.height
                mBinding.imgUserBg.layoutParams = params
                Glide.with(this@LiveAnchorInfoActivity)
                    .asBitmap()
                    .load(data.avatar)
                    .apply(RequestOptions().placeholder(R.drawable.user_icon))
                    .into(object : ViewTarget<ImageView, Bitmap>(mBinding.imgUserBg) {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            try {
                                // A blurred copy of the avatar becomes the header background. If
                                // blurring throws, the unblurred bitmap is shown instead.
                                val bitmap = LiveRsBlur.rsBlur(this@LiveAnchorInfoActivity,resource)
                                mBinding.imgUserBg.setImageBitmap(bitmap)
                            }catch (e:Exception){
                                e.printStackTrace()
                                mBinding.imgUserBg.setImageBitmap(resource)
                            }
                        }
                    })
                // true lets the pending draw go ahead.
                return true
            }
        })

        mBinding.txtName.text = data.nickName
        mBinding.txtFansNum.text = data.fansNum
        mBinding.txtFollowNum.text = data.focusNum
        if (data.isAnchor){
            mBinding.llLiveTotal.visibility = View.GONE
        }else{
            mBinding.llLiveTotal.visibility = View.GONE
        }
        mBinding.txtLike.text = data.postLikeNum
        // A blocked user gets only the block notice and the unblock button. Tabs and follow
        // buttons are hidden, and the more button becomes INVISIBLE, keeping its space in the
        // title bar. Returning here also skips tab setup, so on a first load that is blocked the
        // tabs appear only on a refresh after the block is lifted.
        if (data.isBlock){
            mBinding.llBlacklist.visibility = View.VISIBLE
            mBinding.txtBlock.visibility = View.VISIBLE
            mBinding.llNavigator.visibility = View.GONE
            mBinding.llFollow.visibility = View.GONE
            mBinding.imgMore.visibility = View.INVISIBLE
            return
        }
        mBinding.llBlacklist.visibility = View.GONE
        mBinding.txtBlock.visibility = View.GONE
        mBinding.llNavigator.visibility = View.VISIBLE
        // On the user's own profile there are no follow buttons and no more menu.
        if (isSelfAnchor){
            mBinding.llFollow.visibility = View.GONE
            mBinding.imgMore.visibility = View.INVISIBLE
        }else{
            mBinding.llFollow.visibility = View.VISIBLE
            mBinding.imgMore.visibility = View.VISIBLE
            if (data.isFollow){
                mBinding.txtFollow.visibility = View.GONE
                mBinding.txtFollowCancel.visibility = View.VISIBLE
            }else{
                mBinding.txtFollow.visibility = View.VISIBLE
                mBinding.txtFollowCancel.visibility = View.GONE
            }
        }
        // Builds tabs and pager once. Later refreshes from onResume or block changes leave them as
        // they are.
        if (mTitle.isEmpty()) setNavigator(data.isAnchor)
    }

    /**
     * 设置tab
     * */
    private fun setNavigator(isAnchor:Boolean) {
        // Titles go in the same order as the pages in initViewPager. initIndicator must run after
        // the titles are filled.
        mTitle.clear()
        mTitle.add(getResString(R.string.string_live_works,this))
        if (isSelfAnchor) {
            mTitle.add(getResString(R.string.string_live_like,this))
        }
        initIndicator()
        initViewPager(isAnchor)
    }


    /**
     * 设置是否关注
     * @param type 0 未关注 1已关注
     */
    private fun setFollow(type:Int){
        // 0 shows the follow button. Any other value shows the unfollow button.
        if (type==0){
            mBinding.txtFollow.visibility = View.VISIBLE
            mBinding.txtFollowCancel.visibility = View.GONE
        }else{
            mBinding.txtFollow.visibility = View.GONE
            mBinding.txtFollowCancel.visibility = View.VISIBLE
        }
    }


    override fun onResume() {
        super.onResume()
        // Refreshes counts and follow and block state whenever the page comes back, for example
        // after the fans or follow list. On first start this follows the request made in initData.
        viewModel.requestCustomerInfoData(userNum)
    }
}
