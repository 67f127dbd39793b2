/*
 * Writes the three string fields of a DeliveryQuery.ViewSection7, the typename, experimentVariant
 * and orderStatusPopupVariant, at indexes 0, 1 and 2 of its RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection7Marshaller(
    private val section: DeliveryQuery.ViewSection7
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.ViewSection7.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(DeliveryQuery.ViewSection7.RESPONSE_FIELDS[1], section.experimentVariant)
    writer.writeString(DeliveryQuery.ViewSection7.RESPONSE_FIELDS[2], section.orderStatusPopupVariant)
  }
}
