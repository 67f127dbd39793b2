/*
 * Ties the router use case to a scope: initialize subscribes to its normalized-deeplink stream and
 * destroy disposes it, so results reach stateRelay only in between.
 */
package com.instacart.client.deeplinkrouting

import com.instacart.client.core.ICScopeManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICRouterActivityScopeManager(
  private val routerUseCase: ICRouterActivityUseCase
) : ICScopeManager {
  private val disposables = CompositeDisposable()

  override fun initialize() {
    disposables += routerUseCase.start()
  }

  override fun destroy() {
    disposables.clear()
  }
}
