package com.instacart.client.ordersatisfaction.tips.header

import com.instacart.client.compose.delegates.ICComposeDelegateFactory

/**
 * Holds the compose delegate factory for rendering tip header rows.
 */
class ICOrderSatisfactionTipHeaderDelegate(
    val composeDelegateFactory: ICComposeDelegateFactory
)
