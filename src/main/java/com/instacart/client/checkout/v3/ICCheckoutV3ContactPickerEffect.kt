/*
 * Starts the use case's system contact pick for a navigate-to-contact-picker intent, and emits no
 * intent of its own because it returns an empty stream.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3ContactPickerEffect(
    private val formula: ICCheckoutV3Formula
) : Function<ICCheckoutIntent.NavigateToContactPicker, Observable<ICCheckoutIntent>> {
    override fun apply(input: ICCheckoutIntent.NavigateToContactPicker): Observable<ICCheckoutIntent> {
        formula.pickContactUseCase.pickContactFromAndroidSystem()
        return Observable.empty()
    }
}
