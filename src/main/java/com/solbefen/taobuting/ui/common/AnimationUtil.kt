package com.solbefen.taobuting.ui.common

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * Slides a floating button out to the right (moveToViewRight) and back to its place
 * (rightMoveToViewLocation). The end position is kept after the animation.
 */
class AnimationUtil private constructor() {

    /** From the view's place to one view width to the right. */
    fun moveToViewRight(view: View, duration: Long) {
        view.startAnimation(translate(0f, 1f, duration))
    }

    /** From one view width to the right back to the view's place. */
    fun rightMoveToViewLocation(view: View, duration: Long) {
        view.startAnimation(translate(1f, 0f, duration))
    }

    private fun translate(fromX: Float, toX: Float, duration: Long) = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
    ).apply {
        this.duration = duration
        fillAfter = true
    }

    companion object {
        private val instance = AnimationUtil()

        @JvmStatic
        fun with(): AnimationUtil = instance
    }
}
