/*
 * Builds the initial price request. server.createRequest receives the ICPriceApi class and a
 * request object which, given the api, asks for the item view attributes of the current v3Id().
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.api.items.price.ICFetchItemViewAttributesResponse
import com.instacart.client.api.items.price.ICPriceApi
import com.instacart.formula.StreamBuilder
import io.reactivex.rxjava3.core.Single

internal class ICItemDetailsDataFormulaPriceFactory(
    private val formula: ICItemDetailsDataFormula,
    private val builder: StreamBuilder<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>,
) : () -> Single<ICFetchItemViewAttributesResponse> {
    /**
     * The formula and builder are passed on unchanged, so the id is read only when the request
     * object is invoked with the api.
     */
    override fun invoke(): Single<ICFetchItemViewAttributesResponse> {
        return formula.server.createRequest(
            apiClass = ICPriceApi::class,
            factory = ICItemDetailsDataFormulaPriceRequest(formula, builder)
        )
    }
}
