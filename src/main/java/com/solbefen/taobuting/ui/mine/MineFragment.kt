/*
 * Drives the user's "mine" tab: it fills the profile header, order counters, service tools,
 * message badge and latest live entry from the LiveData of MineViewModel. initView sets up the
 * refresh header, the two tool adapters and click handlers that open native activities or H5 pages
 * through the "load_url" extra of MallH5Activity. initData only registers observers. Fresh
 * customer info is requested each time the fragment becomes visible and on pull-to-refresh. The
 * user-info observer changes flags on myToolTypeLiveData's current value in place and then refills
 * the service adapter, and the title bar background fades in as the page scrolls.
 */
package com.solbefen.taobuting.ui.mine

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.telrilor.library.utils.DateUtils
import com.telrilor.library.utils.DensityUtils
import com.telrilor.live.LiveCameraActivity
import com.telrilor.live.ui.anchor_info.LiveAnchorInfoActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tencent.android.tpush.XGPushConfig
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.solbefen.taobuting.databinding.LayoutMineBinding
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.solbefen.taobuting.ui.live_launch.LiveLaunchPageViewActivity
import com.solbefen.taobuting.ui.my_live_list.MyLivePageActivity
import com.solbefen.taobuting.ui.setting.MyAccountActivity
import com.solbefen.taobuting.ui.setting.SettingActivity
import com.jalronex.library.base.XBaseFragment
import com.jalronex.library.constants.Const
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.view.RefreshHeaderTbt

/**
 * The fragment is its own refresh listener and registers itself in initView, so onRefresh below is
 * called by the refresh layout.
 */
class MineFragment : XBaseFragment<LayoutMineBinding>(R.layout.layout_mine,false),OnRefreshListener {

    /**
     * Built directly rather than through a ViewModelProvider, so each new fragment instance gets a
     * fresh MineViewModel with no previous data.
     */
    private val viewModel : MineViewModel by lazy{
        MineViewModel()
    }

    /**
     * Lazy because requireContext only works once the fragment is attached; initView is the first
     * place that touches these adapters.
     */
    private val mAdapterOrder: OrderToolAdapter by lazy {
        OrderToolAdapter(requireContext())
    }

    private val mAdapterService:ServiceToolAdapter by lazy {
        ServiceToolAdapter(requireContext())
    }

    override fun initView() {

        val refreshHeader = requireActivity().let { RefreshHeaderTbt(it) }
        // Makes the custom header 20dp taller than its own minimum height and shifts its content
        // down by 16dp.
        refreshHeader.minimumHeight = refreshHeader.minimumHeight+DensityUtils.dp2px(20f)
        refreshHeader.setOffsetY(DensityUtils.dip2px(16f))
        mBinding.smartRefreshLayout.setRefreshHeader(refreshHeader)

        mBinding.smartRefreshLayout.setOnRefreshListener(this)

        mBinding.recyclerViewOrder.apply {
            // The order tools start from the view model's static list; the customerNumLiveData
            // observer later writes counts into these same items.
            adapter = mAdapterOrder.apply {
                setDataLists(viewModel.getToolList())
            }
        }

        mBinding.recyclerViewService.apply {
            adapter = mAdapterService.apply {
                // This is only the initial service list; the user-info and isLiver observers
                // rebuild it after the visibility flags change.
                setDataLists(viewModel.getServiceToolList())
            }
        }

        mBinding.llSetting.singleClick {
            startActivity(Intent(requireContext(),SettingActivity::class.java))
        }

        mBinding.llOrderAll.singleClick {
            requireActivity().startActivity(Intent(requireContext(),MallH5Activity::class.java).apply{
                putExtra("load_url",Const.hostH5+"/h5/order-list.html?type=0")
            })
        }

        //视频号订阅
        mBinding.imgLiveSubscribe.singleClick {
            startActivity(Intent(requireContext(),LiveLaunchPageViewActivity::class.java))
        }

        //创建视频号
        mBinding.llMyLiveInfo.singleClick {
            startActivity(Intent(requireContext(), MyLivePageActivity::class.java))
        }

        //消息入口
        mBinding.llMessage.singleClick{
            // Clears the push badge count before opening the message page.
            XGPushConfig.resetBadgeNum(requireActivity())
            startActivity(Intent(context,MallH5Activity::class.java).apply{
                putExtra("load_url",Const.hostH5+"/h5/message-index.html")
            })
        }

        // mutate() keeps alpha changes from reaching other views that share the drawable's state;
        // it starts transparent to match a scroll position of 0.
        mBinding.llTitleBg.background.mutate().alpha = 0

        mBinding.scrollView.setScrollListener{_, _, scrollY, _, _->
            onScroll(scrollY)
        }

        mBinding.llGoodsCollection.singleClick {
            startActivity(Intent(context,MallH5Activity::class.java).apply{
                putExtra("load_url",Const.hostH5+"/h5/my-collect.html?navigator=1&nativeTitle=商品收藏&nativeRefresh=1")
            })
        }

        mBinding.llCoupon.singleClick {
            startActivity(Intent(context,MallH5Activity::class.java).apply{
                putExtra("load_url",Const.hostH5+"/h5/coupon-list.html")
            })
        }

        //用户信息
        mBinding.llEditUser.singleClick{
            startActivity(Intent(context, MyAccountActivity::class.java))
        }

        //进入个人主页
        mBinding.imgUserHead.singleClick {
            toLiveAnchorInfoPage()
        }
        mBinding.txtNickname.singleClick {
            toLiveAnchorInfoPage()
        }
    }

