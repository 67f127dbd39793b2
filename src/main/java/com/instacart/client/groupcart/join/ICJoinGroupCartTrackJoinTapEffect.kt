/*
 * Effect that logs the join button tap to analytics, fired together with storing the join request.
 */
package com.instacart.client.groupcart.join

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.formula.Effects

class ICJoinGroupCartTrackJoinTapEffect(private val formula: ICJoinGroupCartFormula) : Effects {
    override fun execute() {
        formula.analytics.track("shared_cart.select_view_group_cart")
    }
}
