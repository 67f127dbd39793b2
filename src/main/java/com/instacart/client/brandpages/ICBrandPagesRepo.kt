package com.instacart.client.brandpages

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo

/**
 * Holds the Apollo client and the retailer services repo that the brand page fetchers reach
 * through.
 */
class ICBrandPagesRepo(val apollo: ICApolloApi, val servicesRepo: ICAvailableRetailerServicesRepo)
