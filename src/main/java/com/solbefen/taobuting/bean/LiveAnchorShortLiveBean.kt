package com.solbefen.taobuting.bean

/**
 * An anchor's posts (own, other user's or liked), same envelope as HomePostListResp.
 */
data class LiveAnchorShortLiveBean(
    var res: HomePostPage? = null
)
