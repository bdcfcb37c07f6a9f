/*
 * Single-line, centred tab title that changes colour, size and weight on selection and reports the
 * bounds of its text. onSelected and onDeselected switch between two styles. The four getContent
 * methods let a caller measure the text rather than the whole padded view. Both colours start at
 * 0, which draws fully transparent text, until the two setters are called.
 */
package com.telrilor.live.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.ctl.indicator.lib.commonnavigator.abs.IMeasurablePagerTitleView
import com.ctl.indicator.lib.util.UIUtil

class LiveAnchorPagerTitleView(context: Context) : AppCompatTextView(context),
    IMeasurablePagerTitleView {
    private var mNormalColor = 0
    private var mSelectedColor = 0
    /**
     * Switches to 18sp bold; setTextSize with a Float uses sp units.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        try {
            setTextColor(mSelectedColor)
            setTextSize(18F)
            typeface = Typeface.DEFAULT_BOLD
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns to the 16sp regular style that init sets.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
        try {
            setTextColor(mNormalColor)
            setTextSize(16F)
            typeface = Typeface.DEFAULT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nothing changes while scrolling; only the final selected or deselected state changes the
     * look.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    override fun getContentLeft(): Int {
        val bound = Rect()
        var maxStr = ""
        // Measures only the line with the most characters; on a tie, the first such line is kept.
        maxStr = if (text.toString().contains("\n")) {
            val strs = text.toString().split(Regex("\\n")).toTypedArray()
            var max = ""
            for (str in strs) {
                if (str.length > max.length) {
                    max = str
                }
            }
            max
        } else {
            text.toString()
        }
        paint.getTextBounds(maxStr, 0, maxStr.length, bound)
        val contentWidth = bound.width()
        // Centres the text width on the view's middle in parent coordinates: left 100, width 200,
        // text 60px gives 100 + 100 - 30 = 170.
        return left + width / 2 - contentWidth / 2
    }

    override fun getContentTop(): Int {
        val metrics = paint.fontMetrics
        // Uses the font's full top-to-bottom extent rather than the glyph bounds. The result is
        // relative to the view's own top, unlike the horizontal bounds, which add left.
        val contentHeight = metrics.bottom - metrics.top
        // Height 40 and extent 20 give 40/2 - 20/2 = 10.
        return (height / 2 - contentHeight / 2).toInt()
    }

    override fun getContentRight(): Int {
        val bound = Rect()
        var maxStr = ""
        maxStr = if (text.toString().contains("\n")) {
            val strs = text.toString().split(Regex("\\n")).toTypedArray()
            var max = ""
            for (str in strs) {
                if (str.length > max.length) {
                    max = str
                }
            }
            max
        } else {
            text.toString()
        }
        paint.getTextBounds(maxStr, 0, maxStr.length, bound)
        val contentWidth = bound.width()
        // Mirrors getContentLeft: the same example gives 100 + 100 + 30 = 230.
        return left + width / 2 + contentWidth / 2
    }

    override fun getContentBottom(): Int {
        val metrics = paint.fontMetrics
        val contentHeight = metrics.bottom - metrics.top
        return (height / 2 + contentHeight / 2).toInt()
    }

    fun setSelectedColor(selectedColor: Int) {
        mSelectedColor = selectedColor
    }

    fun setNormalColor(normalColor: Int) {
        mNormalColor = normalColor
    }

    init {
        try {
            gravity = Gravity.CENTER
            // 11dp is converted to pixels for the screen density and used as horizontal padding
            // only.
            val padding = UIUtil.dip2px(context, 11.0)
            setPadding(padding, 0, padding, 0)
            // Long titles stay on one line and are cut with an ellipsis at the end instead of
            // wrapping.
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            textSize = 16F
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
