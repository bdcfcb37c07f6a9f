/*
 * Holds one product or the add placeholder. It is serialized with Gson between screens, and
 * equality uses only id.
 */
package com.solbefen.taobuting.ui.select_goods

data class SelectGoodsManagerModel(val id: String) {

    //是否代表是添加按钮，默认为false
    var isAdd = false

    //是否被选中，默认为false
    var isSelect = false

    var pic: String? = null
    var title: String? = null

    //商品售价
    var priceGoods: String? = null

    //主播佣金
    var priceLive: String? = null

    //邀请佣金
    var priceShare: String? = null

    //联合主播佣金
    var priceLinkPlay: String? = null

}
