/*
 * Writes a ViewSection3 out as the typename, the current shopper's name text, and a nested order
 * changes object.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection3Marshaller(
  val section: OrderChangesQuery.ViewSection3
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderChangesQuery.ViewSection3.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(OrderChangesQuery.ViewSection3.RESPONSE_FIELDS[1], section.currentShopperNameString)
    // When orderChanges is null, the safe call passes a null marshaller, so the object field is
    // written as null.
    writer.writeObject(OrderChangesQuery.ViewSection3.RESPONSE_FIELDS[2], section.orderChanges?.marshaller())
  }
}
