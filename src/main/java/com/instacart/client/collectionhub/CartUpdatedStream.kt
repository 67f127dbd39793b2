/*
 * Exposes the cart manager's cart-update events, each a string paired with an optional timestamp,
 * as a Formula stream.
 */
package com.instacart.client.collectionhub

import com.instacart.client.core.time.Milliseconds
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

internal class CartUpdatedStream(
  private val formula: ICCollectionHubFormula,
) : RxStream<Pair<String, Milliseconds?>>{
  /**
   * A constant key keeps one subscription across evaluations.
   */
  override fun key(): Any  = Unit
  override fun observable(): Observable<Pair<String, Milliseconds?>> = formula.cartManager.cartUpdatedStream()
}
