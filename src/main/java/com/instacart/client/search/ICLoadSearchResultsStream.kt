/*
 * Rx stream that fetches one page of search results through the repository, identified by the load
 * key it is given. It builds the repository input from the formula input (query, impression ids,
 * source, reformulation flag, elevated product), the state's search ids and filter selection, the
 * resolved sort, and a page size chosen by the layout.
 */
package com.instacart.client.search

import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.graphql.core.type.FilterInput
import com.instacart.client.graphql.core.type.SearchResultsOrderBy
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICLoadSearchResultsStream(
    private val key: Any?,
    private val state: ICSearchFormula.State,
    private val layout: SearchResultLayoutQuery.ViewLayout,
    private val bundle: ICV3Bundle,
    private val input: ICSearchFormula.Input,
    private val retailerInventorySessionToken: String,
    private val orderBy: SearchResultsOrderBy,
    private val integration: ICLoadSearchResultsIntegration,
) : RxStream<UCE<ICSearchResults, ICRetryableException>> {

  override fun key(): Any? {
    return key
  }

  override fun observable(): Observable<UCE<ICSearchResults, ICRetryableException>> {
    // Each selected filter entry becomes one FilterInput of its key and value.
    val filters = state.filtersSelection.selectedFilters.map {
      FilterInput(it.key, it.value)
    }
    // Page size follows the layout's pagination variant: "itemsPerPage30" gives 30, and a missing
    // component or any other variant falls back to 40.
    val searchResultPaginationSizes = when (layout.searchResults.paginationComponent?.itemsPerPageVariant) {
      "itemsPerPage24" -> 24
      "itemsPerPage30" -> 30
      else -> 40
    }
    val args = ICSearchRepo.Input(
        retailerInventorySessionToken = retailerInventorySessionToken,
        cacheKey = bundle.cacheKey,
        query = input.query,
        autosuggestTermImpressionId = input.autosuggestImpressionId,
        crossRetailerImpressionId = input.crossRetailerImpressionId,
        searchIds = state.searchIds,
        searchSource = input.searchSource,
        disableReformulation = input.disableReformulation,
        orderBy = orderBy,
        filters = filters,
        elevatedProductId = input.elevatedProductId,
        pageSize = searchResultPaginationSizes
    )
    return integration.searchRepo.fetchResults(args)
  }
}
