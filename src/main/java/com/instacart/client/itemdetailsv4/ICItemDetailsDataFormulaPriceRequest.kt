/*
 * Calls itemViewAttributesUpdates on the api for the current v3 id; the initial, keyed price
 * stream uses it.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.api.items.price.ICFetchItemViewAttributesResponse
import com.instacart.client.api.items.price.ICPriceApi
import com.instacart.formula.StreamBuilder
import io.reactivex.rxjava3.core.Single

internal class ICItemDetailsDataFormulaPriceRequest(
    private val formula: ICItemDetailsDataFormula,
    private val builder: StreamBuilder<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>,
) : (ICPriceApi) -> Single<ICFetchItemViewAttributesResponse> {
    override fun invoke(api: ICPriceApi): Single<ICFetchItemViewAttributesResponse> {
        // v3Id() gives the selected variant's legacy v3 id, or input.v3Id when none is selected.
        // For example, input "10" with a selected variant whose legacy id is "12" gives "12".
        return api.itemViewAttributesUpdates(
            with(formula) { builder.v3Id() },
            // No item attributes context, as for pricing outside deals and flash sales.
            ""
        )
    }
}
