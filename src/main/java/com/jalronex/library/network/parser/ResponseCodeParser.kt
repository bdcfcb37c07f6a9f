/*
 * Turns a response into the full MyBaseResponse envelope, with types supplying its generic data
 * type; the code is returned as is and never checked here.
 */
package com.jalronex.library.network.parser

import okhttp3.Response
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo
import java.lang.reflect.Type

open class ResponseCodeParser<T>:TypeParser<MyBaseResponse<T>> {

    protected constructor() : super()

    constructor(type: Type) :super(type)

    override fun onParse(response: Response): MyBaseResponse<T> {
        var data : MyBaseResponse<T> = response.convertTo(MyBaseResponse::class, *types)

        return data
    }
}
