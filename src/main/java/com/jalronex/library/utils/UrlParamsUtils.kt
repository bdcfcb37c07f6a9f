/*
 * Parses a URL's query into a map and swaps the host and port of a URL. urlRequest takes the text
 * after the first ? (up to any second ?), splits it on &, and stores each pair, so a later
 * duplicate key overwrites an earlier one.
 */
package com.jalronex.library.utils

/**
 *@describe url工具类
 */
object UrlParamsUtils {
    /**
     * 解析get请求中的参数
     * @param URL URL地址
     * @return 参数映射表
     */
    fun urlRequest(URL: String): Map<String, String> {
        val mapRequest: MutableMap<String, String> = HashMap()
        var strUrlParam = ""
        val strPageUrl = truncateUrlPage(URL)
        // A URL without ? gives an empty map.
        if (strPageUrl == null) return mapRequest

        strUrlParam = strPageUrl
        // 每个键值为一组
        val          arrSplit        = strUrlParam.split(Regex("[&]")).toTypedArray()
        for (strSplit in arrSplit) {
            // The limit of 2 keeps further = signs in the value, so a=b=c maps a to b=c; a bare
            // name maps to an empty value.
            val arrSplitEqual = strSplit.split(Regex("[=]"), 2).toTypedArray()
            //解析出键值
            if (arrSplitEqual.size > 1) { //正确解析
                mapRequest[arrSplitEqual[0]] = arrSplitEqual[1]
            } else {
                if (arrSplitEqual[0] != "") { //参数名为空时不加入
                    mapRequest[arrSplitEqual[0]] = ""
                }
            }
        }
        return mapRequest
    }

    /**
     * 去掉url中的路径，留下请求参数部分
     * @param strURL url地址
     * @return url请求参数部分
     */
    private fun truncateUrlPage(strURL: String): String? {
        var strAllParam: String? = null
        val arrSplit:Array<String>
        var strUrl:String? = strURL.trim { it <= ' ' }
        arrSplit = strUrl!!.split(Regex("[?]")).toTypedArray()
        if (strUrl.length > 1) {
            if (arrSplit.size > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1]
                }
            }
        }
        return strAllParam
    }

    fun replaceDomainAndPort(domain: String, port: String?, url: String): String {
        var doMain = ""
        if (url.indexOf("//") != -1) {
            val arr = url.split("//")
            doMain = arr[0] + "//"
            doMain = if (port != null) {
                "$doMain$domain:$port"
            } else {
                doMain + domain
            }
            if (arr.isNotEmpty() && arr[1].indexOf("/") != -1) {
                val arr1 = arr[1].split("/")
                if (arr1.size > 1) {
                    for (i in 1 until arr1.size) {
                        doMain = "$doMain/${arr1[i]}"
                    }
                }
            }
        }
        return doMain
    }
}
