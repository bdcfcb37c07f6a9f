/*
 * Holds one page of Record items plus paging counters; every field is nullable.
 */
package com.solbefen.taobuting.bean

data class CollectGoodsBean(
    var current: Int?,
    var hitCount: Boolean?,
    var orders: List<Any>?,
    var pages: Int?,
    var records: List<Record>?,
    var searchCount: Boolean?,
    var size: Int?,
    var total: Int?
)