    /**
     * 进入商家页
     */
    private fun toLiveAnchorInfoPage(){
        requireContext().startActivity(Intent(requireContext(), LiveAnchorInfoActivity::class.java).apply {
            // If user info has not arrived yet, the id is null and the anchor page gets no usable
            // user number.
            putExtra("user_num",viewModel.userInfoLiveData.value?.customerInfo?.id)
        })
    }

    override fun initData() {

        // No request is made here; the first data comes from onVisible calling
        // requestCustomerInfo.
        initObserve()
    }

    /**
     * 监听数据
     */
    private fun initObserve() {
        viewModel.userInfoLiveData.observe(viewLifecycleOwner, Observer {
            // Falls back to the account when the name is null or blank, e.g. a name of "  " shows
            // the account instead.
            if(it?.customerInfo?.name.isNullOrBlank()){
                mBinding.txtNickname.text = it?.customerInfo?.account ?: ""
            }else{
                mBinding.txtNickname.text = it?.customerInfo?.name
            }
            // Caches the displayed, trimmed text, so the account fallback is what gets stored as
            // nickName when no name exists.
            MMKV.defaultMMKV().encode("nickName",mBinding.txtNickname.text.toString().trim())
            MMKV.defaultMMKV().encode("avatar", it?.customerInfo?.avatar)
            MMKV.defaultMMKV().encode("customerId",it?.customerInfo?.id)
            MMKV.defaultMMKV().encode("account",it?.customerInfo?.account)

            mBinding.txtUserId.text = it?.customerInfo?.account ?: ""

            //置业顾问不显示服务列表
            if(Const.isMarkerAccount()){
                mBinding.llAllService.visibility = View.GONE
            }else{
                mBinding.llAllService.visibility = View.VISIBLE
            }

            // The thumbnail request loads the avatar URL with the thumb suffix resource appended
            // and shows it until the full image loads; user_icon is shown while both are pending.
            Glide.with(this)
                .load(it?.customerInfo?.avatar)
                .thumbnail(Glide.with(this).load(it?.customerInfo?.avatar+getString(R.string.string_picture_thumb,requireContext())))
                .apply(RequestOptions().placeholder(R.drawable.user_icon))
                .into(mBinding.imgUserHead)

            //握手店余家人信息，处理完店余家人再走服务列表逻辑
            if(it != null) {
                // A non-blank tstId marks a bound user: the TST row is shown, the binding entry is
                // hidden, and the member entry is shown only for grades "1" or "2".
                if (!it.customerInfo?.tstCustomer?.tstId.isNullOrBlank()) {
                    //握手店余家人
                    mBinding.llTstId.visibility = View.VISIBLE
                    //更新信息
                    viewModel.myToolTypeLiveData.value?.isShowTstBinding = false
                    // The row shows "tstId" alone, or "tstId | code" when a code exists.
                    if(it.customerInfo?.tstCustomer?.code.isNullOrBlank()){
                        mBinding.txtTstId.text = it.customerInfo?.tstCustomer?.tstId
                    } else{
                        mBinding.txtTstId.text = "${it.customerInfo?.tstCustomer?.tstId} | ${it.customerInfo?.tstCustomer?.code}"
                    }
                    //是否显示店余家人会员
                    viewModel.myToolTypeLiveData.value?.let{ data->
                        if (it.customerInfo?.tstCustomer?.grade == "1" || it.customerInfo?.tstCustomer?.grade == "2") {
                            data.isShowTstMember = true
                        } else {
                            data.isShowTstMember = false
                        }
                    }

                    // sp_user_info_vip stores "1" or "2" for those grades and "0" for any other
                    // bound grade; the unbound and logged-out paths below store "-1".
                    when(it.customerInfo?.tstCustomer?.grade){
                        "1" ->{
                            MMKV.defaultMMKV().encode("sp_user_info_vip", "1")
                        }
                        "2" ->{
                            MMKV.defaultMMKV().encode("sp_user_info_vip", "2")
                        }
                        else ->{
                            MMKV.defaultMMKV().encode("sp_user_info_vip", "0")
                        }
                    }
                } else {
                    MMKV.defaultMMKV().encode("sp_user_info_vip", "-1")

                    //更新信息
                    mBinding.llTstId.visibility = View.GONE
                    viewModel.myToolTypeLiveData.value?.isShowTstBinding = true
                    viewModel.myToolTypeLiveData.value?.isShowTstMember = false
                    //店铺是否显示
                    viewModel.myToolTypeLiveData.value?.storeOwner = it.storeInfo?.storeOwner == true
                }
            }else{
                //更新信息
                viewModel.myToolTypeLiveData.value?.isShowSettled = 0
                MMKV.defaultMMKV().encode("sp_user_info_vip", "-1")
                mBinding.llTstId.visibility = View.GONE
                //用户未登录
                viewModel.myToolTypeLiveData.value?.isShowTstBinding = true
                viewModel.myToolTypeLiveData.value?.isShowTstMember = false
                viewModel.myToolTypeLiveData.value?.storeOwner = false
            }

            // The flags above are changed on the existing value without emitting it again, so the
            // service list must be rebuilt here to show them.
            mAdapterService.setDataLists(viewModel.getServiceToolList())
        })

        //适配服务情况
        viewModel.isLiverLiveData.observe(viewLifecycleOwner, Observer {
            // false hides the live entry; true leaves it unchanged, because the live list observer
            // decides whether it is shown.
            if(!it){
                //不显示视频号
                mBinding.llMyLiveInfo.visibility = View.GONE
            }
            //伪装mine页面的数据加载时间
            mBinding.llAllService.postDelayed({
                // Rebuilds the service list 500ms later.
                mAdapterService.setDataLists(viewModel.getServiceToolList())
            },500)
        })

        //直播列表
        viewModel.liveListInfoLiveData.observe(viewLifecycleOwner, Observer {
            // A null or empty list hides the live entry.
            if(it.isNullOrEmpty()){
                //直播列表为空
                mBinding.llMyLiveInfo.visibility = View.GONE
            }else{
                //置业顾问
                if(Const.isMarkerAccount()){
                    mBinding.llMyLiveInfo.visibility = View.GONE
                    return@Observer
                }

                //显示视频号
                mBinding.llMyLiveInfo.visibility = View.VISIBLE
                //展示最新首条数据
                val bean = it[0]
                mBinding.txtLiveTopTitle.text = bean.title
                Glide.with(requireContext()).load(bean.squareCover).into((mBinding.imgLiveTop))
                // The date pattern is built from string resources placed around the yyyy, MM and
                // dd fields, followed by the time as HH:mm:ss.
                mBinding.txtLiveTopDesc.text = getString(R.string.string_mine_my_live_time,requireContext())+
                        DateUtils.format("yyyy"+getString(R.string.string_mine_my_live_time_year,requireContext())+
                                "MM"+getString(R.string.string_mine_my_live_time_month,requireContext())+
                                "dd"+getString(R.string.string_mine_my_live_time_day,requireContext())+
                                " HH:mm:ss",bean.startTime.toLong())
                //开始视频号
                mBinding.txtLiveStart.singleClick {
                    LiveCameraActivity.startLive(requireContext(),bean.number,false)
                }

            }
        })

        //首页数字信息
        viewModel.customerNumLiveData.observe(viewLifecycleOwner, Observer {
            if(it!=null){
                mBinding.txtCouponNum.text = it.couponNum.toString()
                mBinding.txtCollectNum.text = it.collectionQuantityNum.toString()

                // Only tools with ids 1, 2 and 4 get counts (to pay, to receive, after-sales);
                // e.g. a tool with id 3 keeps its previous num.
                mAdapterOrder.dataLists?.let { data->
                    for(i in data){
                        when(i.id){
                            1->i.num = it.toBePayNum
                            2->i.num = it.toReceivingNum
                            4->i.num = it.afterSalesNum
                        }
                    }
                }
                // The items were changed in place, so the whole list is redrawn.
                mAdapterOrder.notifyDataSetChanged()
            }
        })

        //系统消息数量
        viewModel.messageNumLiveData.observe(viewLifecycleOwner, Observer {
            if(it!=null){
                // Counts above 99 show "99+" (e.g. 150); 0 or less makes the badge INVISIBLE so it
                // keeps its layout space; null changes nothing.
                if(it>0){
                    mBinding.llMessageNum.visibility = View.VISIBLE
                    if(it>99){
                        mBinding.txtMessageNum.text = "99+"
                    }else{
                        mBinding.txtMessageNum.text = it.toString()
                    }
                }else{
                    mBinding.llMessageNum.visibility = View.INVISIBLE
                }
            }
        })
    }

