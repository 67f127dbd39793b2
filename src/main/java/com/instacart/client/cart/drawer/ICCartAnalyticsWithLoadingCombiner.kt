/*
 * Pairs each analytics bundle with a visibility flag so that a later effect receives both values
 * as one Pair.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.containers.analytics.ICAnalyticsBundle

import io.reactivex.rxjava3.functions.BiFunction

internal fun ICCartAnalyticsWithLoadingCombiner() = BiFunction<
    ICAnalyticsBundle,
    Boolean,
    Pair<ICAnalyticsBundle, Boolean>
    > { bundle, isVisible ->
    Pair(bundle, isVisible)
}
