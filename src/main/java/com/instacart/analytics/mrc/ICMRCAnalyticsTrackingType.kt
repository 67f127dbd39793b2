/*
 * Tracking goals; together with the ad type, each one selects the required events.
 */
package com.instacart.analytics.mrc

enum class ICMRCAnalyticsTrackingType {
    LOAD_CREATIVE,
    VIEWABLE_1PX_CREATIVE,
    VIEWABLE_CREATIVE,
    TRACKED_CREATIVE,
    BEGIN_TO_RENDER_CREATIVE,
}
