package com.solbefen.taobuting.bean

/**
 * Page of community posts: { code, msg, res: { datas: [HomePost] } }.
 */
data class HomePostListResp(
    var res: HomePostPage? = null
)

/**
 * datas may be null when the page is empty.
 */
data class HomePostPage(
    var datas: List<HomePost>? = null
)
