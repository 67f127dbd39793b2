/*
 * Sends the layout's collection-view tracking event with the merged tracking properties from
 * state, when the formula runs this effect after its page-view transition.
 */
package com.instacart.client.collections

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

// Tracks the collection page view event from the loaded layout.
class ICDynamicCollectionFormulaEffect(
  private val tracking: TransitionContext<ICDynamicCollectionFormula.Input, ICDynamicCollectionFormula.State>,
  private val formula: ICDynamicCollectionFormula,
) : Effects {

  override fun execute() {
    val impressionEvent = tracking.state.layout?.collections?.header?.viewCollectionTrackingEvent?.fragments?.trackingEvent
    // A layout without this event tracks nothing.
    if (impressionEvent != null) {
      formula.layoutAnalytics.track(impressionEvent.name, tracking.state.allTrackingProperties())
    }
  }
}
