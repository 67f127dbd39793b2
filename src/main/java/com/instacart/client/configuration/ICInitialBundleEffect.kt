/*
 * Models an effect that requests the initial bundle for a deeplink, a retailer and a zip code.
 */
package com.instacart.client.configuration

sealed class ICInitialBundleEffect {
    class FetchBundle(
        val deeplinkPath: String,
        val retailerId: String?,
        val retailerSlug: String?,
        val zipCode: String?
    ) : ICInitialBundleEffect()
}
