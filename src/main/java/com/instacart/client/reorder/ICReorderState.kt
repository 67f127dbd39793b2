/*
 * Holds the reorder screen's state as one immutable value: a computed container, two container
 * events, the cart badge count, a cart tap callback and optional modal buttons.
 */
package com.instacart.client.reorder

import com.instacart.client.api.reorder.ICReorderModalButtons
import com.instacart.client.cart.CartBadgeConfiguration
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerEvent

/**
 * Every property has a default, so ICReorderState() gives a badge count of 0, a no-op tap handler
 * and null elsewhere; copy() then changes single fields.
 */
data class ICReorderState(
    val container: ICComputedContainer<*>? = null,
    val containerState: ICContainerEvent<ICLoggedInAppConfiguration>? = null,
    val cartChangeContainerState: ICContainerEvent<ICLoggedInAppConfiguration>? = null,
    val cartItemCount: CartBadgeConfiguration = CartBadgeConfiguration(0),
    val onCartBadgeTapped: () -> Unit = {},
    val buttons: ICReorderModalButtons? = null
)
