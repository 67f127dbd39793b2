/*
 * Serves item prices from a cache first and asks the pricing use case only for ids the cache
 * cannot answer. fetchPricesForItems splits the requested ids into cached hits and misses. Hits go
 * straight to a relay, and misses go to the use case. itemsPricesUpdates merges that relay with
 * the use case's price stream and writes every streamed price into the cache as it passes. Call
 * itemsPricesUpdates and subscribe first, because a PublishRelay drops anything emitted while
 * nobody is subscribed.
 */
package com.instacart.client.youritems.items.prices

import android.os.SystemClock
import com.instacart.client.core.cache.ICClock
import com.instacart.client.core.cache.ICTtlMutableMap
import com.instacart.client.items.pricing.pricingattrsusecase.ICItemPricingAttrsUseCase
import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.design.itemcard.Price
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ICItemPriceServiceImpl(
    private val pricingUseCase: ICItemPricingAttrsUseCase
): ICItemPriceService {

    companion object {
        val CACHE_EXPIRATION_TIME_MILLIS = TimeUnit.MINUTES.toMillis(30)
    }

    /**
     * Elapsed realtime keeps counting during sleep and ignores wall-clock changes, so cache ages
     * stay steady.
     */
    private val clock = object : ICClock {
        override fun time() = SystemClock.elapsedRealtime()
    }
    private val cache = ICTtlMutableMap<String, ICPricingAttributes>(CACHE_EXPIRATION_TIME_MILLIS, clock)
    /**
     * One relay is shared by every request key, so cached hits reach all subscribers whatever key
     * they used.
     */
    private val cacheRelay = PublishRelay.create<List<ICPricingAttributes>>()

    override fun fetchPricesForItems(pricingRequestKey: String, itemIds: List<String>) {
        // Example: ids [a, b, c], cache holds a with a price and b with Price.Loading. The hits
        // are [a], and the misses are {b, c}.
        val itemIdsFromCache = cache.keys.intersect(itemIds).filter { id ->
            val item = cache[id]
            item != null && item.price != Price.Loading
        }
        // The set also collapses duplicate ids, so each missing id is requested once.
        val itemIdsWithoutPriceInfo = itemIds.toMutableSet()
        itemIdsWithoutPriceInfo.removeAll(itemIdsFromCache.toSet())

        if(itemIdsFromCache.isNotEmpty()) {
            // mapNotNull skips any id whose lookup returns null by now.
            val cachedAttributes = itemIdsFromCache.mapNotNull { itemId -> cache[itemId] }
            cacheRelay.accept(cachedAttributes)
        }
        if(itemIdsWithoutPriceInfo.isNotEmpty()) {
            pricingUseCase.fetchPrices(pricingRequestKey, itemIdsWithoutPriceInfo.toList())
        }
    }

    /**
     * The cache is filled only inside doOnNext, so prices arrive in the cache only while this
     * stream is subscribed.
     */
    override fun itemsPricesUpdates(pricingRequestKey: String, clearAllData: Boolean): Observable<List<ICPricingAttributes>> {
        return Observable.merge(
            cacheRelay,
            pricingUseCase.onNewPrices(pricingRequestKey, clearAllData)
                .doOnNext { prices ->
                    prices.forEach { cache[it.itemIdV3] = it } }
        )
    }
}
