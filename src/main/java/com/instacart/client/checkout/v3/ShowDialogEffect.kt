/*
 * Pushes the dialog carried by the intent onto the formula's dialog stream as it is, and returns
 * an empty stream, so nothing is emitted downstream.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ShowDialogEffect<T, R>(private val formula: ICCheckoutV3Formula) : Function<ICCheckoutIntent.ShowDialog, Observable<Nothing>> {
  override fun apply(intent: ICCheckoutIntent.ShowDialog): Observable<Nothing> {
    formula.dialogStream.accept(intent.checkoutDialog)
    return Observable.empty()
  }
}
