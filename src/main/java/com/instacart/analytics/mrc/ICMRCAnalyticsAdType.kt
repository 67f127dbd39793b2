/*
 * Ad formats; each one picks which event types an ICMRCAnalyticsState requires.
 */
package com.instacart.analytics.mrc

enum class ICMRCAnalyticsAdType {
    FEATURED_PRODUCT,
    DISPLAY_BANNER,
    PROMOTED_AISLES,
}
