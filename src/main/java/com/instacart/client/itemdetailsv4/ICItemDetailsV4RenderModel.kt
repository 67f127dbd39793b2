/*
 * Holds what the item details screen draws: a name, content wrapped in UCT, and optional favorite,
 * share, footer and zoomable image parts that are null when absent. It also handles back presses.
 */
package com.instacart.client.itemdetailsv4

import android.content.Context
import com.instacart.client.itemdetailsv4.ui.ICFooterRenderModel
import com.instacart.client.itemdetailsv4.ui.ICItemFavoriteRenderModel
import com.instacart.client.itemdetailsv4.ui.ICZoomableImageViewerRenderModel
import com.instacart.formula.Listener
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCT

data class ICItemDetailsV4RenderModel(
  val onExit: () -> Unit,
  val onBackCallback: () -> Unit,
  val name: String,
  val contentEvent: UCT<List<Any>>,
  val itemFavorite: ICItemFavoriteRenderModel?,
  val itemShare: Listener<Context>?,
  val footer: ICFooterRenderModel?,
  val zoomableImage: ICZoomableImageViewerRenderModel?
) : BackCallback {

  /**
   * onBackCallback runs on every press. The result is true only when the zoomable image exists and
   * is showing, and false when it is null or hidden.
   */
  override fun onBackPressed(): Boolean {
    onBackCallback()
    return zoomableImage?.show == true
  }
}
