/*
 * Builds AutocompleteLocations by reading __typename and the locations list at the same field
 * indices the marshaller writes, parsing each item with
 * AddressAutocompleteQueryLocationListReader. A null typename, a null list or any null element
 * throws at the !! checks.
 */
package com.instacart.client.address.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal
    object AddressAutocompleteQueryDataAutocompleteLocationsReader : Function1<ResponseReader,
    AddressAutocompleteQuery.AutocompleteLocations> {
  override fun invoke(responseReader: ResponseReader): AddressAutocompleteQuery.AutocompleteLocations
      = AddressAutocompleteQuery.AutocompleteLocations(__typename =
      responseReader.readString(AddressAutocompleteQuery.AutocompleteLocations.RESPONSE_FIELDS[0])!!,
      locations =
      responseReader.readList<AddressAutocompleteQuery.Location>(AddressAutocompleteQuery.AutocompleteLocations.RESPONSE_FIELDS[1]
      , AddressAutocompleteQueryLocationListReader)!!.map { it!! })
}
