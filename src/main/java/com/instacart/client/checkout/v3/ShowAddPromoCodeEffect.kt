/*
 * Builds a PromoCodeDialog whose function wraps the formula's applyPromoCodeUseCase, pushes it
 * onto the formula's dialog stream, and completes empty; nothing is read from the intent itself.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ShowAddPromoCodeEffect<T, R>(private val formula: ICCheckoutV3Formula) : Function<ICCheckoutIntent.ShowAddPromoCode, Observable<Nothing>> {
  override fun apply(intent: ICCheckoutIntent.ShowAddPromoCode): Observable<Nothing> {
    formula.dialogStream.accept(ICCheckoutDialog.PromoCodeDialog(ApplyPromoCodeFunction(formula.applyPromoCodeUseCase)))
    return Observable.empty()
  }
}
