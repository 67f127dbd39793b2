/*
 * Holds everything one order row shows: its identity, the retailer header, the item previews, the
 * accessibility text, the row click and two action buttons. ICOrderHistoryOrderDelegateBindRender
 * reads every field.
 */
package com.instacart.client.orderhistory.order

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.orderhistory.OrderDeliveriesQuery
import com.instacart.client.orderitems.ICOrderItemsPreviewRenderModel

data class ICOrderHistoryOrderRenderModel(
  override val id: String,
  val header: Header,
  val itemImages: ICOrderItemsPreviewRenderModel,
  val contentDescription: CharSequence,
  val onClick: () -> Unit,
  val helpButton: Button,
  val addToCartButton: Button,
) : ICIdentifiable, ICUsesCustomPayload {
  data class Header(
    val retailerImage: OrderDeliveriesQuery.LogoImage,
    val retailerName: String,
    val description: CharSequence,
  )

  /**
   * All the defaults describe an absent button: it is hidden, disabled and has no click handler.
   */
  data class Button(
    val onClick: (() -> Unit)? = null,
    val isVisible: Boolean = false,
    val isEnabled: Boolean = false,
  )
}
