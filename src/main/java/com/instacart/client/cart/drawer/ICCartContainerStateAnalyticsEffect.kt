/*
 * Builds an effect that reports the cart container to the cart drawer analytics service as visible
 * or hidden, and then emits nothing.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.containers.analytics.ICAnalyticsBundle

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

private fun ICCartContainerStateAnalyticsEffect(
    formula: ICCartContainerStateFormula
): Function<Pair<ICAnalyticsBundle, Boolean>, Observable<Unit>> = Function<
    Pair<ICAnalyticsBundle, Boolean>,
    Observable<Unit>
    > { (bundle, isVisible) ->
    when {
        // A true flag sends trackVisible and a false flag sends trackHidden, with the same bundle
        // in both cases.
        isVisible ->
            formula.cartAnalyticsService.trackVisible(
                containerAnalytics = bundle
            )

        else ->
            formula.cartAnalyticsService.trackHidden(
                containerAnalytics = bundle
            )
    }

    // The stream completes with no items, because the tracking call has already run by the time
    // the function returns.
    Observable.empty<Unit>()
}
