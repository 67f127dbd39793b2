package com.instacart.client.receipt.orderdelivery

import com.instacart.client.api.callout.ICCallout
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery

/**
 * @param title     is a title for a header
 * @param order     main data to render, like list of items
 * @param callout   info for dedicated info element, if available
 */
data class ICOrderDeliveryContentRenderModel(
  val title: String,
  val order: ICOrder,
  val displayedDelivery: ICOrderDelivery?,
  val callout: ICCallout?,
  val isUserContactable: Boolean,
  val footerButtonType: ICOrderDeliveryFooterButtonType?
)
