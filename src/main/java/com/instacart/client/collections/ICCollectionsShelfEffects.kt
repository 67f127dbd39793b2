/*
 * Sends the layout header's subject-view tracking event with the state's combined tracking
 * properties through the formula's layout analytics, and sends nothing if any part of that chain
 * is null.
 */
package com.instacart.client.collections

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICCollectionsShelfEffects(
    private val context: TransitionContext<ICCollectionsShelfFormula.Input, ICCollectionsShelfFormula.State>,
    private val formula: ICCollectionsShelfFormula
) : Effects {
    override fun execute() {
        context.state.layout?.collections?.header?.viewCollectionSubjectTrackingEvent?.fragments?.trackingEvent?.let {
            formula.layoutAnalytics.track(it.name, context.state.allTrackingProperties())
        }
    }
}
