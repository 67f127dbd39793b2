/*
 * Wraps the formula's storefront event bus events as an RxJava stream under a single constant key.
 */
package com.instacart.client.storefront

import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

class ICStorefrontFormulaHandleEventBusEventsStream(
  private val formula: ICStorefrontFormula
) : RxStream<ICStorefrontEventBus.Event> {
  /**
   * A constant key keeps one subscription for the stream instead of restarting it on each
   * evaluation.
   */
  override fun key(): Any = Unit
  override fun observable(): Observable<ICStorefrontEventBus.Event> = formula.storefrontEventBus.events()
}
