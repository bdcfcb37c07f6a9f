/*
 * Backs the Mine screen by running RxHttp requests and posting their results into LiveData.
 * requestCustomerInfo caches the user info in MMKV, then starts the customer count, the REMIND
 * message count and the anchor lookup. When the anchor lookup succeeds, it stores the anchor id
 * and number and fetches the latest live entry. myToolTypeLiveData holds a ToolTypeBean that is
 * set at construction; its flags are changed in place and later read by getServiceToolList. Most
 * request errors go to checkLoginStatus.
 */
package com.solbefen.taobuting.ui.mine

import androidx.lifecycle.MutableLiveData
import cn.udesk.UdeskSDKManager
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.telrilor.live.bean.AnchorLiveItemBean
import com.telrilor.live.bean.AnchorLiveListBean
import com.telrilor.live.bean.LiveAnchorInfoBean
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.bean.user.UserInfoData
import com.jalronex.library.network.exception.ErrorInfo
import com.jalronex.library.network.exception.OnError
import com.jalronex.library.network.parser.MyBaseResponse
import rxhttp.RxHttp

class MineViewModel : BaseViewModel() {
    val userInfoLiveData = MutableLiveData<UserInfoData>()
    val isLiverLiveData = MutableLiveData<Boolean>()
    val liveListInfoLiveData = MutableLiveData<List<AnchorLiveItemBean>>()
    val customerNumLiveData = MutableLiveData<MyCustomerCountNum>()
    val messageNumLiveData = MutableLiveData<Int>()
    val messageUdeskLiveData = MutableLiveData<Int>()
    /**
     * Setting flags on this bean directly, as requestLiveInfo does, does not notify observers of
     * this LiveData.
     */
    val myToolTypeLiveData = MutableLiveData<ToolTypeBean>()
    fun requestCustomerInfo() {
        RxHttp.get("/api/tbt-mall-front-api/user/info")
            .asClass(UserInfoData::class.java)
            .subscribe({ userInfoData: UserInfoData? ->
                MMKV.defaultMMKV()
                    .encode("sp_user_info_v2", Gson().toJson(userInfoData))
                // Stored as JSON under sp_user_info_v2 before the result is posted to observers.
                userInfoLiveData.postValue(userInfoData)

                // These three requests run only after the user-info request succeeds; if it fails,
                // none of them start.
                requestCustomerNum()
                requestMessageNum("REMIND")
                requestLiveInfo()
            }, OnError { error: ErrorInfo -> error.checkLoginStatus() })
    }

    fun requestMessageNum(type: String) {
        RxHttp.get("/api/tbt-mall-front-api/notification/user/reading")
            .addQuery("type", type)
            .asBaseResponseList(MineToolBean::class.java)
            .subscribe({ mineToolBeans: List<MineToolBean>? ->
                var count = 0
                // Adds up num across the returned beans, and a null list gives 0; for example,
                // nums 2, 0 and 3 give 5.
                count = mineToolBeans?.sumOf { mineToolBean -> mineToolBean.num } ?: 0
                // Only "REMIND" reaches messageNumLiveData; any other type string goes to
                // messageUdeskLiveData.
                if (type == "REMIND") {
                    messageNumLiveData.postValue(count)
                } else {
                    messageUdeskLiveData.postValue(count)
                }
            }, OnError { error: ErrorInfo -> error.checkLoginStatus() })
    }

    /**
     * 获取我的客户数量
     */
    fun requestCustomerNum() {
        RxHttp.get("/api/tbt-mall-front-api/customer/info/count")
            .asClass(MyCustomerCountNum::class.java)
            .subscribe({ myCustomerCountNum: MyCustomerCountNum? ->
                if (myCustomerCountNum != null) {
                    // A null body posts nothing, so observers keep the previous count.
                    customerNumLiveData.postValue(myCustomerCountNum)
                }
            }, OnError { error: ErrorInfo -> error.checkLoginStatus() })
    }

    init {
        // Uses value instead of postValue so the bean is present at once for getServiceToolList
        // and the callbacks in requestLiveInfo.
        myToolTypeLiveData.value = ToolTypeBean()
    }


