package com.instacart.client.storefront.placement

import com.instacart.client.apollo.ICApolloApi

/**
 * Holds an Apollo API client but exposes no queries yet.
 */
class ICStorefrontPlacementRepo(
    internal val apolloApi: ICApolloApi
) {
}
