/*
 * Writes an AutocompleteLocations value back into a response: first the typename string at field
 * index 0, then the locations list at index 1, with each element passed to
 * AddressAutocompleteQueryAutocompleteLocationsListWriter.
 */
package com.instacart.client.address.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.address.graphql.AddressAutocompleteQuery.AutocompleteLocations

class AddressAutocompleteQueryAutocompleteLocationsMarshaller(
  val autocompleteLocations: AutocompleteLocations
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AutocompleteLocations.RESPONSE_FIELDS[0],
        autocompleteLocations.__typename)
    writer.writeList(AutocompleteLocations.RESPONSE_FIELDS[1], autocompleteLocations.locations,
        AddressAutocompleteQueryAutocompleteLocationsListWriter)
  }
}
