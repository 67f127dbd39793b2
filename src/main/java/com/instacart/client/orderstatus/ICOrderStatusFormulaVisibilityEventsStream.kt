/*
 * A stream that emits Unit for each visibility event once the allowed-events observable has
 * emitted its first value.
 */
package com.instacart.client.orderstatus

import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

internal class ICOrderStatusFormulaVisibilityEventsStream(
  private val formula: ICOrderStatusFormula
) : RxStream<Unit> {
  /**
   * A constant key keeps one subscription across evaluations instead of restarting it.
   */
  override fun key(): Any = Unit

  override fun observable(): Observable<Unit> {
    val visibilityForOrderSatisfactionEvents: PublishRelay<Unit> = formula.visibilityForOrderSatisfactionEvents
    // Until allowance arrives, only the latest relay event is kept, and it is emitted then;
    // take(1) ignores later allowance values.
    return Observable.combineLatest(
      visibilityForOrderSatisfactionEvents,
      formula.visibilityForOrderSatisfactionAllowedEvents.take(1),
      BiFunction { _: Unit, _: Any -> Unit }
    )
  }
}
