/*
 * Records a wallet profile-menu card's click event when its tooltip is shown. Nothing is sent if
 * the card lacks that event.
 */
package com.instacart.client.drawer

import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery

internal class ProfileMenuCardClickTracking(
    private val generator: ICNavigationDrawerRenderModelGenerator,
    private val card: GetNavDrawerLayoutQuery.ProfileMenuCard
) : Function0<Unit> {
    override fun invoke() {
        generator.track(card.clickTrackingEvent?.fragments?.trackingEvent)
    }
}
