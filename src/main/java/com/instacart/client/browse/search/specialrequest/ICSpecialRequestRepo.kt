/*
 * Holds the dependencies that the special request layout loaders draw on, plus the Input that
 * describes one request.
 */
package com.instacart.client.browse.search.specialrequest

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.core.ICResourceLocator

class ICSpecialRequestRepo(
    val resourceLocator: ICResourceLocator,
    val fetchContainerUseCase: ICFetchContainerUseCase,
    val apolloApi: ICApolloApi
) {

    /**
     * config's bundle supplies the V4 cache key and session token, and term is both the V4 query
     * and the product-name prefill.
     */
    data class Input(
        val isV4: Boolean,
        val config: ICLoggedInAppConfiguration,
        val searchId: String,
        val term: String
    )
}
