/*
 * Writes the hub query's variables into an Apollo input writer under their GraphQL names.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

class VariablesMarshaller(private val query: GetCollectionHubQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("postalCode", query.postalCode)
    writer.writeObject("coordinates", query.coordinates.marshaller())
    // zoneId and addressId are written only when defined, so an unset optional is left out
    // entirely rather than sent as null. Both are written as the ID custom scalar.
    if (query.zoneId.defined) {
      writer.writeCustom("zoneId", CustomType.ID, query.zoneId.value)
    }
    if (query.addressId.defined) {
      writer.writeCustom("addressId", CustomType.ID, query.addressId.value)
    }
    writer.writeString("category", query.category)
    // orderBy is an enum, sent as its raw string value.
    writer.writeString("orderBy", query.orderBy.rawValue)
  }
}
