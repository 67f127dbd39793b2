/*
 * Writes a ViewSection3 to a ResponseWriter: typename and price string first, then the primary
 * image through its own marshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection3FieldMarshaller(val section: GetOrderDeliveryByIdQuery.ViewSection3) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = GetOrderDeliveryByIdQuery.ViewSection3.RESPONSE_FIELDS
    writer.writeString(fields[0], section.__typename)
    writer.writeString(fields[1], section.customerPriceString)
    // primaryImage is dereferenced with no null check, so this code needs it to be present.
    writer.writeObject(fields[2], section.primaryImage.marshaller())
  }
}
