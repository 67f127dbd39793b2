/*
 * Fetches nutrition info for a fixed productId and cacheKey; both are captured when the stream is
 * created rather than read through a builder.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.ItemsProductNutritionalInfoQuery
import io.reactivex.rxjava3.core.Single

internal class ICItemDetailsDataFormulaNutritionInfoFactory(
    private val formula: ICItemDetailsDataFormula,
    private val productId: String,
    private val cacheKey: String,
) : () -> Single<ItemsProductNutritionalInfoQuery.ProductNutritionalInfo> {
    override fun invoke(): Single<ItemsProductNutritionalInfoQuery.ProductNutritionalInfo> {
        // The argument order is productId then cacheKey, the reverse of the other item fetches
        // here.
        return formula.itemsRepo.fetchNutritionInfo(productId, cacheKey)
    }
}
