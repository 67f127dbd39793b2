/*
 * Signals that an ad reports; each is counted only if its state requires that type.
 */
package com.instacart.analytics.mrc

enum class ICMRCAnalyticsEventType {
    ON_CREATIVE_LOADED,
    ON_CREATIVE_1PX_VIEWED,
    ON_CREATIVE_VIEWED,
    ON_ITEM_LOADED,
    ON_ITEM_RENDERED,
    ON_IMAGE_LOADED,
    ON_IMAGE_RENDERED,
    ON_PRICE_LOADED,
    ON_PRICE_RENDERED,
}
