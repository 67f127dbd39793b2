/*
 * Emits the order-returns data and layout from fetchOrderReturns, keyed by the given cache key and
 * driven by the input's delivery id and return state variant.
 */
package com.instacart.client.returns.v4

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

internal class ICReturnsFormulaV4OrderReturnsStream(
  private val formula: ICReturnsFormulaV4,
  private val cacheKey: String,
  private val updates: StreamBuilder<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>
) : RxStream<UCE<out ICOrderReturnsUseCase.DataAndLayout, ICRetryableException>> {
  override fun key() = Unit

  override fun observable(): Observable<UCE<out ICOrderReturnsUseCase.DataAndLayout, ICRetryableException>> {
    // The delivery id and variant are read once, when observable() builds the stream, so later
    // input changes do not reach this fetch.
    return formula.fetchOrderReturns(
        cacheKey = cacheKey,
        orderDeliveryId = updates.input.deliveryId,
        variant = updates.input.returnStateVariant
    )
  }
}
