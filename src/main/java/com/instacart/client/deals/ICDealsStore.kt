/*
 * Declares badge checks and visit recording for the marketplace and storefront deals tabs, plus a
 * way to reset both badges.
 */
package com.instacart.client.deals

import org.threeten.bp.Instant

interface ICDealsStore {
    fun clearBadgeState()
    fun shouldShowMarketplaceDealsTabBadge(): Boolean
    fun shouldShowStorefrontDealsTabBadge(): Boolean

    fun onMarketplaceDealsTabVisited(visit: Visit)
    fun onStorefrontDealsTabVisited(visit: Visit)

    /**
     * When no timestamp is given, a visit is stamped with the current instant at construction.
     */
    data class Visit(val timestamp: Instant = Instant.now())
}
