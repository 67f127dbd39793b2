/*
 * Records the express header's view event, which is read from the profile menu in the query data.
 * Nothing is tracked when that menu or its event is null.
 */
package com.instacart.client.drawer

internal class ExpressHeaderViewTracking(
    private val generator: ICNavigationDrawerRenderModelGenerator
): () -> Unit {
    override fun invoke() {
        val expressProfileMenuSection =
            generator.queryData.expressUserSubscriptionCollection.viewSection.profileMenu
        generator.track(expressProfileMenuSection?.expressHeaderViewTrackingEvent?.fragments?.trackingEvent)
    }
}
