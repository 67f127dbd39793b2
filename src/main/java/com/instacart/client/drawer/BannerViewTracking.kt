/*
 * Records a banner's view event when the banner appears. Nothing is sent if the banner has no view
 * event.
 */
package com.instacart.client.drawer

import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery

internal class BannerViewTracking(
    private val generator: ICNavigationDrawerRenderModelGenerator,
    private val banner: GetNavDrawerLayoutQuery.Banner
) : Function0<Unit> {
    override fun invoke() {
        generator.track(banner.viewTrackingEvent?.fragments?.trackingEvent)
    }
}
