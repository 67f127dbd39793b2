/*
 * Bundles the per-render timestamp, routers, controller and callbacks passed to the cart section's
 * render and action functions.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.cart.ICCartController
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.modules.cart.ICCartItemActionFactory

/**
 * Click handlers built from one input share its globalRouter and router; refreshCartContainer may
 * be null.
 */
class ICCartContainerSectionInput(
    val updatedAt: Milliseconds,
    val globalRouter: ICActionRouter,
    val router: ICLabeledActionRouter,
    val controller: ICCartController,
    val cartItemActionFactory: ICCartItemActionFactory,
    container: ICComputedContainer<*>?, // accepted but not stored
    val itemFeatureFlags: ICItemFeatureFlags,
    val refreshCartContainer: (() -> Unit)?,
)
