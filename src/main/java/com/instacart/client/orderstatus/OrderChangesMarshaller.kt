/*
 * Writes a DeliveryQuery.OrderChanges back out through an Apollo ResponseWriter as two string
 * fields.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderChangesMarshaller(private val changes: DeliveryQuery.OrderChanges) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Index 0 carries the typename and index 1 the variant, following the order of
    // RESPONSE_FIELDS.
    DeliveryQuery.OrderChanges.RESPONSE_FIELDS.let {
      writer.writeString(it.get(0), changes.__typename)
    writer.writeString(it.get(1), changes.orderChangesV4Variant)
  }
  }
}
