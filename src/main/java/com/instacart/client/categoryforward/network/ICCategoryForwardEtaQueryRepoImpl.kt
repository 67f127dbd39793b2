package com.instacart.client.categoryforward.network

import com.instacart.client.apollo.ICApolloApi

/**
 * Holds the Apollo API; no members beyond the interface are defined here.
 */
class ICCategoryForwardEtaQueryRepoImpl(
    val apolloApi: ICApolloApi
) : ICCategoryForwardEtaQueryRepo
