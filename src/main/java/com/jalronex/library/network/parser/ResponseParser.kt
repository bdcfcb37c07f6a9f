/*
 * Unwraps the MyBaseResponse envelope so callers get only its data. Failure codes are thrown as
 * ParseException with the code, msg and response, and a null code counts as success.
 */
package com.jalronex.library.network.parser

import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo
import java.lang.reflect.Type

open class ResponseParser<T>: TypeParser<T> {

  protected constructor() : super()

  constructor(type: Type) : super(type)

  override fun onParse(response: okhttp3.Response): T {
    // 最后给使用者直接是T，当然这里面是实体类，而不是code，msg包裹的实体类了
    val baseResponse: MyBaseResponse<T> = response.convertTo<MyBaseResponse<T>>(MyBaseResponse::class, *types)

    // An envelope with another code than "0" is a failure: its msg reaches OnError.
    if (baseResponse.code != null && baseResponse.code != "0") {
      throw ParseException(baseResponse.code, baseResponse.msg, response)
    }
    val data = baseResponse.data

    // With no data and T being String, msg is returned; otherwise data is cast to T, even when it
    // is null.
    return if (data == null && types[0] == (String::class.java)) {
      baseResponse.msg as T
    } else {
      data as T
    }

  }

}
