/*
 * Exposes the configuration's view-event trigger as a stream with a fixed key. Each emission fires
 * view analytics through the event transition.
 */
package com.instacart.client.containers

import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

internal class ICContainerFormulaImplTriggerViewEventsStream(
    private val configuration: ICContainerFormula.Configuration<*>
) : RxStream<Unit> {
  override fun key(): Any = Unit

  override fun observable(): Observable<Unit> {
    return configuration.triggerViewEvents
  }
}
