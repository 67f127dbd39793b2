/*
 * Reacts to the left drawer's layout events and stores each event as lastDrawerEvent on the render
 * view. On the first slide after a close, or the first slide ever, it scrolls the list toward the
 * selected menu row. Open and close events are reported through visibilityCallback.
 */
package com.instacart.client.drawer

import com.instacart.client.drawer.model.ICNavigationDrawerVisibility
import io.reactivex.rxjava3.functions.Consumer

class ICNavigationDrawerEventConsumer(
    private val view: ICNavigationDrawerRenderView
) : Consumer<ICDrawerLayoutEvent> {

  override fun accept(drawerEvent: ICDrawerLayoutEvent) {
    view.apply {
      if (drawerEvent is ICDrawerLayoutEvent.DrawerSlide) {
        if (lastDrawerEvent == null || lastDrawerEvent is ICDrawerLayoutEvent.DrawerClosed) {
          // childCount counts the attached child views, not adapter items. For example, with 8
          // children, selection 5 scrolls to 3 and selection 1 clamps to 0.
          if (selectedMenuPosition < binding.icNavigationViewRecycler.childCount) {
            // Keep up to two rows above the selected item in view
            binding.icNavigationViewRecycler.layoutManager?.scrollToPosition(Math.max(selectedMenuPosition - 2, 0))
          } else {
            // Scroll straight to the selected item
            binding.icNavigationViewRecycler.layoutManager?.scrollToPosition(Math.max(selectedMenuPosition, 0))
          }
        }
      }

      if (drawerEvent is ICDrawerLayoutEvent.DrawerOpened) {
        visibilityCallback?.invoke(ICNavigationDrawerVisibility.VISIBLE)
      } else if (drawerEvent is ICDrawerLayoutEvent.DrawerClosed) {
        visibilityCallback?.invoke(ICNavigationDrawerVisibility.NOT_VISIBLE)
      }

      lastDrawerEvent = drawerEvent
    }
  }
}
