/*
 * Writes one Location: its __typename at field index 0, then the AddressAutocompleteLocation
 * fragment through that fragment's own marshaller, in the order
 * AddressAutocompleteQueryLocationReader reads them.
 */
package com.instacart.client.address.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.address.graphql.AddressAutocompleteQuery.Location

class AddressAutocompleteQueryLocationMarshaller(
  val location: Location
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Location.RESPONSE_FIELDS[0], location.__typename)
    val fragments = location.fragments
    writer.writeFragment(fragments.addressAutocompleteLocation.marshaller())
  }
}