    /**
     * 请求主播信息，判断是否是主播
     */
    fun requestLiveInfo() {
        // The %s in the path is filled with the uid stored in MMKV.
        RxHttp.get(
            "/api/tbt-mall-front-api/grapher/anchorInfo/findAnchorInfoByUid/%s",
            MMKV.defaultMMKV().decodeString("uid")
        )
            .asBaseCodeResponse(LiveAnchorInfoBean::class.java)
            .subscribe({ anchorInfoBeanMyBaseResponse: MyBaseResponse<*> ->
                run {
                    // Only code "0" with non-null data whose auditStatus is "1" counts as an
                    // anchor. Every other response, and any request error, sets showMyLive false
                    // and posts false.
                    if (anchorInfoBeanMyBaseResponse.code == "0") {
                        // 审核通过的主播
                        if (null != anchorInfoBeanMyBaseResponse.data
                            && (anchorInfoBeanMyBaseResponse.data as LiveAnchorInfoBean).auditStatus == "1"
                        ) {

                            myToolTypeLiveData.value?.showMyLive = true
                            isLiverLiveData.postValue(true)
                            // Saves the anchor id and number under sp_anchor_id and
                            // sp_anchor_number.
                            MMKV.defaultMMKV().encode(
                                "sp_anchor_id",
                                (anchorInfoBeanMyBaseResponse.data as LiveAnchorInfoBean).id
                            )
                            MMKV.defaultMMKV().encode(
                                "sp_anchor_number",
                                (anchorInfoBeanMyBaseResponse.data as LiveAnchorInfoBean).number
                            )
                            // Chains the live-list lookup, keyed by the same anchor id.
                            requestAnchorLiveList((anchorInfoBeanMyBaseResponse.data as LiveAnchorInfoBean).id)
                        } else {
                            myToolTypeLiveData.value?.showMyLive = false
                            isLiverLiveData.postValue(false)
                        }
                    } else {
                        myToolTypeLiveData.value?.showMyLive = false
                        isLiverLiveData.postValue(false)

                    }
                }
            },
                { _ ->
                    myToolTypeLiveData.value?.showMyLive = false
                    // Unlike the other requests, this error path does not call checkLoginStatus.
                    isLiverLiveData.postValue(false)
                })
    }

    /**
     * 请求主播直播信息
     */
    fun requestAnchorLiveList(id: String) {
        // Asks for the first page (page 0), one entry, with status "0", and sends the id both in
        // the path and as a parameter. The rows are posted as received.
        RxHttp.get("/api/tbt-mall-front-api/grapher/anchorLiveList/%s", id)
            .add("status", "0")
            .add("page", "0")
            .add("size", "1")
            .add("id", id)
            .asBaseResponse(AnchorLiveListBean::class.java)
            .subscribe({ baseResponse ->
                liveListInfoLiveData.postValue(baseResponse.rows)
            }, OnError { error: ErrorInfo -> error.checkLoginStatus() })
    }

    /**
     * Returns a new list of the four order tiles, ids 1 to 4, in display order.
     */
    fun getToolList(): List<MineToolBean> {
        val list: MutableList<MineToolBean> = ArrayList()
        list.add(MineToolBean(1, R.drawable.icon_personal_waitpay_normal_32, R.string.string_dfk))
        list.add(MineToolBean(2, R.drawable.icon_personal_waitgoods_normal_32, R.string.string_dsh))
        list.add(
            MineToolBean(
                3,
                R.drawable.icon_personal_orderfinish_normal_32,
                R.string.string_mine_order_ywc
            )
        )
        list.add(
            MineToolBean(
                4,
                R.drawable.icon_personal_aftersale_normal_32,
                R.string.string_mine_order_after_sale
            )
        )
        return list
    }

    /**
     * Reads the current flags on each call. Address (2) and events (10) are always present; member
     * tiles 5–7 follow when isShowTstMember is set, and binding (8) when isShowTstBinding is set.
     * Customer service (1) always comes next, and store management (15) ends the list when
     * storeOwner is set. For example, with only storeOwner true, the ids are 2, 10, 1, 15.
     */
    fun getServiceToolList(): List<MineToolBean> {
        val list: MutableList<MineToolBean> = ArrayList()
        list.add(
            MineToolBean(
                2,
                R.drawable.icon_personal_location_normal_32,
                R.string.string_mine_address
            )
        )
        list.add(
            MineToolBean(
                10,
                R.drawable.icon_personal_activity_normal_32,
                R.string.string_mine_event_info
            )
        )
        if (myToolTypeLiveData.value?.isShowTstMember == true) {
            list.add(
                MineToolBean(
                    5,
                    R.drawable.icon_personal_customer_normal_32,
                    R.string.string_mine_wodekehu
                )
            )
            list.add(
                MineToolBean(
                    6,
                    R.drawable.icon_personal_reward_normal_32, R.string.string_mine_wodejiangjin
                )
            )
            list.add(
                MineToolBean(
                    7,
                    R.drawable.icon_personal_vipnumber_normal_32,
                    R.string.string_mine_wodehuiyuan
                )
            )
        }
        if (myToolTypeLiveData.value?.isShowTstBinding == true) {
            list.add(
                MineToolBean(
                    8,
                    R.drawable.icon_personal_tst_normal_32,
                    R.string.string_mine_bind_tst_id
                )
            )
        }

        // Id 1 is also used by the pending-payment tile in getToolList, so ids are unique only
        // within each list.
        val udeskToolBean =
            MineToolBean(1, R.drawable.icon_personal_service_normal_32, R.string.string_mine_lianxikefu)
        // The Udesk unread count for the stored uid is read once, when the list is built, and is
        // not refreshed later.
        udeskToolBean.num = UdeskSDKManager.getInstance()
            .getCurrentConnectUnReadMsgCount(
                Utils.getApp(),
                MMKV.defaultMMKV().decodeString("uid")
            )
        list.add(udeskToolBean)
        if (myToolTypeLiveData.value?.storeOwner == true) {
            list.add(
                MineToolBean(
                    15,
                    R.drawable.icon_personal_storemanage_normal_32,
                    R.string.string_mine_store_manage
                )
            )
        }

        return list
    }
}
