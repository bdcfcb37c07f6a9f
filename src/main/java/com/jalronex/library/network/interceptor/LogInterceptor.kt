/*
 * Logs each HTTP exchange when isDebug is true. The request proceeds first. For text-like
 * responses, the interceptor reads the whole body and logs the request line, the form fields of a
 * POST, the response headers and the pretty-printed body in pieces. Reading the body uses it up,
 * so intercept returns a copy of the response with a new body built from the same string and media
 * type. The helpers fill the empty list they are given and then log its entries in order.
 */
package com.jalronex.library.network.interceptor

import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import java.util.Locale

class LogInterceptor(val isDebug: Boolean) : Interceptor {

  private val TAG = "http_log *****"

  override fun intercept(chain: Interceptor.Chain): Response {
    var request = chain.request()

    val response=chain.proceed(request)

    // When isDebug is false, the response goes back untouched and its body is never read.
    if (!isDebug) {
      return response
    }

    // The content type decides whether the body is read at all; other bodies are returned without
    // being read into a string.
    val mediaType: MediaType? = response.body!!.contentType()
    //判断是否为纯文本
    if (!isPlaintext(mediaType)) {
      return response
    }

    val responseBody = response.body//获取string后值就丢失了
    // string() pulls the whole body into memory, and the original body cannot be read again, which
    // is why a new body is built at the end.
    val bodyString: String = responseBody!!.string()

    Log.d(TAG, "\n")
    Log.d(TAG, "----------Start------------------------------------------------")
    Log.d(TAG, "| " + request)

    if ("POST" == request.method) {
      val sb = StringBuilder()
      if (request.body is FormBody) {
        val body: FormBody = request.body as FormBody
        // Encoded names and values are joined as name=value with a comma after each pair.
        for (i in 0 until body.size) {
          sb.append(
            body.encodedName(i) + "=" +
              body.encodedValue(i) + ","
          )
        }
        // 去掉末尾多余的逗号
        if (sb.isNotEmpty()) {
          // Drops the trailing comma, so two fields give a=1,b=2; an empty form logs
          // RequestParams:{}.
          sb.delete(sb.length - 1, sb.length)
        }
        Log.d(TAG, "| RequestParams:{$sb}")
      }
    }
    logHeaders(response.headers, ArrayList())
    val responseBodyStr = toPrettyFormat(bodyString)
    logToLongString(responseBodyStr, ArrayList(), "*******jsonBody*******")
    Log.d(
      TAG,
      "----------End-----------------------------------------------"
    )

    // The new body holds the same string and media type, so later code still gets the full
    // content.
    val newBody = ResponseBody.create(mediaType, bodyString)
    return response.newBuilder()
      .body(newBody)
      .build()
  }

  //打印head log
  private fun logHeaders(headers: Headers, logArrays: ArrayList<String>) {
    // Each header becomes one tab-indented "name: value" line, and a repeated name appears once
    // per value.
    for (i in 0 until headers.size) {
      logArrays.add("\t" + headers.name(i) + ": " + headers.value(i))
    }
    logArrays.forEach {
      Log.d("response.header***", it)
    }

  }

  /**
   * 格式化json
   */
  private fun toPrettyFormat(json: String): String {
    try {
      var je: JsonElement

      // Only text starting with { or [ is parsed; other text, or a parse failure caught below, is
      // returned unchanged.
      return if (json.startsWith("{")) {
        je = JsonParser.parseString(json).asJsonObject
        GsonBuilder().setPrettyPrinting().create().toJson(je)
      } else if (json.startsWith("[")) {
        je = JsonParser.parseString(json).asJsonArray
        GsonBuilder().setPrettyPrinting().create().toJson(je)
      } else {
        json
      }
    } catch (e: java.lang.Exception) {
      return json
    }
  }

  // 分段打印出较长的log
  private fun logToLongString(log: String?, logArray: ArrayList<String>, tag: String) {
    if (log == null) return
    // Longer text is cut into 2048-character pieces: 5000 characters give chunkCount 3 and the
    // pieces 0-2048, 2048-4096 and 4096-5000, the last one added just before the break.
    if (log.length > 2048) {
      val chunkCount: Int = log.length / 2048 + 1
      var i = 0
      var j = 0
      while (i < chunkCount) {
        if (log.length <= j + 2048) {
          logArray.add(log.substring(j, log.length))
          break
        }
        when (i) {
          0 -> {
            logArray.add(log.substring(j, j + 2048))
          }
          else -> {
            logArray.add(log.substring(j, j + 2048))
          }
        }
        i++
        j += 2048
      }
    } else {
      logArray.add(log)

    }

    logArray.forEach {
      Log.d(tag, "\t\n$it")
    }
  }

  // 是否可以解析响应内容
  private fun isPlaintext(mediaType: MediaType?): Boolean {
    // A missing content type counts as text, so such bodies are read and logged.
    if (mediaType == null) return true
    if ("text" == mediaType.type) {
      return true
    }

    val subtype = mediaType.subtype

    // Lowercased subtypes are matched by substring, so json, vnd.api+json and xhtml+xml all count.
    return subtype.lowercase(Locale.getDefault())
      .contains("x-www-form-urlencoded")
      || subtype.lowercase(Locale.getDefault()).contains("json")
      || subtype.lowercase(Locale.getDefault()).contains("xml")
      || subtype.lowercase(Locale.getDefault()).contains("html")
  }


}
