/*
 * Runs the out-of-stock alternates query for one product as an Rx stream of loading, content or
 * retryable error values. Its key lets the formula keep one subscription per lookup id. A relay
 * drives re-runs, so a failed request can be retried from the error value without ending the
 * stream.
 */
package com.instacart.client.youritems.outofstock

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.youritems.YourItemsOutOfStockAlternatesQuery
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ReplacementProductsStream(
  private val keyValue: Any,
  private val formula: ICOutOfStockAlternativesFormula,
  private val builder: StreamBuilder<ICOutOfStockAlternativesFormula.Input, ICOutOfStockAlternativesFormula.State>,
) : RxStream<UCE<YourItemsOutOfStockAlternatesQuery.ReplacementProductsFeaturedProductsList, ICRetryableException>> {

  override fun key(): Any = keyValue

  override fun observable(): Observable<UCE<YourItemsOutOfStockAlternatesQuery.ReplacementProductsFeaturedProductsList, ICRetryableException>> {
    // The query parameters are read from builder.input each time the factory runs, and only the
    // featured-products payload of the response is passed on.
    val factory = {
      formula.repo
        .query(
          cacheKey = builder.input.cacheKey,
          query = YourItemsOutOfStockAlternatesQuery(
            retailerInventorySessionToken = builder.input.retailerInventorySessionToken,
            pageViewId = Input.optional(builder.input.pageViewId),
            productId = builder.input.productId,
        ))
        .map { it.replacementProductsFeaturedProductsList }
    }
    // emitting on the relay re-runs the request
    val relay: Relay<Unit> = PublishRelay.create<Unit>().toSerialized()
    // startWithItem fires the first request on subscription. switchMap drops an in-flight request
    // when a retry arrives, so only the newest run emits.
    return relay
      .startWithItem(Unit)
      .switchMap {
        // Each run emits loading first, then content or an error. The error is not terminal: its
        // retry callback pushes Unit into the relay, which starts a new run.
        factory()
          .toObservable()
          .map<UCE<YourItemsOutOfStockAlternatesQuery.ReplacementProductsFeaturedProductsList, ICRetryableException>> {
            UCE.content(it)
          }
          .onErrorReturn { error -> UCE.error(ICRetryableException(error) { relay.accept(Unit) }) }
          .startWithItem(UCE.loading())
      }
  }
}
