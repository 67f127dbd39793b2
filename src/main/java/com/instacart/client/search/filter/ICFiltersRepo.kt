package com.instacart.client.search.filter

import com.instacart.client.apollo.ICApolloApi

/**
 * Holds only the Apollo client; the mapping to UI models lives in ICFiltersRepoFunction.
 */
class ICFiltersRepo(
  val apolloApi: ICApolloApi,
)
