/*
 * Sends the anchor-page HTTP requests through RxHttp and hands each result to its own
 * MutableLiveData, which screens observe. The requests are independent and may run in any order.
 * Values are posted from the response callback, so observers receive them later on the main
 * thread. Request errors are routed to showTip.
 */
package com.telrilor.live.ui.anchor_info

import androidx.lifecycle.MutableLiveData
import com.telrilor.live.bean.CustomerInfoBean
import com.telrilor.live.bean.LiveAnchorInfoDataBean
import com.tencent.mmkv.MMKV
import com.jalronex.library.base.BaseViewModel
import com.jalronex.library.utils.Tip
import rxhttp.RxHttp

/**
 *

主播主页ViewModel

 *
 */
class LiveAnchorInfoViewModel : BaseViewModel() {
  val anchorInfoLiveData = MutableLiveData<LiveAnchorInfoDataBean>()
  val followLiveData = MutableLiveData<Int>()
  val roomListLiveData = MutableLiveData<MutableList<LiveAnchorInfoDataBean.LiveInfoResponseListDTO>>()
  val customerInfoLiveData = MutableLiveData<CustomerInfoBean>() // 用户基本信息
  val blockLiveData = MutableLiveData<Boolean>() // 是否拉黑


  /**
   * 获取用户基本信息*/
  fun requestCustomerInfoData(uid: String?) {
    // When uid equals the uid stored in the default MMKV, an empty string goes into the path
    // instead; otherwise uid is put in as given.
    RxHttp.get("/api/tbt-mall-front-api/customer/home/%s", if (uid == MMKV.defaultMMKV().decodeString("uid")) "" else uid)
      .asClass(CustomerInfoBean::class.java)
      .subscribe({
        if (it != null) {
          customerInfoLiveData.postValue(it)
        }
      }, { it.showTip() })
  }

  /**
   * 拉黑用户
   */
  fun requestBlackTA(personId: String, block: Boolean) {
    RxHttp.putJson("/api/tbt-mall-front-api/post/block/person/%s/%s", personId, block)
      .asOkResponse()
      .subscribe({
        it.close()
        // Posts true after any successful response, whatever block was, so observers learn only
        // that the call finished.
        blockLiveData.postValue(true)
      }, { it.showTip() })
  }

  /**
   * 直接使用 【自定义泛型解析器】
   * 主播个人信息
   */
  fun requestInfoData(pageNum: Int, pageSize: Int, uid: String?) {
    RxHttp.get("/api/tbt-mall-front-api/audience/anchor/uid/%s", uid)
      .addQuery("page", pageNum)
      .addQuery("size", pageSize)
      .asBaseCodeResponse(LiveAnchorInfoDataBean::class.java)
      .subscribe({
        // Only code "0" counts as success; any other code shows the server message and leaves
        // anchorInfoLiveData unchanged.
        if (it.code == "0") {
          anchorInfoLiveData.postValue(it.data)
        } else {
          Tip.show(it.msg)
        }
      }, { it.showTip() })
  }

  /**
   * 关注、取消关注
   */
  fun requestFollow(type: Int, uid: String?, liveNum: String?) {
    RxHttp.postJson("/api/tbt-mall-front-api/audience/anchor/user/%s/follow", uid)
      .add("liveNum", liveNum ?: "")
      .asOkResponse()
      .subscribe({
        it.close()
        // Echoes the caller's type back so the observer can tell which follow action succeeded.
        followLiveData.postValue(type)
      }, { it.showTip() })
  }

  /**
   * 获取房间列表
   */
  fun requestLiveRoomList(pageNum: Int, uid: String?) {
    RxHttp.get("/api/tbt-mall-front-api/audience/anchor/uid/%s/recode", uid)
      .addQuery("page", pageNum)
      .addQuery("size", "20")
      .asBaseCodeResponseList(LiveAnchorInfoDataBean.LiveInfoResponseListDTO::class.java)
      .subscribe({
        // A non-"0" code posts nothing and shows no message.
        if (it.code == "0") {
          roomListLiveData.postValue(it.data)
        }
      }, { it.showTip() })
  }

}
