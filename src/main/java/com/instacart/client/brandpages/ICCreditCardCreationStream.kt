/*
 * Runs credit card creation for a CreateCreditCard intent. The state Single first passes through
 * the use case's map-not-null function, which yields a Maybe. The card creation Observable starts
 * only if that Maybe yields a value.
 */
package com.instacart.client.brandpages

import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentMethodEditorUseCase
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentMethodEditorUseCaseCreateCreditCardMapNotNull
import com.instacart.client.deliveryhandoff.encryption.ICCreateCreditCardObservableFunction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ICCreditCardCreationStream(
  val singleStateStream: Single<*>,
  val useCase: ICCheckoutPaymentMethodEditorUseCase,
) : Function<ICCheckoutIntent.CreateCreditCard, Observable<*>> {

  override fun apply(intent: ICCheckoutIntent.CreateCreditCard): Observable<*> {
    // Because this is flatMapMaybe, an empty result completes the returned stream and no card is
    // created.
    return singleStateStream
      .flatMapMaybe(ICCheckoutPaymentMethodEditorUseCaseCreateCreditCardMapNotNull(intent))
      .flatMapObservable(ICCreateCreditCardObservableFunction(useCase, intent))
  }
}
