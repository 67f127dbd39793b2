/*
 * Filters an event stream so that only events other than Consumed pass through.
 */
package com.instacart.client.storefront

import io.reactivex.rxjava3.functions.Predicate

internal object ICNotConsumedPredicate : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return t !is ICStorefrontEventBus.Event.Consumed
    }
}
