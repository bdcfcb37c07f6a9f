/*
 * Holds counters that all default to zero: after-sales refunds, favourites, coupons, orders
 * awaiting payment and orders awaiting receipt.
 */
package com.solbefen.taobuting.ui.mine

data class MyCustomerCountNum(
    /**
     * 售后退款数量
     */
    var afterSalesNum:Int =0,
    /**
     * 收藏数
     */
    var collectionQuantityNum:Int =0,
    /**
     * 优惠券数
     */
    var couponNum:Int =0,
    /**
     * 待付款数量
     */
    var toBePayNum:Int =0,
    /**
     * 待收货数量
     */
    var toReceivingNum:Int =0,

)
