package com.instacart.client.autosuggest

import com.instacart.client.apollo.ICApolloApi

/**
 * Holds only the Apollo API that the fetch stream uses to run cross-retailer queries.
 */
class ICCrossRetailerAutosuggestRepo(
    val apolloApi: ICApolloApi
)
