package com.solbefen.taobuting.ui.mine

class ToolTypeBean {
    /**
     * 是否显示绑定入口
     */
    var isShowTstBinding = false

    /**
     * 是否加入过会员
     */
    var isShowTstMember = false
    /**
     * This flag is an Int, unlike the Boolean flags around it.
     */
    var isShowSettled: Int =0//是否入驻 //是否显示管理控制台
    var storeOwner: Boolean = false //是否是老板
    var showMyLive = false //是否显示直播间
}
