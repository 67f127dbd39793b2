/*
 * Reverse-geocodes a latitude and longitude through the Apollo API and wraps the outcome in a UCT
 * stream. fetch starts the query when subscribed and pulls the optional location fragment out of
 * the response data. If the fragment is missing, it becomes an IllegalStateException, so callers
 * see a failed UCT instead of an empty value.
 */
package com.instacart.client.address.graphql

import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation
import com.instacart.client.apollo.ICApolloApi
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICAddressFromCoordinatesRepoImpl(
    val apolloApi: ICApolloApi
) : ICAddressFromCoordinatesRepo {

    override fun fetch(latitude: Double, longitude: Double): Observable<UCT<AddressAutocompleteLocation>> {
        // Starts the request once on subscription
        val relay = PublishRelay.create<Unit>().toSerialized()
        // The local relay never receives more items, so the single Unit from startWithItem
        // triggers exactly one query per subscription.
        return relay.startWithItem(Unit).switchMap {
            apolloApi.query("", AddressFromCoordinatesQuery(latitude, longitude))
                .map { it.addressAutocompleteLocationOf() }
                .flatMap { option ->
                    option.fold(
                        { Single.error<AddressAutocompleteLocation>(IllegalStateException("missing address autocomplete location")) },
                        { Single.just(it) }
                    )
                }
                .toUCT()
        }
    }

    private fun AddressFromCoordinatesQuery.Data.addressAutocompleteLocationOf(): Option<AddressAutocompleteLocation> {
        // A null anywhere in the chain (no addressFromCoordinates, no fragments or no location)
        // yields None, which fetch turns into an error.
        return addressFromCoordinates?.fragments?.addressAutocompleteLocation.toOption()
    }
}
