/*
 * Read side: a stream of country change events.
 */
package com.instacart.client.country

import io.reactivex.rxjava3.core.Observable

interface ICCountryChangeEventSource {
    fun countryChangedEvents(): Observable<ICCountryChangedEvent>
}
