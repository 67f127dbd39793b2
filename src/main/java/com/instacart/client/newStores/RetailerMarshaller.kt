/*
 * Writes a retailer's typename, name and ID scalar, then passes the nested view section to
 * RetailerViewSectionMarshaller.
 */
package com.instacart.client.newStores

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.newStores.NewStoresQuery.Retailer.Companion.RESPONSE_FIELDS

// Writes a NewStoresQuery.Retailer and its view section
class RetailerMarshaller(
  val value: NewStoresQuery.Retailer
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val it = value
    writer.writeString(RESPONSE_FIELDS[0], it.__typename)
    writer.writeString(RESPONSE_FIELDS[1], it.name)
    // The cast matches forCustomType at index 2, so the ID is written through the custom scalar
    // path.
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, it.id)
    writer.writeObject(RESPONSE_FIELDS[3], RetailerViewSectionMarshaller(it.viewSection))
  }
}
