/*
 * Stops users from dragging an app bar by hand by installing a drag callback that always refuses;
 * it has an effect only with the default AppBarLayout behavior.
 */
package com.instacart.design.organisms

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.disableDragging() {
    // Throws if the app bar's layout params are not CoordinatorLayout's.
    val params = layoutParams as CoordinatorLayout.LayoutParams
    val behavior = params.behavior
    if (behavior is AppBarLayout.Behavior) {
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(layout: AppBarLayout): Boolean = false
        })
    }
}
