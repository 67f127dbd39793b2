/*
 * Contract for looking up the locality of a postal code as a UCT stream.
 */
package com.instacart.client.address.graphql

import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICAddressLocalityRepo {
    fun fetch(postalCode: String): Observable<UCT<AddressLocalityQuery.Locality>>
}
