/*
 * Carries the page view id attached to cross-retailer search analytics sections.
 */
package com.instacart.client.crossretailersearch.analytics

data class ICCrossRetailerSearchIds(
    val pageViewId: String
)
