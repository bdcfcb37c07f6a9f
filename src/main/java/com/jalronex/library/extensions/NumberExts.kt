/*
 * Formats numbers for display: a floor-rounding DecimalFormat helper, plus a friendly formatter
 * that shortens large digit strings with unit strings from app resources.
 */
package com.jalronex.library.extensions

import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.telrilor.library.R
import com.jalronex.library.utils.NumberFormatUtils
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 按给定格式向下取整格式化
 */
fun Float.keepDotDecimalFormat(pattern: String): String {
	val formatter = DecimalFormat(pattern)
	// FLOOR drops extra digits instead of rounding, so 1.99 with "#" gives "1".
	formatter.roundingMode = RoundingMode.FLOOR
	return formatter.format(this)
}

/**
 * 友好转换大数据方式，如：156586879 -> 1亿
 */
fun String?.withFriendlyFormat(): String {
	var result: String = this?: ""
	try {
		if (this != null && TextUtils.isDigitsOnly(this)) {
			// A digit string too long for Long throws here, and the catch leaves result as the
			// original text.
			val value = this.toLong()
			result = when {
				// E.g. 156586879 / 1e8 = 1.5658… floored with "#" gives "1", then the 10^8 unit is
				// appended.
				value > 99999999 -> {
					(value / 100000000f).keepDotDecimalFormat("#") + R.string.string_unit_yi.getString(Utils.getApp())
				}
				// E.g. 123456 / 1e4 = 12.3456 floored with "#.#" gives "12.3", then the 10^4 unit
				// is appended.
				value > 9999 -> {
					(value / 10000f).keepDotDecimalFormat("#.#") + R.string.string_unit_wan.getString(Utils.getApp())
				}
				else -> {
					value.toString()
				}
			}
		}
	} catch (e: Exception) {
	}


	return result
}

/**
 * Same as [NumberFormatUtils.withFriendlyFormat], for callers that pass the value as an argument.
 */
@JvmName("friendlyFormatOf")
fun withFriendlyFormat(value: String?): String = NumberFormatUtils.withFriendlyFormat(value)
