/*
 * Records a wallet profile-menu card's view event, but only while the drawer is visible.
 */
package com.instacart.client.drawer

import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery

internal class ProfileMenuCardViewTracking(
    private val generator: ICNavigationDrawerRenderModelGenerator,
    private val card: GetNavDrawerLayoutQuery.ProfileMenuCard
) : Function0<Unit> {
    override fun invoke() {
        // Uses the state held by the generator, so visibility is the one from when the rows were
        // built.
        if (generator.state.isDrawerVisible()) {
            generator.track(card.viewTrackingEvent?.fragments?.trackingEvent)
        }
    }
}
