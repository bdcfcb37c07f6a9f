/*
 * Shortens digit-only number strings for display in 万 and 亿 units and leaves other text unchanged.
 */
package com.jalronex.library.utils

import android.text.TextUtils
import com.jalronex.library.extensions.keepDotDecimalFormat

object NumberFormatUtils {
  /**
   * 数字转字符串 当数字超过一定范围会进行换算
   */
  fun withFriendlyFormat(data: String?): String {
    if (data == null) return ""
    return try {
      // 检测传进来的字符串是否全为数字
      if (!TextUtils.isDigitsOnly(data)) return data
      val showNumber = data.toLong()
      when {
        // Above 99999999 the value is divided by 10^8, so 250000000 becomes 2.5 before formatting;
        // above 9999 it is divided by 10^4, so 12345 becomes 1.2345.
        showNumber > 99999999 -> {
          val de = showNumber / 100000000f
          de.keepDotDecimalFormat("#") + "亿"
        }
        showNumber > 9999 -> {
          val de = showNumber / 10000f
          de.keepDotDecimalFormat("#.#") + "万"
        }
        else -> {
          showNumber.toString()
        }
      }
    } catch (e: Exception) {
      data
    }
  }

}
