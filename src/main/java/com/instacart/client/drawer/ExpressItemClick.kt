/*
 * Handles a tap on the express menu item. It records the item's click event, then runs the EXPRESS
 * drawer action with the listener and v3 state.
 */
package com.instacart.client.drawer

import com.instacart.client.drawer.model.ICNavigationDrawerV4Action
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery

internal class ExpressItemClick(
    private val menuItem: GetNavDrawerLayoutQuery.ExpressMenuItem,
    private val generator: ICNavigationDrawerRenderModelGenerator
) : Function0<Unit> {
    override fun invoke() {
        val event = menuItem.itemClickTrackingEvent?.fragments?.trackingEvent
        generator.track(event)
        // The source type is read from the click event's source_type property. It is null when
        // there is no event.
        ICNavigationDrawerV4Action.EXPRESS.performAction(
            input = generator.input,
            state = generator.v3state,
            sourceType = event?.let { generator.getSourceType(it) }
        )
    }
}
