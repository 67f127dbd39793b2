/*
 * Stream that emits Unit each time the home is reported in the foreground, except for the first
 * such report.
 */
package com.instacart.client.home

import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

class HomeVisibilityStream(
    private val formula: ICHomeFormula
) : RxStream<Unit> {

  override fun key(): Unit {
  }

  override fun observable(): Observable<Unit> {
    // False values are dropped before skip runs, so the skipped item is the first true; for false,
    // true, true, one Unit is emitted.
    return formula.homeVisibilityUseCase
        .isHomeInForeground()
        .flatMap { it.takeIf { it }?.let { Observable.just(Unit) } ?: Observable.empty<Unit>() }
        // skip the first value
        .skip(1)
  }
}
