/*
 * Reacts to a trackable-information event for one retailer's product images by returning a
 * transition whose effect reports that retailer's results to the cross-retailer images output as
 * the first pixel of the retailer.
 */
package com.instacart.client.brandpages

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.crossretailerproductimages.ICCrossRetailerProductImagesFormula
import com.instacart.client.crossretailerproductimages.ICCrossRetailerResults
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class RetailerProductImagesEventTransition<Input : Any, State, Event : Any>(
    private val retailerProductImagesOutput: ICCrossRetailerProductImagesFormula.Output,
    private val retailerResults: ICCrossRetailerResults,
) : Transition<ICBrandPagesFormula.Input, ICBrandPagesFormula.State, ICTrackableInformation> {

  override fun TransitionContext<ICBrandPagesFormula.Input, ICBrandPagesFormula.State>.toResult(
      event: ICTrackableInformation
  ): Transition.Result<ICBrandPagesFormula.State> {
    return transition {
      // The event payload is not read; the results object fixed at construction is what gets
      // reported, and state is left unchanged.
      retailerProductImagesOutput.onFirstPixelOfRetailer(retailerResults)
    }
  }
}
