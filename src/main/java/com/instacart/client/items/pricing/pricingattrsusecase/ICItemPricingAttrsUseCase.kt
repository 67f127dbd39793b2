/*
 * Defines a keyed pricing stream: a caller subscribes with onNewPrices for a key, then pushes item
 * ids into that stream through fetchPrices with the same key.
 */
package com.instacart.client.items.pricing.pricingattrsusecase

import com.instacart.client.items.ICItemAttributesContext
import io.reactivex.rxjava3.core.Observable

interface ICItemPricingAttrsUseCase {
    fun onNewPrices(
        key: String,
        showSalePriceTag: Boolean,
        itemAttributesContext: ICItemAttributesContext = ICItemAttributesContext.None,
    ): Observable<List<ICPricingAttributes>>

    fun fetchPrices(
        key: String,
        itemIds: List<String>,
    )
}
