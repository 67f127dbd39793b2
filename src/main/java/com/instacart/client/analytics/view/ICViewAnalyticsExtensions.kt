/*
 * Lets a view drive the shared one-second visibility timer, using its on-screen rectangle as the
 * check.
 */
package com.instacart.client.analytics.view

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import io.reactivex.rxjava3.core.Observable

/**
 * True if the visible rect overlaps the screen inset by half the view per side, e.g. a 200x100
 * view on a 1080x1920 screen tests against (100,50,980,1870).
 */
internal fun View.isHalfOnScreen(): Boolean {
    val viewHalfWidth = width / 2
    val viewHalfHeight = height / 2
    val globalCords = Rect()
    getGlobalVisibleRect(globalCords)
    return globalCords.intersect(
        Rect(
            0 + viewHalfWidth,
            0 + viewHalfHeight,
            Resources.getSystem().displayMetrics.widthPixels - viewHalfWidth,
            Resources.getSystem().displayMetrics.heightPixels - viewHalfHeight
        )
    )
}

fun View.isHalfOnScreenForOneSecond(): Observable<Unit> {
    return ICViewAnalyticsImpl.isHalfOnScreenForOneSecond(isHalfOnScreen = { isHalfOnScreen() })
}
