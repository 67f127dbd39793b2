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
}
