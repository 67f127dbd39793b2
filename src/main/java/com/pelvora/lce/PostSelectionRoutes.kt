package com.pelvora.lce

import com.instacart.client.main.ICAppRoute
import com.instacart.client.ministoreselector.ICPostSelectionRoute
import kotlin.NoWhenBranchMatchedException

/**
 * Routes without a branch here throw NoWhenBranchMatchedException.
 */
fun ICPostSelectionRoute.toAppRoute(): ICAppRoute {
  val route = this
  return when (route) {
    is ICPostSelectionRoute.NavigateToV3ContainerPath -> ICAppRoute.BrowseContainer(path = route.containerPath)
    is ICPostSelectionRoute.NavigateToCollectionSlug -> ICAppRoute.Collection(route.collectionSlug)
    is ICPostSelectionRoute.NavigateToSearchWithQuery -> ICAppRoute.SearchResults(
      query = route.query,
      autosuggestSource = route.autosuggestSource,
    )
    else -> throw NoWhenBranchMatchedException()
  }
}
