package com.instacart.client.orderstatus.items.item

import androidx.compose.runtime.Composable
import com.instacart.client.compose.delegates.ICComposeDelegateFactory

/**
 * Holds the factory used to build Compose-backed list delegates; the rendering lambda below is
 * what such a delegate would display per item.
 */
class ICOrderItemAdapterDelegate(
  private val composeDelegateFactory: ICComposeDelegateFactory
)

// Renders a single order item row.
private val orderItemContent: @Composable (ICOrderItemSpec) -> Unit = { spec ->
  OrderItem(spec)
}
