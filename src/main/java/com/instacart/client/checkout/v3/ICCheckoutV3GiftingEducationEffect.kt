/*
 * Turns a navigate-to-gifting-education intent into a navigation event that carries the intent's
 * data, pushes it onto the formula's navigation stream, and returns an empty stream.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3GiftingEducationEffect(
    val formula: ICCheckoutV3Formula
) : Function<ICCheckoutIntent.NavigateToGiftingEducation, Observable<ICCheckoutIntent>> {
    override fun apply(intent: ICCheckoutIntent.NavigateToGiftingEducation): Observable<ICCheckoutIntent> {
        formula.navigationStream.accept(ICCheckoutNavigationEvent.NavigateToGiftingEducationScreen(intent.data))
        return Observable.empty()
    }
}
