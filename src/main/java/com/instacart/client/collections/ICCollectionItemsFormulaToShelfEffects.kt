package com.instacart.client.collections

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICCollectionItemsFormulaToShelfEffects(
    private val context: TransitionContext<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State>,
    private val formula: ICCollectionItemsFormula,
    // The state the transition moves to; the context still holds the one before it
    private val state: ICCollectionItemsFormula.State
) : Effects {
    override fun execute() {
        // Every link in the chain is nullable, so the event is tracked only when layout,
        // collections, header and the tracking fragment are all present; otherwise nothing is
        // sent.
        val event = state.layout?.collections?.header?.viewCollectionSubjectTrackingEvent?.fragments?.trackingEvent
        if (event != null) {
            // Null values are left out, as tracking takes no nulls.
            val properties = context.input.collectionPresentation.analytics(state)
                .mapNotNull { (key, value) -> value?.let { key to it } }
                .toMap()
            formula.layoutAnalytics.track(event.name, properties)
        }
    }
}
