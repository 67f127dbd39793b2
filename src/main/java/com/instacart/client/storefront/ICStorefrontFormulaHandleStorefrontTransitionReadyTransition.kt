/*
 * Tells the storefront's transition listener whether the header is ready, as an effect with no
 * state change. Readiness needs two things: the placement result is content, and the header
 * refresh holds a Right refreshed layout. When both hold, HeaderReady carries the view ids for the
 * logo, action text, app bar, search bar and list. Otherwise HeaderLoadFailed is sent.
 */
package com.instacart.client.storefront

import arrow.core.Either
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.header.ICStorefrontHeaderRenderModel
import com.instacart.client.storefront.header.ICStorefrontRefreshedHeaderLayout
import com.instacart.client.storefront.header.ICStorefrontTransitionUpdate
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UC
import com.pelvora.lce.UCE

class ICStorefrontFormulaHandleStorefrontTransitionReadyTransition(
  private val placementEvent: UCE<ICStorefrontPlacementFormula.Output, Throwable>,
  private val headerRefreshOutput: UC<Either<ICStorefrontHeaderRenderModel, ICStorefrontRefreshedHeaderLayout>>,
  private val formula: ICStorefrontFormula
) : Transition<Any?, ICStorefrontFormula.State, Unit> {
  override fun TransitionContext<Any?, ICStorefrontFormula.State>.toResult(output: Unit): Transition.Result<ICStorefrontFormula.State> {
    val isContentResult = placementEvent.isContent()
    // Non-content header output gives null and a Left render model gives false, and both count as
    // failure.
    val isHeaderRefreshSuccess = headerRefreshOutput.contentOrNull()?.isRight() ?: false

    return transition {
      // Both results were captured when the transition was built, so this reports the values from
      // that moment.
      if(isContentResult && isHeaderRefreshSuccess){
        formula.transitionListener.invoke(
          ICStorefrontTransitionUpdate.HeaderReady(
            logoId = R.id.ic__storefront_logo,
            actionTextId = R.id.ic__storefront_action_text,
            backgroundId = R.id.ds_appbar,
            searchBarId = R.id.ic__storefront_search_bar,
            contentId = R.id.ic__storefront_screen_list
          )
        )
      } else {
        formula.transitionListener.invoke(
          ICStorefrontTransitionUpdate.HeaderLoadFailed
        )
      }
    }
  }
}
