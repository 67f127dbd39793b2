/*
 * Supplies a callback for the retailer storefront route that does nothing.
 */
package com.instacart.client.main

internal object ICAppRouteRetailerStorefrontNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
