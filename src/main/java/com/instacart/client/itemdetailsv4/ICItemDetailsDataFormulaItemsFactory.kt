/*
 * Fetches the item for the current v4Id() and unwraps its ItemData with the items mapper.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.formula.StreamBuilder
import io.reactivex.rxjava3.core.Single

internal class ICItemDetailsDataFormulaItemsFactory(
    private val formula: ICItemDetailsDataFormula,
    private val builder: StreamBuilder<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>,
) : () -> Single<ItemData> {
    /**
     * The cache key and id are read through the builder when the Single is built, so a selected
     * variant's id is used.
     */
    override fun invoke(): Single<ItemData> =
        formula.itemsRepo.fetchItem(builder.input.cacheKey, with(formula) { builder.v4Id() })
            .map(ICItemDetailsDataFormulaItemsMapper)
}
