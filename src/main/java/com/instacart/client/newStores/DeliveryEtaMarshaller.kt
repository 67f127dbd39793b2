/*
 * Writes a delivery ETA's typename and condensed ETA text at the indices declared in
 * DeliveryEta.RESPONSE_FIELDS.
 */
package com.instacart.client.newStores

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.newStores.NewStoresQuery.DeliveryEta.Companion.RESPONSE_FIELDS

// Writes a NewStoresQuery.DeliveryEta
class DeliveryEtaMarshaller(
  val value: NewStoresQuery.DeliveryEta
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val it = value
    writer.writeString(RESPONSE_FIELDS[0], it.__typename)
    // condensedEtaString may be null and is written unchanged.
    writer.writeString(RESPONSE_FIELDS[1], it.condensedEtaString)
  }
}
