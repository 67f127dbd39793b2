/*
 * Emits the PAGE analytics event carrying the state's page view id when the formula runs this
 * effect.
 */
package com.instacart.client.storefront.analytics

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal class ICPageViewIdEffects(
    private val scope: TransitionContext<ICPageViewIdFormula.Input, ICPageViewIdFormula.State>,
    private val formula: ICPageViewIdFormula
) : Effects {

    override fun execute() {
        val eventName = ICStorefrontV4EventType.PAGE.eventName

        val properties = ICStorefrontEventPropertyBuilder()
            .addPageDetails(scope.state.pageViewId)

        // Tracks directly, so unlike AnalyticsInvocablePayload no timestamp is added.
        formula.analytics.track(eventName, properties.attributes)
    }
}
