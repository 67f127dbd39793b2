/*
 * Holds the instructions text, an edit callback and whether input is enabled.
 */
package com.instacart.client.orderstatus.deliverydetails.instructions

data class ICDeliveryInstructionsRenderModel(
  val text: String?,
  val onTextEntered: (String) -> Unit,
  val isEnabled: Boolean
)
