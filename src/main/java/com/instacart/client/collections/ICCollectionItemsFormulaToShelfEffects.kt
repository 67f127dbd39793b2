package com.instacart.client.collections

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICCollectionItemsFormulaToShelfEffects(
    private val context: TransitionContext<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State>,
    private val formula: ICCollectionItemsFormula
) : Effects {
    override fun execute() {
        // Every link in the chain is nullable, so the event is tracked only when layout,
        // collections, header and the tracking fragment are all present; otherwise nothing is
        // sent.
        val event = context.state.layout?.collections?.header?.viewCollectionSubjectTrackingEvent?.fragments?.trackingEvent
        if (event != null) {
            // Null values are left out, as tracking takes no nulls.
            val properties = context.input.collectionPresentation.analytics(context.state)
                .mapNotNull { (key, value) -> value?.let { key to it } }
                .toMap()
            formula.layoutAnalytics.track(event.name, properties)
        }
    }
}
