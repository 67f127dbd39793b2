package com.instacart.client.items.pricing

import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.api.items.price.ICPriceUpdate
import com.jakewharton.rxrelay3.PublishRelay

/**
 * Helper class for IC Pricing Service
 *
 * Contains subjects and emits various events in the pricing service
 */
class ICPriceEventHelper(val pricingCache: ICPricingInMemoryCache) {

    val pricingChangeEventSubject: PublishRelay<ICItemPricingChangeEvent> = PublishRelay.create()

    val pricingListUpdatedEventSubject: PublishRelay<List<ICPriceUpdate>> = PublishRelay.create()

    /**
     * Every update shares one timestamp; per-item events are sent before the list event.
     */
    fun onPriceChanged(updates: List<ICPriceUpdate>, updateTimeStamp: Long) {
        updates.forEach { updateLastEvent(ICItemPricingUpdatedEvent(it, updateTimeStamp)) }
        pricingListUpdatedEventSubject.accept(updates)
    }

    fun updateLastEvent(event: ICItemPricingChangeEvent) {
        ICV3ItemHelper.ensureV3Id(event.itemIdV3, pricingCache.appInfo)
        val last = pricingCache.priceUpdateMap[event.itemIdV3]
        // An older event never replaces a newer cached one
        val updated = if (last != null && last.timestamp > event.timestamp) {
            false
        } else {
            pricingCache.priceUpdateMap[event.itemIdV3] = event
            true
        }
        if (updated) {
            // Subscribers hear only events that were stored, so the cache and stream agree.
            pricingChangeEventSubject.accept(event)
        }
    }
}
