/*
 * Builds a transparent spacer row model with zero width and the given height in dp; each call gets
 * a new random id.
 */
package com.instacart.client.itemdetail.fullscreen

import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

internal object ICItemDetailAdapterContext {
  operator fun invoke(height: Int): ICSpaceAdapterDelegate.RenderModel {
    return ICSpaceAdapterDelegate.RenderModel(
      id = randomUUID(),
      width = Dimension.Dp(0),
      height = Dimension.Dp(height),
      color = R.color.ic__transparent
    )
  }
}
