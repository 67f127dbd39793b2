/*
 * Calls createOrUpdateReturn with an empty item list for each event on the formula's cancel-return
 * subject, and emits every call's results as this stream's output.
 */
package com.instacart.client.returns.v4

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import kotlin.Unit

internal class ICReturnsFormulaV4CancelReturnStream(
  private val formula: ICReturnsFormulaV4,
  private val updates: StreamBuilder<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>
) : RxStream<UCE<out Unit, ICRetryableException>> {
  override fun key() = Unit

  override fun observable(): Observable<UCE<out Unit, ICRetryableException>> {
    // flatMap does not cancel earlier calls, so repeated events can give overlapping results;
    // deliveryId is read as each event arrives.
    return formula.cancelReturnSubject
        .flatMap { formula.orderReturnsUseCase.createOrUpdateReturn(updates.input.deliveryId, emptyList()) }
  }
}
