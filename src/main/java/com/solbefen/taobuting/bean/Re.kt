/*
 * Holds a code and name pair, both nullable, with data-class equality.
 */
package com.solbefen.taobuting.bean

data class Re(
    var code: String?,
    var name: String?
)
