/*
 * Fetches the item detail query for the current v4Id(), using the input's retailerToken and
 * cacheKey.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.ItemDetailQuery
import com.instacart.formula.StreamBuilder
import io.reactivex.rxjava3.core.Single

internal class ICItemDetailsDataFormulaItemDetailFactory(
    private val formula: ICItemDetailsDataFormula,
    private val builder: StreamBuilder<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>,
) : () -> Single<ItemDetailQuery.Data> {
    override fun invoke(): Single<ItemDetailQuery.Data> = formula.itemsRepo
        .fetchItemDetail(builder.input.retailerToken, with(formula) { builder.v4Id() }, builder.input.cacheKey)
}
