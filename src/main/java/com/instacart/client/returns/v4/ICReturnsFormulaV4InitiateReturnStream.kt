/*
 * Calls createOrUpdateReturn with an empty item list for each event on the initiate subject, and
 * converts each result with asUCT before emitting it.
 */
package com.instacart.client.returns.v4

import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.core.Observable
import kotlin.Unit

internal class ICReturnsFormulaV4InitiateReturnStream(
  private val formula: ICReturnsFormulaV4,
  private val updates: StreamBuilder<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>
) : RxStream<UCT<out Unit>> {
  override fun key() = Unit

  override fun observable(): Observable<UCT<out Unit>> {
    // Each event starts its own call through flatMap, using the input's deliveryId as it is when
    // that event arrives.
    return formula.initiateMvpReturnSubject
        .flatMap { formula.orderReturnsUseCase.createOrUpdateReturn(updates.input.deliveryId, emptyList()).map { it.asUCT() } }
  }
}
