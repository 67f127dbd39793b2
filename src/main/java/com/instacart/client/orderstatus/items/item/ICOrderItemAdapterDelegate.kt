package com.instacart.client.orderstatus.items.item

import androidx.compose.runtime.Composable
import com.instacart.client.compose.delegates.ICComposeDelegateFactory
import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * Holds the factory used to build Compose-backed list delegates; the rendering lambda below is
 * what such a delegate would display per item.
 */
class ICOrderItemAdapterDelegate(
  private val composeDelegateFactory: ICComposeDelegateFactory
) {
  /** The list delegate that renders each ICOrderItemSpec row with orderItemContent. */
  fun delegate(): ICAdapterDelegate<*, ICOrderItemSpec> =
    composeDelegateFactory.fromComposable(ICOrderItemSpec::class.java, content = orderItemContent)
}

// Renders a single order item row.
private val orderItemContent: @Composable (ICOrderItemSpec) -> Unit = { spec ->
  OrderItem(spec)
}
