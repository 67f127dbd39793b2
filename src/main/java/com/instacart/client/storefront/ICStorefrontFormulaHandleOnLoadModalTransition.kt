/*
 * Reacts to the result of the on-load modal query. Errors and UnitType loading are ignored.
 * Content carrying an information modal puts an Information modal into the state, sets
 * onLoadModalShown, and logs a Viewed placement and a display analytics event. Dismissing that
 * modal logs an Engaged placement and an engagement event, and marks the
 * storefront-on-load-placement banner dismissed for the current retailer. Any other content modal
 * is ignored, and any other result type throws IllegalStateException.
 */
package com.instacart.client.storefront

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.dismissableplacement.TrackDismissablePlacementOperation
import com.instacart.client.storefront.analytics.ICStorefrontV4EventType
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

class ICStorefrontFormulaHandleOnLoadModalTransition(
  private val state: ICStorefrontFormula.State,
  private val formula: ICStorefrontFormula,
  private val configuration: ICLoggedInAppConfiguration
) : Transition<Any?, ICStorefrontFormula.State, UCE<ICStorefrontOnLoadModalFormula.Output, Throwable>> {
  override fun TransitionContext<Any?, ICStorefrontFormula.State>.toResult(
    output: UCE<ICStorefrontOnLoadModalFormula.Output, Throwable>
  ): Transition.Result<ICStorefrontFormula.State> {
    // Type.Loading.UnitType is the only loading case matched, so any other type falls through to
    // the throwing else branch.
    return when (val type = output.asLceType()) {
      is Type.Error -> none()
      is Type.Loading.UnitType -> {
        none()
      }
      is Type.Content -> {
        val onLoadModal = type.value.onLoadModal
        when (onLoadModal) {
          is ICStorefrontOnLoadModalFormula.OnLoadModal.InformationModal -> {
            // Uses the state captured when the transition was created, not the context's current state
            val newState = this@ICStorefrontFormulaHandleOnLoadModalTransition.state.copy(
              modal = ICStorefrontFormula.Modal.Information(
                onLoadModal.informationSheet,
                onDismissed = {
                  formula.trackPlacementUseCase.execute(TrackDismissablePlacementOperation.Engaged(configuration.bundle.currentUser.id, onLoadModal.id, configuration.bundle.currentRetailerId))
                  formula.analytics.track(ICStorefrontV4EventType.ENGAGEMENT.eventName, onLoadModal.trackingProperties)
                  formula.bannerCacheKeyManager.bannerDismissed(configuration.bundle.currentRetailerId, "storefront-on-load-placement")
                }
              ),
              onLoadModalShown = true
            )
            // The Viewed tracking runs as an effect together with the new state. It fires each
            // time this transition handles content that carries an information modal.
            transition(newState) {
              // The user id and retailer id are read from the configuration bundle when the effect
              // runs, not when the transition is built.
              formula.trackPlacementUseCase.execute(TrackDismissablePlacementOperation.Viewed(configuration.bundle.currentUser.id, onLoadModal.id, configuration.bundle.currentRetailerId))
              formula.analytics.track(ICStorefrontV4EventType.DISPLAY.eventName, onLoadModal.trackingProperties)
            }
          }
          else -> none()
        }
      }
      else -> throw IllegalStateException("this should not happen: $type")
    }
  }
}
