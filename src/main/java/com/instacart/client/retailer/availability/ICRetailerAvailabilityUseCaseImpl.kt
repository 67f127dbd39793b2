/*
 * Fetches a retailer's availability from the API and shares one replayed stream per retailer id. A
 * new fetch starts on every configuration change and on every refresh tick. The ticks are an
 * initial one, at most one cart change each 10 minutes, and a 30-minute timer. Results are
 * loading, content or error events, and latestAvailabilityData reduces them to an Option.
 * Analytics are attached after the cache for each call, so every subscriber that passes analytics
 * reports each content item it receives.
 */
package com.instacart.client.retailer.availability

import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.api.ICApiServer
import com.instacart.client.cart.ICCartManager
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.retailer.availability.api.ICRetailerAvailability
import com.instacart.client.retailer.availability.api.ICRetailerAvailabilityApi
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import java.util.concurrent.TimeUnit

class ICRetailerAvailabilityUseCaseImpl(
    private val analyticsService: ICRetailerAvailabilityAnalytics,
    private val apiServer: ICApiServer,
    private val cartManager: ICCartManager,
    private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    private val refreshUseCase: ICRetailerAvailabilityRefreshUseCase
) : ICRetailerAvailabilityUseCase {

    /**
     * Entries are never removed here, so the stream built on the first call for a retailer is
     * reused by every later caller, whatever analytics they pass.
     */
    private val cache = mutableMapOf<String, Observable<UCT<ICRetailerAvailability>>>()

    override fun latestAvailabilityData(
        retailerId: String,
        analytics: ICRetailerAvailabilityUseCase.Analytics?
    ): Observable<Option<ICRetailerAvailability>> {
        // Loading and error both map to None. distinctUntilChanged then drops repeats, so a
        // refetch that returns equal availability emits nothing new.
        return latestAvailabilityDataEvents(retailerId, analytics)
            .map { uctContent -> uctContent.contentOrNull().toOption() }
            .distinctUntilChanged()
    }

    override fun latestAvailabilityDataEvents(
        retailerId: String, analytics: ICRetailerAvailabilityUseCase.Analytics?
    ): Observable<UCT<ICRetailerAvailability>> {
        // replay(1).refCount() shares one upstream among subscribers and hands the latest item to
        // late subscribers. It disconnects when the last subscriber leaves and reconnects,
        // starting again, on the next subscribe.
        return cache.getOrPut(retailerId) {
            // throttleFirst passes the first cart update and ignores the rest for 10 minutes. A
            // burst of cart edits therefore triggers one refetch.
            val cartTimerRefresh = refreshUseCase.cartManager.cartUpdatedStream()
                .map { Unit }
                .throttleFirst(10, TimeUnit.MINUTES)
            val minuteRefresh = refreshUseCase.cacheTimer.refreshInterval(30, TimeUnit.MINUTES)
            // startWithItem lets combineLatest emit as soon as the configuration arrives, without
            // waiting for a cart change or the timer.
            val timerConfigObs = Observable.merge(cartTimerRefresh, minuteRefresh).startWithItem(Unit)

            // The tick value is ignored, and each tick re-emits the current configuration state so
            // that switchMap fetches again.
            Observables.combineLatest(loggedInConfigurationFormula.observable(), timerConfigObs) { state, _ ->
                state
            }
                .switchMap { uct ->
                    if (uct.isContent()) {
                        // A request error becomes an error item inside the inner stream. The outer
                        // stream keeps running, and the next tick can try again.
                        apiServer.createRequest(ICRetailerAvailabilityApi::class) {
                            availability(
                                retailerId, mutableMapOf(
                                    "source" to "android",
                                    "source1" to "storefront"
                                )
                            )
                        }.toObservable()
                            .map<UCT<ICRetailerAvailability>> { response ->
                                UCT.Companion.content(response.toRetailerAvailability(retailerId))
                            }
                            .onErrorReturn { error -> UCT.Companion.error(error) }
                    } else {
                        // Until the logged-in configuration has content, the stream reports
                        // loading and makes no request.
                        Observable.just<UCT<ICRetailerAvailability>>(Type.Loading.UnitType)
                    }
                }
                .startWithItem(Type.Loading.UnitType)
                .onErrorReturn { error -> UCT.Companion.error(error) }
                .distinctUntilChanged()
                .replay(1)
                .refCount()
        }.doOnNext {
            // itemsCount is read from the cart when the item is emitted. A replayed content item
            // is also tracked for each new subscriber.
            val content = it.contentOrNull()
            if (analytics != null && content != null) {
                analyticsService.trackAvailability(
                    sourceType = analytics.sourceType,
                    sourceValue = analytics.sourceValue,
                    params = content.trackingParams,
                    itemsCount = cartManager.itemCount
                )
            }
        }
    }
}
