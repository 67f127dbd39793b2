/*
 * Keyed RxStream of UCE nutrition events, created in evaluate only when the item has a productId.
 * The key is that productId, so a variant of another product starts a new request. A variant with
 * the same product keeps the running one.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.ItemsProductNutritionalInfoQuery
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICItemDetailsDataFormulaNutritionInfoStream(
    private val key: Any,
    private val formula: ICItemDetailsDataFormula,
    private val productId: String,
    private val cacheKey: String,
) : RxStream<UCE<ItemsProductNutritionalInfoQuery.ProductNutritionalInfo, ICRetryableException>> {
    override fun key() = key

    /**
     * Builds the request through ICLceUtils.createLce from a factory that holds the same productId
     * as the key.
     */
    override fun observable():
        Observable<UCE<ItemsProductNutritionalInfoQuery.ProductNutritionalInfo, ICRetryableException>> = ICLceUtils.createLce(
        factory = ICItemDetailsDataFormulaNutritionInfoFactory(
            formula = formula,
            productId = productId,
            cacheKey = cacheKey,
        ),
    )
}
