/*
 * Writes each Location of a list as an object item through
 * AddressAutocompleteQueryLocationMarshaller; because of the safe call, a null list writes no
 * items.
 */
package com.instacart.client.address.graphql

import com.apollographql.apollo.api.internal.ResponseWriter

internal
    object AddressAutocompleteQueryAutocompleteLocationsListWriter : Function2<List<AddressAutocompleteQuery.Location>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(locations: List<AddressAutocompleteQuery.Location>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    locations?.forEach { it.apply {
      listItemWriter.writeObject(AddressAutocompleteQueryLocationMarshaller(this)) } }
  }
}
