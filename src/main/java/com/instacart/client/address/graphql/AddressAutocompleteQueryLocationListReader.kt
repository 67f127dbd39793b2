/*
 * Reads one element of the locations list as an object, handing that element's reader to
 * AddressAutocompleteQueryLocationReader to fill its fields.
 */
package com.instacart.client.address.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object AddressAutocompleteQueryLocationListReader :
    Function1<ResponseReader.ListItemReader, AddressAutocompleteQuery.Location> {
  override fun invoke(listItemReader: ResponseReader.ListItemReader): AddressAutocompleteQuery.Location = 
      listItemReader.readObject<AddressAutocompleteQuery.Location>(AddressAutocompleteQueryLocationReader)
}
