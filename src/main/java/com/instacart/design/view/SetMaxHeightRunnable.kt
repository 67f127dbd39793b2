/*
 * Caps a view's layout height at maxHeight, changing it only when the current height exceeds the
 * cap.
 */
package com.instacart.design.view

import android.view.View

internal class SetMaxHeightRunnable(
    private val view: View,
    private val maxHeight: Int
) : Runnable {
  override fun run() {
    val layoutParams = view.layoutParams

    if (view.height > maxHeight && layoutParams != null) {
      layoutParams.height = maxHeight
    }
    // Reassigning the params requests a new layout so the height takes effect.
    view.layoutParams = layoutParams
  }
}
