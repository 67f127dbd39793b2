/*
 * Country change source that never reports a change: subscribers get completion right away with no
 * items.
 */
package com.instacart.client.authv4.country

import com.instacart.client.country.ICCountryChangeEventSource
import com.instacart.client.country.ICCountryChangedEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

class ICNoOpCountryChangeEventSource : ICCountryChangeEventSource {
  /**
   * The shared empty instance is not typed for country events, hence the unchecked cast.
   */
  @Suppress("UNCHECKED_CAST")
  override fun countryChangedEvents(): Observable<ICCountryChangedEvent> =
    ObservableEmpty.INSTANCE as Observable<ICCountryChangedEvent>
}
