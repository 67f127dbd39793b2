/*
 * Bundles the toolbar, grid and overlay models with exit and close-tracking callbacks, and handles
 * back presses.
 */
package com.instacart.client.storechooser.pickup

import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.core.nav.ICHasCloseAnalytics
import com.instacart.formula.android.BackCallback

data class ICStoreChooserRenderModel(
    val toolbarRenderModel: ICStoreChooserToolbarRenderModel?,
    val gridRenderModel: ICContainerGridRenderModel?,
    val overlayRenderModel: ICStoreChooserOverlayRenderModel?,
    val onExit: () -> Unit,
    override val trackCloseEvent: () -> Unit
) : BackCallback, ICHasCloseAnalytics {
  /**
   * Back dismisses the overlay when one is shown, otherwise exits; either way the press is
   * consumed.
   */
  override fun onBackPressed(): Boolean {
    overlayRenderModel?.onDismiss() ?: onExit()
    return true
  }
}
