/*
 * Handles a tap on a regular profile menu row. It records the item's click event, then performs
 * the action that was resolved from its action type when the row was built.
 */
package com.instacart.client.drawer

import com.instacart.client.drawer.model.ICNavigationDrawerV4Action
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery

internal class ProfileMenuItemSelectAction(
    private val generator: ICNavigationDrawerRenderModelGenerator,
    private val profileMenuItem: GetNavDrawerLayoutQuery.ProfileMenuItemList,
    private val action: ICNavigationDrawerV4Action
) : Function0<Unit> {
    override fun invoke() {
        generator.track(profileMenuItem.itemClickTrackingEvent?.fragments?.trackingEvent)
        // Unlike the express taps, this always passes a null source type, even when the click
        // event carries one.
        action.performAction(
            input = generator.input,
            state = generator.v3state,
            sourceType = null
        )
    }
}
