/*
 * Declares reactive geocoding lookups: one turns coordinates into a Single of an optional address,
 * and two turn address text into Observables of an optional or a plain address.
 */
package com.instacart.client.geo

import android.location.Address
import arrow.core.Option
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ICRxGeocoder {
    fun findSingleAddressWithZipOption(latitude: Double, longitude: Double): Single<Option<Address>>
    fun loadSingleAddress(addressString: String): Observable<Option<Address>>
    fun locateAddressOrComplete(addressText: String): Observable<Address>
}
