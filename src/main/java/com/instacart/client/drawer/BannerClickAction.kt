/*
 * Handles a tap on a savings banner's button. It records the banner's click event, then runs the
 * EXPRESS drawer action with the generator's listener and v3 state.
 */
package com.instacart.client.drawer

import com.instacart.client.drawer.model.ICNavigationDrawerV4Action
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery

internal class BannerClickAction(
    private val banner: GetNavDrawerLayoutQuery.Banner,
    private val generator: ICNavigationDrawerRenderModelGenerator
): Function0<Unit> {
    override fun invoke() {
        val event = banner.clickTrackingEvent?.fragments?.trackingEvent
        generator.track(event)
        // The source type comes from the click event's source_type property. It is null when the
        // banner has no click event.
        ICNavigationDrawerV4Action.EXPRESS.performAction(
            input = generator.input,
            state = generator.v3state,
            sourceType = event?.let { generator.getSourceType(it) }
        )
    }
}
