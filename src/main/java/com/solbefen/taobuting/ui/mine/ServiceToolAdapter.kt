/*
 * Binds each MineToolBean into a service-tool grid cell and routes its click by id. The cell shows
 * a count badge only when num is positive, loads the icon with Glide and sets the title through
 * getString. A click does one of three things. It opens the customer-service chat through
 * UdeskHelp, with user fields read from the default MMKV store. It starts a native activity. Or it
 * passes an H5 page URL under Const.hostH5 to gotoPubWebView, which launches MallH5Activity.
 */
package com.solbefen.taobuting.ui.mine

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import com.solbefen.taobuting.R
import com.solbefen.taobuting.ui.h5_webview.MallH5Activity
import com.solbefen.taobuting.udesk.UdeskHelp
import com.solbefen.taobuting.ui.live_microphone_reserve.LiveMicrophoneReserveActivity
import com.solbefen.taobuting.ui.login.LoginTstBindActivity
import com.solbefen.taobuting.ui.my_live_list.MyLivePageActivity
import com.solbefen.taobuting.ui.setting.MyAccountActivity
import com.jalronex.library.constants.Const
import com.jalronex.library.extensions.getString
import com.jalronex.library.extensions.singleClick
import com.jalronex.library.recyclerview.XRecyclerViewAdapter
import com.jalronex.library.recyclerview.XViewHolder

class ServiceToolAdapter(context: Context) :
    XRecyclerViewAdapter<MineToolBean>(context, R.layout.layout_mine_service_tool_item) {
    override fun bindData(holder: XViewHolder?, data: MineToolBean?, position: Int) {
        // Both holder and item are required; if either is null, nothing in the cell is updated and
        // no click handler is set.
        if (holder==null || data==null)return
        var ll_num = holder.getView(R.id.ll_num) as View
        // There is no 99+ cap here, unlike OrderToolAdapter: a num of 150 shows "150". A num of 0
        // or below hides the badge with INVISIBLE, so the layout keeps its space.
        if (data.num > 0) {
            ll_num.setVisibility(View.VISIBLE)
            var txt_num = holder.getView(R.id.txt_num) as TextView
            txt_num.text = "${data.num}"

        } else {
            ll_num.visibility = View.INVISIBLE
        }
        var imageLogo = holder.getView(R.id.imageView) as ImageView?
        imageLogo?.let { Glide.with(context).load(data.image).into(it) }
        var txt_name = holder.getView(R.id.txt_name) as TextView?
        txt_name?.text = getString(data.title,context)
        holder.itemView.singleClick {
            // Only the listed ids react. Ids without a branch, such as 4, 12 or 14, make the click
            // do nothing.
            when (data.id) {
                1 -> {//客服
                    // The uid, accessToken and nickName values are read from MMKV when the user
                    // clicks, not when the cell is bound. A cell bound before login therefore
                    // still passes the stored values current at click time.
                    UdeskHelp.getInstance().entryChat(
                        context,
                        MMKV.defaultMMKV().decodeString("uid"),
                        "",
                        MMKV.defaultMMKV().decodeString("accessToken"),
                        MMKV.defaultMMKV().decodeString("accessToken"),
                        MMKV.defaultMMKV().decodeString("nickName"),
                        null
                    );
                }
                2 -> {//我的地址
                    gotoPubWebView(Const.hostH5+"/h5/address-list.html")
                }
                3->{//兜宝
                    val mIntent = Intent(context,MyAccountActivity::class.java)
                    context.startActivity(mIntent)
                }
                5->{//VIP
                    gotoPubWebView(Const.hostH5+"/h5/my-vips.html")
                }
                6->{//优惠券
                    gotoPubWebView(Const.hostH5+"/h5/my-bonus.html")
                }
                7->{//推广有礼
                    gotoPubWebView(Const.hostH5+"/h5/my-members.html")
                }
                8->{//绑定账号
                    val mIntent = Intent(context, LoginTstBindActivity::class.java)
                    context.startActivity(mIntent)
                }
                9->{//麦位预约
                    val mIntent = Intent(context, LiveMicrophoneReserveActivity::class.java)
                    context.startActivity(mIntent)
                }
                10->{//活动管理
                    gotoPubWebView(Const.hostH5+"/h5/activites-list.html")
                }
                11->{//我的直播
                    val mIntent = Intent(context, MyLivePageActivity::class.java)
                    context.startActivity(mIntent)
                }
                13->{//入驻进度
                    gotoPubWebView(Const.hostH5+"/h5/apply-progress.html")
                }
                15->{//管理店铺
                    gotoPubWebView(Const.hostH5+"/h5/manage-shop.html")
                }
            }
        }
    }
    /**
     * The type argument holds the full page URL and is sent under the same "load_url" extra key
     * that OrderToolAdapter uses for MallH5Activity.
     */
    internal fun gotoPubWebView(type:String){
        val mIntent = Intent(context,MallH5Activity::class.java)
        mIntent.putExtra("load_url", type)
        context.startActivity(mIntent)
    }
}
