/*
 * Describes one Mine-screen tile; only id, image and title take part in equals and hashCode.
 */
package com.solbefen.taobuting.ui.mine

data class MineToolBean(val id: Int, val image: Int, val title: Int) {
    var name: String? = null
    var comment = 0
    var settled = 0
    var num = 0
}
