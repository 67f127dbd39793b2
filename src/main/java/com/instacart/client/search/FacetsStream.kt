/*
 * Supplies the sort-and-filter data for a search as a keyed stream. It asks the formula's filters
 * repository for facets of the current query, scoped by the retailer inventory session token and
 * the bundle's cache key, and converts the emissions to UCT values.
 */
package com.instacart.client.search

import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.sortfilter.ICSortFilterUi
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

internal class FacetsStream(
    private val keyValue: Any,
    private val formula: ICSearchFormula,
    private val bundle: ICV3Bundle,
    private val builder: StreamBuilder,
    private val retailerInventorySessionToken: String,
) : RxStream<UCT<ICSortFilterUi>> {
    /**
     * Formula tells streams apart by this key, so passing a different key value restarts the
     * stream.
     */
    override fun key(): Any = keyValue

    override fun observable(): Observable<UCT<ICSortFilterUi>> {
        return formula.filtersRepo.searchFacets(
            retailerInventorySessionToken = retailerInventorySessionToken,
            cacheKey = bundle.cacheKey,
            query = (builder.input as ICSearchFormula.Input).query
        ).toUCT()
    }
}
