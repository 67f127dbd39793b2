/*
 * Writes the service-level view section, with its optional delivery ETA, both pickup strings and
 * the ID scalar, at the indices ViewSectionReader reads.
 */
package com.instacart.client.newStores

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.newStores.NewStoresQuery.ViewSection.Companion.RESPONSE_FIELDS

// Writes a NewStoresQuery.ViewSection; a missing delivery ETA is written as null
class ViewSectionMarshaller(
  val value: NewStoresQuery.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val it = value
    writer.writeString(RESPONSE_FIELDS[0], it.__typename)
    writer.writeObject(RESPONSE_FIELDS[1], it.deliveryEta?.let { eta -> DeliveryEtaMarshaller(eta) })
    // Null pickup strings are written as null.
    writer.writeString(RESPONSE_FIELDS[2], it.pickupString)
    writer.writeString(RESPONSE_FIELDS[3], it.pickupOnlyString)
    // The cast relies on index 4 being built with forCustomType, so the ID goes through the custom
    // scalar path.
    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, it.id)
  }
}
