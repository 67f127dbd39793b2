/*
 * Writes the variables: query as a string on every call, and coordinates only when its Input is
 * defined, through the value's own marshaller, or null when that value is null.
 */
package com.instacart.client.address.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class AddressAutocompleteQueryVariablesMarshaller(
  val query: AddressAutocompleteQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("query", query.query)
    if (query.coordinates.defined) {
      writer.writeObject("coordinates", query.coordinates.value?.marshaller())
    }
  }
}
