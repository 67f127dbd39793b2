package com.instacart.client.address.graphql

import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * Looks up the address at a point (reverse geocoding).
 */
interface ICAddressFromCoordinatesRepo {
    fun fetch(latitude: Double, longitude: Double): Observable<UCT<AddressAutocompleteLocation>>
}
