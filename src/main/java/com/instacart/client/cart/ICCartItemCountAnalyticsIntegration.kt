/*
 * Reports the cart item count to analytics each time a badge configuration with a count arrives,
 * for as long as the subscription returned by start is kept.
 */
package com.instacart.client.cart

import com.instacart.client.api.analytics.ICAnalyticsService
import com.instacart.client.core.lifecycle.WithLifecycle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class ICCartItemCountAnalyticsIntegration(
    private val analyticsService: ICAnalyticsService,
    private val cartBadgeConfigProducer: ICCartBadgeConfigProducer
) : WithLifecycle {
    override fun start(): Disposable {
        // Configurations with a null count are dropped rather than reported.
        return cartBadgeConfigProducer.events()
            .flatMap { it.count?.let { Observable.just(it) } ?: Observable.empty() }
            .subscribe {
                analyticsService.setCartItemCount(it)
            }
    }
}