    override fun initImmersionBar() {
        // The first bar setup sets dark status icons, a white navigation bar and the top margin of
        // the title bar; the second only adds the same status-bar margin to the user info bar.
        ImmersionBar.with(this)
            .titleBarMarginTop(mBinding.llTitleBar)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.color_white)
            .autoDarkModeEnable(true).apply {
                init()
            }

        ImmersionBar.with(this).titleBarMarginTop(mBinding.llUserInfoBar).apply {
            init()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Closes the refresh header after 1000ms whether or not the request has finished.
        refreshLayout.finishRefresh(1000)

        viewModel.requestCustomerInfo()
    }

    //触发刷新信息
    override fun onVisible() {
        // Runs each time the tab becomes visible, so profile data is requested again on every
        // return.
        viewModel.requestCustomerInfo()
    }

    /**
     * 滑动变化透明度
     */
    private fun onScroll(scrollY:Int){
        // Maps scroll to alpha: 0 gives 0, 1 to 100 gives scrollY times 2.55 truncated (e.g. 40
        // gives 102, 100 gives 255), and anything above 100 stays at 255.
        if (scrollY < 1) {
            mBinding.llTitleBg.background.mutate().alpha = 0
        } else if (scrollY > 100) {
            mBinding.llTitleBg.background.mutate().alpha = 255
        } else {
            val ratio: Double = scrollY * 2.55
            mBinding.llTitleBg.background.mutate().alpha = ratio.toInt()
        }
    }
}
