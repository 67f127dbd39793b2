package com.instacart.client.items

import android.view.View

/**
 * A view that can render an item
 */
interface ICV3ItemRenderView {
  /**
   * Bind the [ICItemViewRow] that contains the rendering data for this V3 item
   */
  fun setItemViewRow(itemViewRow: ICItemViewRow)

  /**
   * The actual view that renders
   */
  fun view(): View
}
