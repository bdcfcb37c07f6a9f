/*
 * Shortcuts that resolve a resource id against a Context into a color, string, dimension or
 * drawable; the ...Of variants take the id as an argument and delegate to these.
 */
package com.jalronex.library.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Int.getColor(context: Context): Int {
	// ContextCompat keeps the same call working on API levels before and after theme-aware
	// getColor.
	return ContextCompat.getColor(context, this)
}

fun Int.getString(context: Context): String {
	return context.getString(this)
}

fun Int.getDimen(context: Context): Float {
	return context.resources.getDimension(this)
}

fun Int.getDimenPixel(context: Context): Int {
	// Unlike getDimension's raw float, this rounds to whole pixels.
	return context.resources.getDimensionPixelSize(this)
}

fun Int.getDrawable(context: Context): Drawable {
	// A null theme means theme attributes in the drawable are not resolved.
	return context.resources.getDrawable(this, null)
}

// The same lookups with the resource id as first argument: getString(R.string.x, context).
@JvmName("getStringOf")
fun getString(id: Int, context: Context): String = id.getString(context)

@JvmName("getColorOf")
fun getColor(id: Int, context: Context): Int = id.getColor(context)

@JvmName("getDrawableOf")
fun getDrawable(id: Int, context: Context): Drawable = id.getDrawable(context)
