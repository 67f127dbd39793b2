/*
 * Provides a keyed stream that fetches the locality for the postal code held in the formula state
 * and passes on only the content events of that fetch.
 */
package com.instacart.client.address.details

import com.instacart.client.address.graphql.AddressLocalityQuery
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.rxjava3.onlyContentEventsUCT
import io.reactivex.rxjava3.core.Observable

internal class ICAddressDetailsLocalityStream(
    private val key: Any?,
    private val formula: ICAddressDetailsFormula,
    private val context: StreamBuilder<*, *>
) : RxStream<AddressLocalityQuery.Locality> {

    override fun key(): Any? = key

    override fun observable(): Observable<AddressLocalityQuery.Locality> {
        // The cast assumes the builder belongs to ICAddressDetailsFormula; any other state type
        // throws ClassCastException.
        val postalCode = (context.state as ICAddressDetailsFormula.State).postalCode
        // The postal code is read when the observable is built, so a later code needs a new
        // stream.
        return formula.localityRepo.fetch(postalCode).onlyContentEventsUCT()
    }
}
