package com.jalronex.library.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Int.getColor(context: Context): Int {
	return ContextCompat.getColor(context, this)
}

fun Int.getString(context: Context): String {
	return context.getString(this)
}

fun Int.getDimen(context: Context): Float {
	return context.resources.getDimension(this)
}

fun Int.getDimenPixel(context: Context): Int {
	// This is rounded to whole pixels, unlike getDimen's raw float.
	return context.resources.getDimensionPixelSize(this)
}

fun Int.getDrawable(context: Context): Drawable {
	// A null theme leaves theme attributes unresolved.
	return context.resources.getDrawable(this, null)
}
