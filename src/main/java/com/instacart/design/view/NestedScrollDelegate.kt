package com.instacart.design.view

import android.view.View
import android.view.ViewParent
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.ViewParentCompat

/**
 * Lets [view], itself a nested-scrolling parent, pass the nested scrolls it receives on to a parent
 * of its own while [isEnabled]; [parent] holds that parent during a scroll that it accepted.
 */
class NestedScrollDelegate(val view: View) {
  var isEnabled: Boolean = false

  var parent: NestedScrollingParent3? = null

  /**
   * Offers the scroll to [parent]; returns it when it accepts the scroll and can take nested
   * scrolls of every kind, else null.
   */
  fun delegate(parent: ViewParent?, child: View, target: View, axes: Int, type: Int): NestedScrollingParent3? {
    if (parent !is NestedScrollingParent3) return null
    if (!ViewParentCompat.onStartNestedScroll(parent, child, target, axes, type)) return null
    ViewParentCompat.onNestedScrollAccepted(parent, child, target, axes, type)
    return parent
  }
}
