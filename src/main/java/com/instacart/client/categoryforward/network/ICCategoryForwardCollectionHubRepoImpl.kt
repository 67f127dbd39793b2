package com.instacart.client.categoryforward.network

import com.instacart.client.apollo.ICApolloApi

/**
 * Declares the repo with its Apollo API; no members beyond the interface are defined here.
 */
class ICCategoryForwardCollectionHubRepoImpl(val apolloApi: ICApolloApi) : ICCategoryForwardCollectionHubRepo
