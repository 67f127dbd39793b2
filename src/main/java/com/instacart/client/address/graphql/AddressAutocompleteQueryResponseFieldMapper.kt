/*
 * Entry point for parsing a response into Data. It reads the single autocompleteLocations object
 * at Data.RESPONSE_FIELDS[0] with AddressAutocompleteQueryDataAutocompleteLocationsReader and
 * throws if that object is null.
 */
package com.instacart.client.address.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.address.graphql.AddressAutocompleteQuery.AutocompleteLocations
import com.instacart.client.address.graphql.AddressAutocompleteQuery.Data

class AddressAutocompleteQueryResponseFieldMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data = Data(autocompleteLocations =
  responseReader.readObject<AutocompleteLocations>(Data.RESPONSE_FIELDS[0],
      AddressAutocompleteQueryDataAutocompleteLocationsReader)!!)
}
