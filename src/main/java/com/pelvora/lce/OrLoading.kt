package com.pelvora.lce

import com.instacart.client.main.ICAppRoute
import com.instacart.client.ministoreselector.ICPostSelectionRoute
import kotlin.NoWhenBranchMatchedException

/**
 * A null receiver counts as loading.
 */
fun <C : Any, E : Any> UCE<out C, out E>?.orLoading(): UCE<C, E> {
  return this ?: Type.Loading.UnitType
}

/**
 * Routes without a branch here throw NoWhenBranchMatchedException.
 */
fun toAppRoute(route: ICPostSelectionRoute): ICAppRoute {
  return when (route) {
    is ICPostSelectionRoute.NavigateToV3ContainerPath -> ICAppRoute.BrowseContainer(containerPath = route.containerPath)
    is ICPostSelectionRoute.NavigateToCollectionSlug -> ICAppRoute.Collection(route.collectionSlug)
    is ICPostSelectionRoute.NavigateToSearchWithQuery -> ICAppRoute.SearchResults(
      query = route.query,
      autosuggestSource = route.autosuggestSource,
    )
    else -> throw NoWhenBranchMatchedException()
  }
}

/**
 * Same as the UCE version: null becomes loading.
 */
fun <C : Any> UCT<out C>?.orLoading() : UCT<C> {
  return this ?: Type.Loading.UnitType
}
