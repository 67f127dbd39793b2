/*
 * Holds a composable lambda that renders a header spec through TipHeader.
 */
package com.instacart.client.ordersatisfaction.tips.header

import androidx.compose.runtime.Composable

val lambda1: @Composable (ICOrderSatisfactionTipHeaderSpec) -> Unit  = { spec ->
    TipHeader(spec)
}
