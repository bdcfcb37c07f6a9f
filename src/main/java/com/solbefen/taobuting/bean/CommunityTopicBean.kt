/*
 * Pairs a count string with a nullable list of topic items.
 */
package com.solbefen.taobuting.bean

data class CommunityTopicBean(
    var count: String?,
    var datas: List<CommunityTopicItem>?
)
