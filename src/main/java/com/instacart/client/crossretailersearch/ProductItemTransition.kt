/*
 * Formula transition for tapping one product image in a retailer's preview: it returns no new
 * state, and its lambda runs as the effect, sending a ProductItem event with the retailer's
 * results and the tapped image to onChangeRetailer.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailerproductimages.ICCrossRetailerProductImage
import com.instacart.client.crossretailerproductimages.ICCrossRetailerResults
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ProductItemTransition<Input, State, Event>(
  private val results: ICCrossRetailerResults,
  private val image: ICCrossRetailerProductImage,
  private val input: ICCrossRetailerSearchRenderModelGenerator.Input
) : Transition<Input, State, Event> {
  override fun TransitionContext<Input, State>.toResult(event: Event): Transition.Result<State> {
    return transition {
      // The label selects the constructor's input, not the input property of the TransitionContext
      // receiver.
      this@ProductItemTransition.input.onChangeRetailer(ICCrossRetailerSearchPartialClickEvent.ProductItem(results, image))
    }
  }
}
