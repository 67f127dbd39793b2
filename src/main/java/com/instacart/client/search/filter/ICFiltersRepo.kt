package com.instacart.client.search.filter

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.search.SearchFacetsQuery
import com.instacart.client.sortfilter.ICSortFilterUi
import io.reactivex.rxjava3.core.Observable

/**
 * Loads a search's facets through the Apollo client; the mapping to UI models lives in
 * ICFiltersRepoFunction.
 */
class ICFiltersRepo(
  val apolloApi: ICApolloApi,
) {
  /** The sort options and filters that the search for [query] offers. */
  fun searchFacets(retailerInventorySessionToken: String, cacheKey: String, query: String): Observable<ICSortFilterUi> =
    apolloApi.query(cacheKey, SearchFacetsQuery(retailerInventorySessionToken, query)).map(ICFiltersRepoFunction(this)).toObservable()
}
