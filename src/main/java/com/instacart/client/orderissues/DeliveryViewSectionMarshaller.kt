/*
 * Writes a ViewSection1, the delivery's status texts, to a ResponseWriter as three strings in
 * RESPONSE_FIELDS order, mirroring DeliveryViewSectionReader; OrderDelivery.marshaller uses it for
 * the viewSection field.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderissues.OrderDeliveriesQuery.ViewSection1

class DeliveryViewSectionMarshaller(
  private val viewSection: ViewSection1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(field = ViewSection1.RESPONSE_FIELDS[0], value =
        viewSection.__typename)
    writer.writeString(field = ViewSection1.RESPONSE_FIELDS[1], value =
        viewSection.statusString)
    writer.writeString(field = ViewSection1.RESPONSE_FIELDS[2], value =
        viewSection.statusWithDateString)
  }
}
