package com.instacart.client.payment

import com.instacart.client.core.user.ICUserBundleManager
import com.pelvora.lce.UCT
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The payment SDK's publishable key comes with the logged-in configuration's public keys.
 */
class ICStripeUseCase(
  private val userBundleManager: ICUserBundleManager,
  private val stripeTokenUseCase: ICStripeTokenUseCase,
) {

  fun stripePublishableKeyStream(): Observable<UCT<String>> {
    return userBundleManager.bundleConfigurationEventStream.map { event ->
      event.map { it.publicKeys.stripePublishableKey }
    }
  }

  /**
   * Waits for the first loaded key, then tokenizes the card with it; a key that fails to load
   * fails the token.
   */
  fun createCardToken(card: Card): Single<Token> {
    return stripePublishableKeyStream()
      .filter { it.isContent() || it.isError() }
      .firstOrError()
      .flatMap { key ->
        val publishableKey = key.contentOrNull()
        if (publishableKey != null) {
          stripeTokenUseCase.createCardToken(card, publishableKey)
        } else {
          Single.error(key.errorOrNull() ?: IllegalStateException("no publishable key"))
        }
      }
  }
}
