/*
 * Renders a single tab title for an indicator navigator as centred, one-line text with an end
 * ellipsis that changes between a normal and a selected style. Selection callbacks apply a stored
 * colour along with 16sp plain or 18sp bold text, so call both colour setters before the first
 * callback. The content-bound methods return a box centred in the view, as wide as the title line
 * with the most characters and as tall as the full height of the font metrics.
 */
package com.solbefen.taobuting.ui.common

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.ctl.indicator.lib.commonnavigator.abs.IMeasurablePagerTitleView
import com.ctl.indicator.lib.util.UIUtil

@Suppress("unused")
class ShortLivePagerTitleView(context: Context) : AppCompatTextView(context), IMeasurablePagerTitleView {

    /**
     * Each colour defaults to 0, fully transparent in ARGB, until its setter is called.
     */
    private var mSelectedColor = 0
    private var mNormalColor = 0

    init {
        try {
            gravity = Gravity.CENTER
            val padding = UIUtil.dip2px(context, 7.0)
            setPadding(padding, 0, padding, 0)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            textSize = 16f
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The colour field is read when this runs, so changing it afterwards has no effect until the
     * next selection; the bigger bold text also enlarges the measured bounds.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        try {
            setTextColor(mSelectedColor)
            textSize = 18f
            typeface = Typeface.DEFAULT_BOLD
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        try {
            setTextColor(mNormalColor)
            textSize = 16f
            typeface = Typeface.DEFAULT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Empty, so no style is interpolated while paging and the look changes only through onSelected
     * and onDeselected.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun getContentLeft(): Int {
        val rect = Rect()
        // Measure the longest line when the title spans several lines
        val text =
            if (text.toString().contains("\n")) {
                val array = text.toString().split(Regex("\\n"))
                var temp = ""
                for (item in array) {
                    // With strict >, the first of equally long lines wins; length counts
                    // characters, not drawn pixels.
                    if (item.length > temp.length) {
                        temp = item
                    }
                }
                temp
            } else {
                text.toString()
            }
        paint.getTextBounds(text, 0, text.length, rect)
        val textWidth = rect.width()
        // Centres the text width on the view: left 100, width 80 and a measured width of 40 yield
        // 100 + 40 - 20 = 120, and empty text yields the centre.
        return left + width / 2 - textWidth / 2
    }

    override fun getContentTop(): Int {
        val metrics = paint.fontMetrics
        val contentHeight = metrics.bottom - metrics.top
        // height / 2 is integer division before the float maths: a height of 61 and a metrics span
        // of 24 yield 30 - 12 = 18.
        return (height / 2 - contentHeight / 2).toInt()
    }

    override fun getContentRight(): Int {
        val rect = Rect()
        // Measure the longest line when the title spans several lines
        val text =
            if (text.toString().contains("\n")) {
                val array = text.toString().split(Regex("\\n"))
                var temp = ""
                for (item in array) {
                    if (item.length > temp.length) {
                        temp = item
                    }
                }
                temp
            } else {
                text.toString()
            }
        paint.getTextBounds(text, 0, text.length, rect)
        val textWidth = rect.width()
        // Mirrors getContentLeft; with those numbers it yields 100 + 40 + 20 = 160.
        return left + width / 2 + textWidth / 2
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
}
