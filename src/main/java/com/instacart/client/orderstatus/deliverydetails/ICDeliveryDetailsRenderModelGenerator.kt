package com.instacart.client.orderstatus.deliverydetails

import com.instacart.client.core.ICResourceLocator

/**
 * Holds only a resource locator and has no members yet.
 */
class ICDeliveryDetailsRenderModelGenerator(
    private val resources: ICResourceLocator,
) {
}
