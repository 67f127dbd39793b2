package com.instacart.client.orderstatus.items.section

import androidx.compose.runtime.Composable

// Renders an order item section for the given spec.
val orderItemSectionLambda: @Composable (ICOrderItemSectionSpec) -> Unit = { spec -> OrderItemSection(spec)
}
