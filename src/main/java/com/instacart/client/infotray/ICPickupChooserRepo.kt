package com.instacart.client.infotray

import com.instacart.client.apollo.ICApolloApi

/**
 * Holds the Apollo API used to fetch the pickup chooser modal layout.
 */
class ICPickupChooserRepo(
    val apolloApi: ICApolloApi
)
