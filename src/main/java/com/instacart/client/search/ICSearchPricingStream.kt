/*
 * Streams updated pricing attributes for search items, under a constant key so one subscription is
 * kept.
 */
package com.instacart.client.search

import com.instacart.client.graphql.core.fragment.ItemCardLayout
import com.instacart.client.item.cards.toItemCardConfig
import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

internal class ICSearchPricingStream(
    private val formula: ICSearchFormula,
    private val lastSeenPrefix: String,
    private val itemCardLayout: ItemCardLayout
) : RxStream<List<ICPricingAttributes>> {

    override fun key() = Unit

    override fun observable(): Observable<List<ICPricingAttributes>> {
        // The card layout is turned into a config here only to read whether the sale row is shown;
        // that flag goes to the pricing use case with the last-seen prefix.
        val config = itemCardLayout.toItemCardConfig()
        return formula.pricingUseCase.onNewPrices(
            lastSeenPrefix,
            config.showSaleRow
        )
    }
}
