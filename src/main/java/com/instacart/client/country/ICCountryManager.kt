/*
 * Keeps the selected country in the store and broadcasts changes through one publish relay.
 * changeCountry is the only emitter, and both streams read the same relay, so subscribers see only
 * changes made after they subscribe. The exception is userSelectedCountry, which first emits the
 * stored value.
 */
package com.instacart.client.country

import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.api.ICApi
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.country.justInfo
import com.instacart.client.network.ICApiStore
import com.instacart.client.network.ICSelectedCountryInfo
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import java.util.concurrent.Callable

class ICCountryManager(
    private val store: ICApiStore,
    private val api: ICApi
) : ICChangeCountryActionSink, ICCountryChangeEventSource, ICUserSelectedCountrySource {

    private val countryChangedRelay = PublishRelay.create<ICCountryChangedEvent>()

    override fun changeCountry(newCountry: ICCountry) {
        val oldSelectedCountryInfo = store.getSelectedCountryInfo()
        val newCountryInfo = newCountry.justInfo()
        // Selecting the already stored country does nothing: nothing is saved, the API base URL
        // stays the same and no event is sent.
        if (oldSelectedCountryInfo != newCountryInfo) {
            // Saved before the event is emitted, so listeners that read the store see the new
            // country.
            store.saveSelectedCountryInfo(newCountryInfo)
            api.onBaseUrlChanged(newCountryInfo.baseUrl)
            countryChangedRelay.accept(ICCountryChangedEvent(country = newCountryInfo))
        }
    }

    override fun countryChangedEvents(): Observable<ICCountryChangedEvent> {
        return countryChangedRelay
    }

    override fun userSelectedCountry(): Observable<Option<ICSelectedCountryInfo>> {
        return countryChangedRelay
            .map { it.country.toOption() }
            .startWith(ObservableFromCallable(Callable { store.getSelectedCountryInfo().toOption() }))
    }
}
