/*
 * Holds the display data for one delivery message row: its text, a text and background color
 * resource, and a click callback.
 */
package com.instacart.client.receipt.model

import androidx.annotation.ColorRes
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

data class ICDeliveryMessageRenderModel(
  override val id: String,
  val message: String,
  @ColorRes val textColorRes: Int,
  @ColorRes val backgroundColorRes: Int,
  val functions: Functions
) : ICIdentifiable, ICUsesCustomPayload {

  /**
   * The callback sits in its own ICIdentical subclass, so data class equality compares it through
   * Functions rather than through the bare lambda.
   */
  class Functions(val onClick: () -> Unit) : ICIdentical()
}
