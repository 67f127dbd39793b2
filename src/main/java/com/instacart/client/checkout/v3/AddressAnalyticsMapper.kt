/*
 * Turns a checkout state into a stream with at most one analytics bundle, taken from the state's
 * container, but only when the state has an address step.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.containers.analytics.ICAnalyticsBundle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class AddressAnalyticsMapper<T, R> : Function<ICCheckoutState, Observable<ICAnalyticsBundle>> {
  override fun apply(state: ICCheckoutState): Observable<ICAnalyticsBundle> {
    val address = state.rows.filterIsInstance<ICCheckoutStep.Address>().firstOrNull()
    val isExpanded = address?.id == state.expandedStepId
    // An expanded address step counts only once its addresses are content; a collapsed step always
    // qualifies.
    return if (address != null &&
      (!isExpanded || isExpanded && address.addresses?.isContent() == true)
    ) {
      state.container?.analytics?.let { Observable.just(it) }
    } else {
      null
    } ?: Observable.empty()
  }
}
