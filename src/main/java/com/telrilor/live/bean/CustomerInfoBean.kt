package com.telrilor.live.bean

/**
 * The counts are strings that default to "0", not numbers, so parse them before doing arithmetic.
 */
data class CustomerInfoBean(
    // 昵称
    var nickName: String? = null,

    // 头像
    var avatar: String? = null,
    // 粉丝数
    var fansNum: String = "0",
    // 关注数
    var focusNum: String = "0",
    // 帖子获赞数
    var postLikeNum: String = "0",
    // 直播获赞数
    var liveLikeNum: String = "0",
    // 开播时长
    var totalDuration: String = "0",
    // 是否主播
    var isAnchor: Boolean = false,
    // 是否关注
    var isFollow: Boolean = false,
    // 是否拉黑
    var isBlock: Boolean = false,
)
