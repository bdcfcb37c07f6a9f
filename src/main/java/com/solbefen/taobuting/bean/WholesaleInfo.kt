/*
 * Mutable shop holder: strings default to null, the three flags to false.
 */
package com.solbefen.taobuting.bean

class WholesaleInfo() {
    var shop_id: String? = null
    var shop_name: String? = null
    var hasProduct: Boolean = false
    var wholesale: Boolean = false
    var wholesaleShopId: String? = null
    var shop_owner: Boolean = false
}
