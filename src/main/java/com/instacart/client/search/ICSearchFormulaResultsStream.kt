/*
 * Fetches the secondary featured product results for the current search and wraps them in the
 * loading/content/error type. When the observable is built, it snapshots the query and search ids
 * from the builder, the bundle's cache key, the primary product ids and the layout's featured
 * list. It then passes these, with the inventory session token, to the search repository.
 */
package com.instacart.client.search

import com.instacart.client.api.user.ICV3Bundle
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

internal class ICSearchFormulaResultsStream(
    private val searchResults: ICSearchResults?,
    private val bundle: ICV3Bundle,
    private val builder: StreamBuilder<ICSearchFormula.Input, ICSearchFormula.State>,
    private val layout: SearchResultLayoutQuery.ViewLayout,
    private val retailerInventorySessionToken: String,
    private val formula: ICSearchFormula,
) : RxStream<UCT<ICFeaturedSearchResults>> {
    override fun key() = Unit

    override fun observable(): Observable<UCT<ICFeaturedSearchResults>> {
        // Null results give an empty id list instead of skipping the fetch.
        val primaryIds = searchResults?.primaryProductIds.orEmpty()
        val cacheKey = bundle.cacheKey
        val query = builder.input.query
        val searchIds: ICSearchIds = builder.state.searchIds
        val searchFeaturedList: SearchResultLayoutQuery.SecondarySearchFeaturedProductsList? =
            layout.searchResults.secondarySearchFeaturedProductsList
        return formula.searchRepo
            .fetchFbwProductsResults(
                retailerInventorySessionToken = retailerInventorySessionToken,
                cacheKey = cacheKey,
                query = query,
                searchIds = searchIds,
                productIds = primaryIds,
                searchFeaturedList = searchFeaturedList
            )
            .toUCT()
    }
}
