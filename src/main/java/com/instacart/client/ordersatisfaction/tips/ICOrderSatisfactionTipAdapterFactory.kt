/*
 * Holds the tip header delegate and the Compose design system delegates factory together as public
 * properties for later use.
 */
package com.instacart.client.ordersatisfaction.tips

import com.instacart.client.compose.delegates.ICComposeDesignSystemDelegatesFactory
import com.instacart.client.ordersatisfaction.tips.header.ICOrderSatisfactionTipHeaderDelegate

class ICOrderSatisfactionTipAdapterFactory(
    val orderSatisfactionTipTipHeaderDelegate: ICOrderSatisfactionTipHeaderDelegate,
    val composeDesignDelegatesFactory: ICComposeDesignSystemDelegatesFactory,
)
