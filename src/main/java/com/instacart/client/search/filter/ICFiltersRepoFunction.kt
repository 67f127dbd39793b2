/*
 * Converts a search facets query response into the sort and filter UI model, as the RxJava
 * function applied to each query result. Sort options come from the layout's sort labels and
 * filter sections from the facets. Missing apply and reset strings fall back to empty text.
 */
package com.instacart.client.search.filter

import com.instacart.client.graphql.core.type.SearchResultsOrderBy
import com.instacart.client.search.SearchFacetsQuery
import com.instacart.client.sortfilter.ICSortFilterUi
import io.reactivex.rxjava3.functions.Function

class ICFiltersRepoFunction(
  val repo: ICFiltersRepo,
) : Function<SearchFacetsQuery.Data, ICSortFilterUi> {

  override fun apply(input: SearchFacetsQuery.Data): ICSortFilterUi {
    // A response with no sort labels makes the mapping throw IllegalStateException, which turns
    // into an error on the surrounding Rx stream.
    val sort = input.viewLayout.searchResults.sort ?: error("Sort is null from server")

    // Best match is the model's default sort and also the first entry in the option list.
    val relevanceSortOption = ICSortFilterUi.ICSortOption(
      sort.bestMatchLabelString,
      SearchResultsOrderBy.BESTMATCH.rawValue
    )
    val sortOptions = buildList<ICSortFilterUi.ICSortOption> {
      add(relevanceSortOption)
      add(
        ICSortFilterUi.ICSortOption(
          sort.priceAscLabelString,
          SearchResultsOrderBy.PRICEASC.rawValue
        )
      )
      add(
        ICSortFilterUi.ICSortOption(
          sort.priceDescLabelString,
          SearchResultsOrderBy.PRICEDESC.rawValue
        )
      )
    }
    // Each facet becomes one section, and its filters keep one level of subfilters. Each subfilter
    // gets an empty child list, so nesting never goes deeper than two levels.
    val sections = input.searchFacets.map { f ->
      ICSortFilterUi.ICFilterSection(
        f.filters.map { filter ->
          ICSortFilterUi.ICFilter(
            filter.key,
            filter.value,
            filter.viewSection.labelString,
            filter.subfilters.map { sub ->
              ICSortFilterUi.ICFilter(
                sub.key,
                sub.value,
                sub.viewSection.labelString,
                emptyList()
              )
            }
          )
        },
        f.multiselect,
        f.viewSection.labelString
      )
    }
    return ICSortFilterUi(
      relevanceSortOption,
      sortOptions,
      sections,
      ICSortFilterUi.ICSortStrings(
        sort.sortByString
      ),
      ICSortFilterUi.ICFilterStrings(
        input.viewLayout.searchResults.filters?.applyString ?: "",
        input.viewLayout.searchResults.filters?.resetString ?: ""
      )
    )
  }
}
