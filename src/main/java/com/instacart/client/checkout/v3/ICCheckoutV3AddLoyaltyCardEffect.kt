/*
 * Hands the card from an add-loyalty-card intent to the formula's loyalty card manager, and emits
 * no follow-up intent because the returned stream is empty.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3AddLoyaltyCardEffect(
    private val formula: ICCheckoutV3Formula
) : Function<ICCheckoutIntent.AddLoyaltyCard, Observable<ICCheckoutIntent>> {
    override fun apply(input: ICCheckoutIntent.AddLoyaltyCard): Observable<ICCheckoutIntent> {
        formula.loyaltyCardManager.createOrUpdateLoyaltyCard(input.loyaltyCard, "")
        return Observable.empty()
    }
}
