/*
 * Writes the two string fields of a DeliveryQuery.ViewSection3, the typename and
 * messageCountString, at indexes 0 and 1 of its RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection3Marshaller(
    private val section: DeliveryQuery.ViewSection3
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.ViewSection3.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(DeliveryQuery.ViewSection3.RESPONSE_FIELDS[1], section.messageCountString)
  }
}
