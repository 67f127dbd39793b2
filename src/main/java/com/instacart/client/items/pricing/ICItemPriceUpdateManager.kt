/*
 * Builds a per-item stream of pricing change events by filtering the pricing service's shared
 * change-event source to one item and putting the item's last cached event first. The cache lookup
 * is deferred, so the map is read each time the stream is subscribed, not when it is built. If
 * that cached event is a failure, emitting it also asks the pricing service to fetch that item's
 * price again.
 */
package com.instacart.client.items.pricing

import com.instacart.client.ICAppInfo
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICV3ItemHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

open class ICItemPriceUpdateManager(
    var mPricingService: ICPricingService,
    var mPricingCache: ICPricingInMemoryCache,
    var mAppInfo: ICAppInfo) {
    var mMainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()

    /**
     * Only prices with a deal or a non-null badge count as able to change.
     */
    open fun canHavePriceUpdates(price: ICItemPrice): Boolean {
        return price.hasDeal() || price.badge != null
    }

    open fun getLastEventStream(itemIdV3: String): Observable<ICItemPricingChangeEvent> {
        val pricingChangeEventSubject = mPricingService.pricingHelper.pricingChangeEventSubject
        val itemEvents = pricingChangeEventSubject.filter { it.itemIdV3 == itemIdV3 }
        ICV3ItemHelper.ensureV3Id(itemIdV3, mAppInfo)
        // Starts with the last cached event for the item, if any
        return itemEvents.startWith(Observable.defer<ICItemPricingChangeEvent> {
            ICV3ItemHelper.ensureV3Id(itemIdV3, mPricingCache.appInfo)
            val lastEvent = mPricingCache.priceUpdateMap[itemIdV3]
            if (lastEvent != null) {
                Observable.just(lastEvent).doOnNext { event ->
                    // A failed update triggers a new price fetch
                    if (event is ICItemPriceUpdateFailureEvent) {
                        mPricingService.fetchPrice(listOf(itemIdV3))
                    }
                }
            } else {
                Observable.empty()
            }
        })
    }
}
