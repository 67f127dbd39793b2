/*
 * Carries the order-action variant that each quick action stands for.
 */
package com.instacart.client.orderstatus.actions

import com.instacart.client.graphql.core.type.OrdersOrderAction

data class ICQuickActionData(
    val actionVariant: OrdersOrderAction
)
