package com.solbefen.taobuting.bean

/**
 * Envelope whose payload is a plain string: code "10000" ok, "80000" login needed.
 */
data class MyResponseRes(
    var code: String? = null,
    var msg: String? = null,
    var res: String? = null
)
