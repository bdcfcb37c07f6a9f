/*
 * Holds nullable product fields; spuId is untyped Any?, accepting any value.
 */
package com.solbefen.taobuting.bean

data class Record(
    var id: String?,
    var mainPicture: String?,
    var originPrice: String?,
    var retailPrice: String?,
    var sellPoint: String?,
    var spuId: Any?,
    var title: String?
)
