package com.solbefen.taobuting.bean

/**
 * Every value, including startTime and status, is a nullable String.
 */
data class LiveInfoResponse(
    var number: String?, // 房间号
    var squareCover: String?, // 创建房间时上传的封面
    var nickName: String?, // 主播昵称
    var pic: String?, // 主播头像
    var startTime: String?, // 主播开始直播时间
    var status: String?, // 状态
    var title: String?, // 房间标题
    var videoUrl: String? //直播流地址
)
