/*
 * Effect that logs the landing invite popup view to analytics, fired through the formula's start
 * event.
 */
package com.instacart.client.groupcart.join

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.formula.Effects

class ICJoinGroupCartTrackInvitePopupViewEffect(
    private val formula: ICJoinGroupCartFormula
) : Effects {
    override fun execute() {
        formula.analytics.track("shared_cart.view_landing_invite_popup")
    }
}
