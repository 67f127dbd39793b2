/*
 * Declares loyalty card writes keyed by a cache key, and a signal for when cached cards become
 * stale.
 */
package com.instacart.client.account.loyalty

import com.instacart.client.api.loyalty.ICLoyaltyCard
import io.reactivex.rxjava3.core.Observable

interface ICLoyaltyCardManager {
    fun createOrUpdateLoyaltyCard(loyaltyCard: ICLoyaltyCard, cacheKey: String)

    fun onLoyaltyCardCacheInvalidated(): Observable<Unit>
}
