/*
 * Formula transition for tapping a retailer's product preview: it returns no new state, and its
 * lambda runs as the effect, sending a Card event with the retailer and its results to
 * onChangeRetailer.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailerproductimages.ICCrossRetailerResults
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class AddRetailerResultsTransition<Input, State, Event>(
  private val retailer: ICRetailerServices,
  private val results: ICCrossRetailerResults,
  private val input: ICCrossRetailerSearchRenderModelGenerator.Input
) : Transition<Input, State, Event> {
  override fun TransitionContext<Input, State>.toResult(event: Event): Transition.Result<State> {
    return transition {
      // The label selects the constructor's input, not the input property of the TransitionContext
      // receiver.
      this@AddRetailerResultsTransition.input.onChangeRetailer(ICCrossRetailerSearchPartialClickEvent.Card(retailer, results))
    }
  }
}
