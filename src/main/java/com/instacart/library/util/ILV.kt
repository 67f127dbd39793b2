package com.instacart.library.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

object ILV {

    // Increases the hit area of the view by the same amount on every side
    fun expandStrikeArea(
        view: View,
        amount: Int,
        parent: View = view.parent as View
    ) {
        // Every side is expanded by the same amount, so a 10 px amount grows a 40x40 hit rect to
        // 60x60.
        expandStrikeArea(view, amount, amount, amount, amount, parent)
    }

    // Increases the hit area of the view
    fun expandStrikeArea(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        parent: View
    ) {
        // call post so the view can get layed out
        parent.post {
            val touchRect = Rect()
            view.getHitRect(touchRect)
            touchRect.left -= left
            touchRect.top -= top
            touchRect.right += right
            touchRect.bottom += bottom
            // A parent holds only one touch delegate, so a second call for another child of the
            // same parent replaces this one.
            parent.touchDelegate = TouchDelegate(
                touchRect,
                view
            )
        }
    }

    fun expandTouchArea(view: View, amount: Int) = expandStrikeArea(view, amount)

    fun expandTouchArea(view: View, left: Int, top: Int, right: Int, bottom: Int, parent: View) =
        expandStrikeArea(view, left, top, right, bottom, parent)

    // Expands the hit area of the view inside its direct parent
    fun setTouchDelegate(view: View, left: Int, top: Int, right: Int, bottom: Int) =
        expandStrikeArea(view, left, top, right, bottom, view.parent as View)

    // The expansion as a task, for a caller that posts it itself once the view is laid out
    fun touchTarget(view: View, left: Int, top: Int, right: Int, bottom: Int, parent: View) = Runnable {
        val touchRect = Rect()
        view.getHitRect(touchRect)
        touchRect.left -= left
        touchRect.top -= top
        touchRect.right += right
        touchRect.bottom += bottom
        parent.touchDelegate = TouchDelegate(touchRect, view)
    }
}
