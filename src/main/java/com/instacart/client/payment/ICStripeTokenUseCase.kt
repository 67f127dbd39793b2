package com.instacart.client.payment

import android.content.Context
import com.stripe.android.Stripe
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Turns a card into a payment SDK token with the given publishable key, off the main thread.
 */
class ICStripeTokenUseCase(private val context: Context) {

  fun createCardToken(card: Card, publishableKey: String): Single<Token> {
    return Single.fromCallable { Stripe(context, publishableKey).createCardTokenSynchronous(card)!! }
      .subscribeOn(Schedulers.io())
  }
}
