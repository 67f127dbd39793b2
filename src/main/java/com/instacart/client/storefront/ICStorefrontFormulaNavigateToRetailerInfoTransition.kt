/*
 * Opens the retailer info screen for the captured retailer, on the tab given by the transition's
 * output, with empty query params. The state is unchanged, and navigation happens as an effect.
 */
package com.instacart.client.storefront

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.retailer.ICRetailerInfoTab
import com.instacart.client.storefront.actions.ICNavigateToRetailerInfo
import com.instacart.client.storefront.actions.ICStorefrontRouter
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICStorefrontFormulaNavigateToRetailerInfoTransition(
  private val retailer: ICRetailer,
  private val formula: ICStorefrontFormula,
  private val router: ICStorefrontRouter
) : Transition<Any?, ICStorefrontFormula.State, ICRetailerInfoTab> {
  override fun TransitionContext<Any?, ICStorefrontFormula.State>.toResult(output: ICRetailerInfoTab): Transition.Result<ICStorefrontFormula.State> {
    return transition {
      // initialTab comes from the emitted output, so each emission can open a different tab.
      router.navigateToRetailerInfo(ICNavigateToRetailerInfo(retailer, ICQueryParams.EMPTY, initialTab = output))
    }
  }
}
