/*
 * Carries a deeplink to resolve, plus optional retailer and zip-code context.
 */
package com.instacart.client.configuration

class ICResolveDeeplinkEffect(
    val deeplink: String,
    val retailerId: String?,
    val retailerSlug: String?,
    val zipCode: String?
)
