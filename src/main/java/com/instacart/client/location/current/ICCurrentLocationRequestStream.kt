/*
 * Location stream that fetches the current location again on each app-open event, forcing an
 * expiration check.
 */
package com.instacart.client.location.current

import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation

internal class ICCurrentLocationRequestStream(
    private val formula: ICCurrentLocationFormula
) : RxStream<UCT<AddressAutocompleteLocation>> {

    override fun key() = Unit
    override fun observable(): Observable<UCT<AddressAutocompleteLocation>> {
        return with(formula.currentLocationUseCase) {
            // switchMap drops an unfinished fetch when a newer app-open event arrives, so only the
            // latest fetch is emitted.
            appOpenStatusProducer.events().switchMap {
                fetchCurrentLocation(forceExpirationCheck = true)
            }
        }
    }
}
