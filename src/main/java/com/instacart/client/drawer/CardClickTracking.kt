/*
 * Records a savings card's click event when its tooltip is shown. A card without that event
 * records nothing.
 */
package com.instacart.client.drawer

import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery

internal class CardClickTracking(
    private val generator: ICNavigationDrawerRenderModelGenerator,
    private val card: GetNavDrawerLayoutQuery.Card
) : Function0<Unit> {
    override fun invoke() {
        generator.track(card.clickTrackingEvent?.fragments?.trackingEvent)
    }
}
