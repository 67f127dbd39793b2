/*
 * Fulfils the autocomplete contract by running AddressAutocompleteQuery through the Apollo API and
 * emitting only the returned location list.
 */
package com.instacart.client.address.graphql

import com.apollographql.apollo.api.Input
import com.instacart.client.address.graphql.type.CoordinatesInput
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.lce.utils.ICLceUtils
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICAddressAutocompleteRepoImpl(
  private val apolloApi: ICApolloApi
) : ICAddressAutocompleteRepo {

  override fun fetch(input: ICAddressAutocompleteRepo.Input): Observable<UCT<List<AddressAutocompleteQuery.Location>>> {
    return ICLceUtils.initRetriableGraphQlBuilder {
      // A null ICLatLng stays null and is passed to Input.optional; otherwise its latitude and
      // longitude are copied into a CoordinatesInput. The cacheKey goes straight to
      // apolloApi.query.
      apolloApi.query(input.cacheKey, AddressAutocompleteQuery(
          query = input.query,
          coordinates = Input.optional(
              input.coordinates
                  ?.let { coordinates ->
                    CoordinatesInput(latitude = coordinates.latitude, longitude = coordinates.longitude)
                  }
          )
      ))
          .map { it.autocompleteLocations.locations }
    }
  }
}
