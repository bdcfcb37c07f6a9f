package com.solbefen.taobuting.bean

/**
 * Answer of the TST store login calls; res.uid is set when the account was recognised.
 */
data class TstResponse(
    val msg: String? = null,
    val res: Res? = null
) {
    data class Res(
        val uid: String? = null
    )
}
