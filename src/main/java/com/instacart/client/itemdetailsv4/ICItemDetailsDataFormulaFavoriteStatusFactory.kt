/*
 * Builds the favorite status request: it fetches the user's product favorites for the input's
 * cacheKey, and the mapper reduces them to one Boolean for productId.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.formula.StreamBuilder
import io.reactivex.rxjava3.core.Single

internal class ICItemDetailsDataFormulaFavoriteStatusFactory(
    private val formula: ICItemDetailsDataFormula,
    private val builder: StreamBuilder<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>,
    private val productId: String,
) : () -> Single<Boolean> {
    /**
     * cacheKey is read through the builder when invoked, while productId was fixed when the stream
     * was created.
     */
    override fun invoke(): Single<Boolean> = formula.itemFavoriteRepo
        .fetchProductFavorite(builder.input.cacheKey, productId)
        .map(ICItemDetailsDataFormulaFavoriteStatusMapper(productId))
}
