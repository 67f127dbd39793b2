/*
 * Defines fetching the initial logged-in v3 config for a deeplink path, with optional retailer and
 * zip code.
 */
package com.instacart.client.configuration

import io.reactivex.rxjava3.core.Single

interface ICFetchInitialBundleUseCase {
    fun fetchInitialBundle(
        deeplinkPath: String,
        retailerId: String?,
        retailerSlug: String?,
        zipcode: String?
    ): Single<ICV3InitialLoggedInConfigData>
}
