/*
 * Records a savings card's view event when the card appears. A missing event is skipped inside
 * track.
 */
package com.instacart.client.drawer

import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery

internal class CardViewTracking(
    private val generator: ICNavigationDrawerRenderModelGenerator,
    private val card: GetNavDrawerLayoutQuery.Card
) : Function0<Unit> {
    override fun invoke() {
        generator.track(card.viewTrackingEvent?.fragments?.trackingEvent)
    }
}
