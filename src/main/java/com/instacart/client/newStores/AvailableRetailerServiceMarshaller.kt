/*
 * Serializes one available retailer service by writing its typename and handing each nested object
 * to that object's own marshaller.
 */
package com.instacart.client.newStores

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.newStores.NewStoresQuery.AvailableRetailerService.Companion.RESPONSE_FIELDS

// Writes a NewStoresQuery.AvailableRetailerService and its nested objects
class AvailableRetailerServiceMarshaller(
  val value: NewStoresQuery.AvailableRetailerService
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val it = value
    writer.writeString(RESPONSE_FIELDS[0], it.__typename)
    // Indices 1 to 3 line up with AvailableRetailerServiceReader's reads; if the order changes on
    // either side, a value is paired with the wrong field.
    writer.writeObject(RESPONSE_FIELDS[1], ViewSectionMarshaller(it.viewSection))
    writer.writeObject(RESPONSE_FIELDS[2], RetailerMarshaller(it.retailer))
    writer.writeObject(RESPONSE_FIELDS[3], ModuleRetailerRankingsMarshaller(it.moduleRetailerRankings))
  }
}
