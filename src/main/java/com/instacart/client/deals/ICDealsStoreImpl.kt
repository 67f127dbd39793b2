/*
 * Decides whether each deals tab shows a badge from the time since its last recorded visit. Visits
 * are stored as epoch millis in a preferences file named "deals-tab", under one key per tab. The
 * badge checks read them back through readVisitFromPref. clearBadgeState wipes the file, so both
 * badges show again.
 */
package com.instacart.client.deals

import android.content.Context
import com.instacart.client.persistence.ICSharedPreferencesWrapper
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class ICDealsStoreImpl(context: Context) : ICDealsStore {
    val prefs = ICSharedPreferencesWrapper(context, "deals-tab")

    override fun clearBadgeState() {
        prefs.clear()
    }

    override fun onMarketplaceDealsTabVisited(visit: ICDealsStore.Visit) {
        prefs.putLong(MARKETPLACE_VISIT_KEY, visit.timestamp.toEpochMilli())
    }

    override fun onStorefrontDealsTabVisited(visit: ICDealsStore.Visit) {
        prefs.putLong(STOREFRONT_VISIT_KEY, visit.timestamp.toEpochMilli())
    }

    fun readVisitFromPref(key: String): ICDealsStore.Visit? {
        // A missing key yields the default 0, and any stored value of 0 or less is treated the
        // same way, as no visit.
        val epochMillis = prefs.getLong(key, 0)
        return if (epochMillis > 0) {
            val instant = Instant.ofEpochMilli(epochMillis)
            ICDealsStore.Visit(instant)
        } else {
            null
        }
    }

    override fun shouldShowMarketplaceDealsTabBadge(): Boolean {
        val marketplaceVisit = readVisitFromPref(MARKETPLACE_VISIT_KEY)
        // With no visit the badge shows. toHours truncates, so a visit 71h59m ago gives 71 < 72
        // and the badge stays hidden, while one 72h ago shows it. A future timestamp gives a
        // negative duration, which also hides it.
        val marketplaceTabBadgeExpired = marketplaceVisit == null ||
                Duration.between(marketplaceVisit.timestamp, Instant.now()).toHours() >= BADGE_THRESHOLD_HOURS
        return marketplaceTabBadgeExpired
    }

    override fun shouldShowStorefrontDealsTabBadge(): Boolean {
        val storefrontDealsTabBadgeVisit = readVisitFromPref(STOREFRONT_VISIT_KEY)
        // Same rule as the marketplace check, applied to the storefront key.
        val storefrontTabBadgeExpired = storefrontDealsTabBadgeVisit == null ||
                Duration.between(storefrontDealsTabBadgeVisit.timestamp, Instant.now()).toHours() >= BADGE_THRESHOLD_HOURS
        return storefrontTabBadgeExpired
    }

    companion object {
        private const val MARKETPLACE_VISIT_KEY = "marketplace-visit"
        private const val STOREFRONT_VISIT_KEY = "storefront-visit"
        /**
         * Compared against whole elapsed hours.
         */
        private const val BADGE_THRESHOLD_HOURS = 72
    }
}
