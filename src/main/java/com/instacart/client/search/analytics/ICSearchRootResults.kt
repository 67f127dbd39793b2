/*
 * Pairs a root search's results with its optional featured results, for computing root display
 * positions.
 */
package com.instacart.client.search.analytics

import com.instacart.client.search.ICFeaturedSearchResults
import com.instacart.client.search.ICSearchResults

data class ICSearchRootResults(
  val rootResults: ICSearchResults,
  val rootFeaturedResults: ICFeaturedSearchResults?
)
