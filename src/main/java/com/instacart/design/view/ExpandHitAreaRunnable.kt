/*
 * Grows a view's touch area by padding pixels on every side and installs the result as the
 * parent's TouchDelegate.
 */
package com.instacart.design.view

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

internal class ExpandHitAreaRunnable(
    private val view: View,
    private val padding: Int,
    private val parent: View
) : Runnable {
  override fun run() {
    val rect = Rect()
    // The hit rect is in the parent's coordinates, as TouchDelegate expects. It is read when run,
    // so run this after layout. For example, (10,10,50,50) with padding 8 becomes (2,2,58,58).
    view.getHitRect(rect)
    rect.top -= padding
    rect.bottom += padding
    rect.left -= padding
    rect.right += padding
    parent.touchDelegate = TouchDelegate(rect, view)
  }
}
