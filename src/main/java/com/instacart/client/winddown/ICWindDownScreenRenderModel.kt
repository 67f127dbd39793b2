/*
 * Wraps the grid model for the screen and claims every back press.
 */
package com.instacart.client.winddown

import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.formula.android.BackCallback

data class ICWindDownScreenRenderModel(
    val containerGridRenderModel: ICContainerGridRenderModel
) : BackCallback {

  /**
   * Always true, which the BackCallback contract reads as the press being handled.
   */
  override fun onBackPressed(): Boolean {
    return true
  }

}
