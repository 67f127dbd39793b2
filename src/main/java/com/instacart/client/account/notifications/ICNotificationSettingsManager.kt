/*
 * Runs the notification settings formula and publishes each output into a shared store, giving the
 * formula relays that carry toast messages, marketing SMS toggle-on events and refresh requests.
 */
package com.instacart.client.account.notifications

import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.formula.legacy.SharedStateStore
import com.instacart.formula.rxjava3.toObservable
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.disposables.Disposable

class ICNotificationSettingsManager(
  private val formula: ICNotificationSettingsFormula,
) : WithLifecycle {
  val store = SharedStateStore<UCT<ICNotificationSettingsRenderModel>>()
  internal val toastMessageRelay = PublishRelay.create<String>()
  internal val onMarketingSmsToggledRelay = PublishRelay.create<Unit>()
  internal val notificationSettingsRefreshRelay = PublishRelay.create<Unit>()

  /**
   * Each call to start subscribes anew; disposing the returned Disposable stops updates to the
   * store.
   */
  override fun start(): Disposable = formula.toObservable(ICNotificationSettingsFormula.Input(toastMessageRelay::accept, { onMarketingSmsToggledRelay.accept(Unit) }, notificationSettingsRefreshRelay)).subscribe(store::update)
}
