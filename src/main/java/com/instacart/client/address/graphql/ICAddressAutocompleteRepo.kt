/*
 * Contract for fetching address autocomplete locations for a query text, an optional position and
 * a cache key.
 */
package com.instacart.client.address.graphql

import com.instacart.client.api.ICLatLng
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICAddressAutocompleteRepo {
  fun fetch(input: Input): Observable<UCT<List<AddressAutocompleteQuery.Location>>>

  data class Input(
      val cacheKey: String,
      val query: String,
      val coordinates: ICLatLng?
  )
}
