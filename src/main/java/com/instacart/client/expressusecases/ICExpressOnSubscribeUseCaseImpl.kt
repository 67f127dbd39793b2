/*
 * Relays subscription-purchase events through the express store: fireEvent asks the store to
 * notify, and notifications returns the store's stream of those events.
 */
package com.instacart.client.expressusecases

import com.instacart.client.expressusecases.data.ICExpressStore

import io.reactivex.rxjava3.core.Observable

class ICExpressOnSubscribeUseCaseImpl(
  val store: ICExpressStore
) : ICExpressOnSubscribeUseCase {
  override fun notifications(): Observable<Unit> {
    return store.subscriptionPurchaseNotifications()
  }

  override fun fireEvent() {
    store.notifySubscriptionPurchased()
  }
}
