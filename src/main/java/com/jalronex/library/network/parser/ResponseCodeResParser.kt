/*
 * Converts a response into a MyBaseResponseRes envelope, with types giving its generic type
 * argument, and returns it without checking its code.
 */
package com.jalronex.library.network.parser

import okhttp3.Response
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo
import java.lang.reflect.Type

open class ResponseCodeResParser<T>: TypeParser<MyBaseResponseRes<T>>{

    protected constructor() : super()

    constructor(type: Type) :super(type)

    override fun onParse(response: Response): MyBaseResponseRes<T> {
        //直接使用子对象泛型方法
        val data: MyBaseResponseRes<T> = response.convertTo(MyBaseResponseRes::class, *types)


        return data
    }
}
