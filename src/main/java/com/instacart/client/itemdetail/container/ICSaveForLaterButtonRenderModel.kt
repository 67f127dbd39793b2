/*
 * Render state for the save-for-later button: favorite state, visibility, and a click handler.
 */
package com.instacart.client.itemdetail.container

data class ICSaveForLaterButtonRenderModel(
  val favorite: Boolean,
  val visible: Boolean,
  val onClick: () -> Unit
)
