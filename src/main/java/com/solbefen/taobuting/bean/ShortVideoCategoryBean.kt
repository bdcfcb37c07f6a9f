/*
 * Groups a code and message with an optional list of Re entries.
 */
package com.solbefen.taobuting.bean

data class ShortVideoCategoryBean(
    var code: String?,
    var msg: String?,
    var res: List<Re>?
)
