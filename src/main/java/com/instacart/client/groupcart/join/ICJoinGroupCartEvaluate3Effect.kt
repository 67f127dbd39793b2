package com.instacart.client.groupcart.join

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.formula.Effects

/**
 * Tracks that the landing invite popup was shown, once per formula start.
 */
class ICJoinGroupCartEvaluate3Effect(
    private val input: ICJoinGroupCartFormula
) : Effects {
    override fun execute() {
        input.analytics.track("shared_cart.view_landing_invite_popup")
    }
}
