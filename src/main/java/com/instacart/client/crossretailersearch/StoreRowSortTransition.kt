/*
 * Formula transition for tapping a matched retailer's store row: it returns no new state, and its
 * lambda runs as the effect, sending a MatchedStoreRow event with the retailer service and the
 * matched retailer to onChangeRetailer.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailersearch.stores.ICCrossRetailerMatchedRetailer
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class StoreRowSortTransition<Input, State, Event>(
  private val retailer: ICRetailerServices,
  private val matchedRetailer: ICCrossRetailerMatchedRetailer,
  private val input: ICCrossRetailerSearchRenderModelGenerator.Input
) : Transition<Input, State, Event> {
  override fun TransitionContext<Input, State>.toResult(event: Event): Transition.Result<State> {
    return transition {
      // The label selects the constructor's input, not the input property of the TransitionContext
      // receiver.
      this@StoreRowSortTransition.input.onChangeRetailer(ICCrossRetailerSearchPartialClickEvent.MatchedStoreRow(retailer, matchedRetailer))
    }
  }
}
