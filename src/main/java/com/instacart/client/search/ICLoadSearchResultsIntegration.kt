package com.instacart.client.search

import com.instacart.client.search.analytics.ICSearchAnalytics

/**
 * Bundles the repository and analytics that search-result loading needs.
 */
class ICLoadSearchResultsIntegration(
    val searchRepo: ICSearchRepo,
    val searchAnalytics: ICSearchAnalytics
)
